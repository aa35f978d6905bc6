/*
 * Binds the four view fields of PassWordAcitviy by id and sets them back to null on unbind. Each
 * lookup is required, so binding fails on a missing view or a wrong type. No click listeners are
 * attached here; the password view reports its input to the activity through a listener that the
 * activity sets itself.
 */
package com.daldetix.notebook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daldetix.notebook.R;
import com.daldetix.notebook.view.password.IosUnlockPasswordView;

public class PassWordAcitviy$$ViewBinder<T extends PassWordAcitviy> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
         View view;
        view = (View) finder.findRequiredView(source, R.id.icon_image, "field 'iconImage'");
        target.iconImage = (LinearLayout) finder.castView(view, R.id.icon_image, "field 'iconImage'");
        view = (View) finder.findRequiredView(source, R.id.suo, "field 'suo'");
        target.suo = (ImageView) finder.castView(view, R.id.suo, "field 'suo'");
        // The field has the same name as its type, IosUnlockPasswordView.
        view = (View) finder.findRequiredView(source, R.id.IosUnlockPasswordView, "field 'IosUnlockPasswordView'");
        target.IosUnlockPasswordView = (IosUnlockPasswordView) finder.castView(view, R.id.IosUnlockPasswordView, "field 'IosUnlockPasswordView'");
        view = (View) finder.findRequiredView(source, R.id.password_toggle, "field 'passwordToggle'");
        target.passwordToggle = (TextView) finder.castView(view, R.id.password_toggle, "field 'passwordToggle'");
    }

    @Override
    public void unbind(T target) {
        target.iconImage = null;
        target.suo = null;
        target.IosUnlockPasswordView = null;
        target.passwordToggle = null;
    }
}
