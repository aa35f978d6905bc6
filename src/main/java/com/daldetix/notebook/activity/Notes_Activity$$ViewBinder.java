/*
 * Binds the view fields of Notes_Activity to the inflated layout and wires its click handlers,
 * then clears those fields again on unbind. bind looks up each view through the Finder by id,
 * casts it to the field's declared type, and stores it on the target. The over, search and
 * add_note views get a DebouncingOnClickListener that forwards to the activity's onViewClicked
 * overloads. Every lookup is required, so a missing view or wrong type fails binding, and the
 * description string names the affected field or method.
 */
package com.daldetix.notebook.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.daldetix.notebook.R;

public class Notes_Activity$$ViewBinder<T extends Notes_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
         View view;
        // One view serves a field and two click methods, so its description lists all three.
        view = (View) finder.findRequiredView(source, R.id.over, "field 'over', method 'onViewClicked', and method 'onViewClicked'");
        target.over = (ImageView) finder.castView(view, R.id.over, "field 'over'");
        // A click on over runs the no-argument onViewClicked first, which goes back, and then the
        // View overload, whose switch handles only add_note and so does nothing more for this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = (EditText) finder.castView(view, R.id.search, "field 'search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.parent, "field 'parent'");
        target.parent = (LinearLayout) finder.castView(view, R.id.parent, "field 'parent'");
        view = (View) finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");
        view = (View) finder.findRequiredView(source, R.id.fils, "field 'fils'");
        target.fils = (LinearLayout) finder.castView(view, R.id.fils, "field 'fils'");
        view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
        target.recycleview = (RecyclerView) finder.castView(view, R.id.recycleview, "field 'recycleview'");
        view = (View) finder.findRequiredView(source, R.id.xrecyclerview, "field 'xrecyclerview'");
        target.xrecyclerview = (XRecyclerView) finder.castView(view, R.id.xrecyclerview, "field 'xrecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.no_note_img, "field 'noNoteImg'");
        target.noNoteImg = (ImageView) finder.castView(view, R.id.no_note_img, "field 'noNoteImg'");
        view = (View) finder.findRequiredView(source, R.id.ads, "field 'ads'");
        target.ads = (LinearLayout) finder.castView(view, R.id.ads, "field 'ads'");
        // add_note has no field on the activity; it is looked up only to attach its click
        // listener.
        view = (View) finder.findRequiredView(source, R.id.add_note, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the view fields are cleared; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.over = null;
        target.search = null;
        target.parent = null;
        target.num = null;
        target.fils = null;
        target.recycleview = null;
        target.xrecyclerview = null;
        target.noNoteImg = null;
        target.ads = null;
    }
}
