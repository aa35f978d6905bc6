/*
 * Looks up the two views of a label row by resource id and assigns them to the holder's fields,
 * then clears them again on unbind. Each lookup is required, so a row layout without one of these
 * ids fails at bind time with the quoted field name in the error message.
 */
package com.daldetix.notebook.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daldetix.notebook.R;

public class LaterManger_Adapter$MyViewHolder$$ViewBinder<T extends LaterManger_Adapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_bread, "field 'btnBread'");
    target.btnBread = finder.castView(view, R.id.btn_bread, "field 'btnBread'");
    view = finder.findRequiredView(source, R.id.imb_bread, "field 'imbBread'");
    target.imbBread = finder.castView(view, R.id.imb_bread, "field 'imbBread'");
  }

  @Override
  public void unbind(T target) {
    target.btnBread = null;
    target.imbBread = null;
  }
}
