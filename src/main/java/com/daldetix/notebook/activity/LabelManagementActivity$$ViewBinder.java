/*
 * Binds the label management screen's nine views from the layout to the activity's fields by id,
 * casting each to the field's type, and clears them on unbind. Three of them, the back button, the
 * empty-state image and the add button, also get click listeners. These forward the clicked view
 * to the activity's onViewClicked, which tells them apart by id.
 */
package com.daldetix.notebook.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daldetix.notebook.R;

public class LabelManagementActivity$$ViewBinder<T extends LabelManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports that the
    // click binding failed as well.
    view = finder.findRequiredView(source, R.id.over, "field 'over' and method 'onViewClicked'");
    target.over = finder.castView(view, R.id.over, "field 'over'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.add_newfile, "field 'addNewfile'");
    target.addNewfile = finder.castView(view, R.id.add_newfile, "field 'addNewfile'");
    view = finder.findRequiredView(source, R.id.add_dialog, "field 'addDialog'");
    target.addDialog = finder.castView(view, R.id.add_dialog, "field 'addDialog'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.no_note_img, "field 'noNoteImg' and method 'onViewClicked'");
    target.noNoteImg = finder.castView(view, R.id.no_note_img, "field 'noNoteImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.add_note, "field 'addNote' and method 'onViewClicked'");
    target.addNote = finder.castView(view, R.id.add_note, "field 'addNote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ads, "field 'ads'");
    target.ads = finder.castView(view, R.id.ads, "field 'ads'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references once unbound; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.over = null;
    target.addNewfile = null;
    target.addDialog = null;
    target.parent = null;
    target.num = null;
    target.recycleview = null;
    target.noNoteImg = null;
    target.addNote = null;
    target.ads = null;
  }
}
