/*
 * Binds the two views of a type-list row holder: bind looks up each required id in the source view
 * and casts it into the holder's field, and unbind sets both fields back to null.
 */
package com.daldetix.notebook.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daldetix.notebook.R;

public class Type_Adapter$MyViewHolder$$ViewBinder<T extends Type_Adapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is missing from the
    // row layout.
    view = finder.findRequiredView(source, R.id.btn_bread, "field 'btnBread'");
    target.btnBread = finder.castView(view, R.id.btn_bread, "field 'btnBread'");
    view = finder.findRequiredView(source, R.id.imb_bread, "field 'imbBread'");
    target.imbBread = finder.castView(view, R.id.imb_bread, "field 'imbBread'");
  }

  @Override public void unbind(T target) {
    target.btnBread = null;
    target.imbBread = null;
  }
}
