/*
 * Connects the settings screen's layout to its fields. bind looks up each view by id in the given
 * source, casts it to the field's type and stores it on the target. It also wires four of those
 * views (back, label management, change password and rate) so that a click calls
 * target.onViewClicked(View) with the clicked view. unbind clears every stored reference, so the
 * target no longer holds the views. bind must run before the target reads any of these fields.
 */
package com.daldetix.notebook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daldetix.notebook.R;
import com.daldetix.notebook.view.SwitchButton;

public class Seting_Activity$$ViewBinder<T extends Seting_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here with the
   * quoted field description in the message instead of leaving a null field. Each cast checks the
   * view against the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_app_icon, "field 'drawerAppIcon'");
    target.drawerAppIcon = finder.castView(view, R.id.drawer_app_icon, "field 'drawerAppIcon'");
    view = finder.findRequiredView(source, R.id.sun_moon, "field 'sunMoon'");
    target.sunMoon = finder.castView(view, R.id.sun_moon, "field 'sunMoon'");
    view = finder.findRequiredView(source, R.id.mSwitch_Password, "field 'mSwitchPassword'");
    target.mSwitchPassword = finder.castView(view, R.id.mSwitch_Password, "field 'mSwitchPassword'");
    view = finder.findRequiredView(source, R.id.mSwitch_Anim, "field 'mSwitchAnim'");
    target.mSwitchAnim = finder.castView(view, R.id.mSwitch_Anim, "field 'mSwitchAnim'");
    view = finder.findRequiredView(source, R.id.ce_chage, "field 'ceChage'");
    target.ceChage = finder.castView(view, R.id.ce_chage, "field 'ceChage'");
    // The description names both the field and the click method, so a missing view reports both of
    // its uses.
    view = finder.findRequiredView(source, R.id.set_latermanger, "field 'setLatermanger' and method 'onViewClicked'");
    target.setLatermanger = finder.castView(view, R.id.set_latermanger, "field 'setLatermanger'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens one screen or
    // dialog instead of two. The same handler serves all four views and tells them apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_changepassword, "field 'setChangepassword' and method 'onViewClicked'");
    target.setChangepassword = finder.castView(view, R.id.set_changepassword, "field 'setChangepassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_good, "field 'setGood' and method 'onViewClicked'");
    target.setGood = finder.castView(view, R.id.set_good, "field 'setGood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.all_num, "field 'allNum'");
    target.allNum = finder.castView(view, R.id.all_num, "field 'allNum'");
    view = finder.findRequiredView(source, R.id.notes_num, "field 'notesNum'");
    target.notesNum = finder.castView(view, R.id.notes_num, "field 'notesNum'");
    view = finder.findRequiredView(source, R.id.anger_num, "field 'angerNum'");
    target.angerNum = finder.castView(view, R.id.anger_num, "field 'angerNum'");
    view = finder.findRequiredView(source, R.id.set_black, "field 'setBlack' and method 'onViewClicked'");
    target.setBlack = finder.castView(view, R.id.set_black, "field 'setBlack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ad container is bound without a click handler; the activity fills it with a native ad
    // view.
    view = finder.findRequiredView(source, R.id.ads, "field 'ads'");
    target.ads = finder.castView(view, R.id.ads, "field 'ads'");
  }

  @Override public void unbind(T target) {
    // Nulls exactly the fourteen fields set in bind. The click listeners stay attached to their
    // views.
    target.drawerAppIcon = null;
    target.sunMoon = null;
    target.mSwitchPassword = null;
    target.mSwitchAnim = null;
    target.ceChage = null;
    target.setLatermanger = null;
    target.setChangepassword = null;
    target.setGood = null;
    target.scrollView = null;
    target.allNum = null;
    target.notesNum = null;
    target.angerNum = null;
    target.setBlack = null;
    target.ads = null;
  }
}
