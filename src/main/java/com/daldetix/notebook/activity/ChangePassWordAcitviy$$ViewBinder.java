/*
 * Looks up the four views the password-change screen needs by resource id, casts each to its
 * field's type and assigns it to the target activity, then clears those fields again on unbind.
 * Each lookup is required, so a layout without one of these ids fails binding with an error naming
 * that field.
 */
package com.daldetix.notebook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daldetix.notebook.R;
import com.daldetix.notebook.view.password.ChangeIosUnlockPasswordView;

public class ChangePassWordAcitviy$$ViewBinder<T extends ChangePassWordAcitviy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.suo, "field 'suo'");
    target.suo = finder.castView(view, R.id.suo, "field 'suo'");
    view = finder.findRequiredView(source, R.id.password_toggle, "field 'passwordToggle'");
    target.passwordToggle = finder.castView(view, R.id.password_toggle, "field 'passwordToggle'");
    view = finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
    target.iconImage = finder.castView(view, R.id.icon_image, "field 'iconImage'");
    view = finder.findRequiredView(source, R.id.IosUnlockPasswordView, "field 'IosUnlockPasswordView'");
    target.IosUnlockPasswordView = finder.castView(view, R.id.IosUnlockPasswordView, "field 'IosUnlockPasswordView'");
  }

  /**
   * Drops the view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.suo = null;
    target.passwordToggle = null;
    target.iconImage = null;
    target.IosUnlockPasswordView = null;
  }
}
