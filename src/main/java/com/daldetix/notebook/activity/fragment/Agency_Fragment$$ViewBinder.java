/*
 * Binds the to-do fragment's views from an inflated root: each id is looked up as a required view,
 * cast and stored on the target, and three views get debounced click handlers. The over view calls
 * both of the target's onViewClicked overloads, the no-argument one first, and search calls the
 * view overload. add_note is not stored in a field; its click only opens the add dialog through
 * onViewClcked. unbind clears the eight stored fields.
 */
package com.daldetix.notebook.activity.fragment;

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

public class Agency_Fragment$$ViewBinder<T extends Agency_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description lists the method twice because two handlers are attached to this one view.
    view = finder.findRequiredView(source, R.id.over, "field 'over', method 'onViewClicked', and method 'onViewClicked'");
    target.over = finder.castView(view, R.id.over, "field 'over'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.fils, "field 'fils'");
    target.fils = finder.castView(view, R.id.fils, "field 'fils'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.xrecyclerview, "field 'xrecyclerview'");
    target.xrecyclerview = finder.castView(view, R.id.xrecyclerview, "field 'xrecyclerview'");
    view = finder.findRequiredView(source, R.id.no_note_img, "field 'noNoteImg'");
    target.noNoteImg = finder.castView(view, R.id.no_note_img, "field 'noNoteImg'");
    // This view is looked up only to attach the click, yet a missing add_note id still fails bind
    // even though no field depends on it.
    view = finder.findRequiredView(source, R.id.add_note, "method 'onViewClcked'");
    // Debouncing drops a rapid second tap, which helps keep a double tap from opening two add
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClcked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.over = null;
    target.search = null;
    target.parent = null;
    target.num = null;
    target.fils = null;
    target.recycleview = null;
    target.xrecyclerview = null;
    target.noNoteImg = null;
  }
}
