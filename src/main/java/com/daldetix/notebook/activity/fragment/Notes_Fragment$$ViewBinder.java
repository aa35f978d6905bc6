/*
 * Connects Notes_Fragment's annotated fields and click handlers to the views of an inflated
 * layout, then clears those fields again. bind looks up each id with findRequiredView, casts the
 * view into the matching target field, and attaches debounced click listeners that call back into
 * the fragment. unbind nulls the same eight fields that bind filled. bind has to run before the
 * fragment reads any of these fields, because they stay null until it does.
 */
package com.daldetix.notebook.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daldetix.notebook.R;

public class Notes_Fragment$$ViewBinder<T extends com.daldetix.notebook.activity.fragment.Notes_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The over view gets a single listener that calls both onViewClicked overloads in turn. The
    // no-argument one runs first, then the one taking the clicked view, since both @OnClick
    // annotations on the fragment name this id.
    view = finder.findRequiredView(source, R.id.over, "field 'over', method 'onViewClicked', and method 'onViewClicked'");
    target.over = finder.castView(view, R.id.over, "field 'over'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
          target.onViewClicked(p0);
        }
      });
    // search is stored as a field and also clicks through to onViewClicked(View), whose switch
    // takes no action for this id.
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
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
    // add_note has no field in the fragment, so only its listener is set here and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.add_note, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the listeners attached in bind remain on the views
    // themselves.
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
