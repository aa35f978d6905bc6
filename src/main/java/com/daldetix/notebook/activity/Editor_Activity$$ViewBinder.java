/*
 * Wires Editor_Activity's views and click handlers for ButterKnife. bind looks up each view by its
 * resource id in source and casts it into the matching package-visible field of target. For the
 * tappable views it also attaches a listener that forwards to onViewClicked, onViewed or
 * onViewClicd on the same target. unbind sets every field that bind filled back to null. bind has
 * to run after the layout is inflated and before any code reads those fields, so Editor_Activity
 * calls ButterKnife.bind right after setContentView.
 */
package com.daldetix.notebook.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daldetix.notebook.R;

/**
 * The type bound T lets bind write straight into Editor_Activity's fields and call its handlers.
 * Those fields and methods therefore cannot be private, because a private member would stop this
 * class from compiling.
 */
public class Editor_Activity$$ViewBinder<T extends com.daldetix.notebook.activity.Editor_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the quoted
    // description names the field and method in that error. castView likewise throws if the view
    // is not of the field's type. A layout change therefore fails loudly at bind time rather than
    // leaving a null field for later.
    view = finder.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = finder.castView(view, R.id.fanhui, "field 'fanhui'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // dispatched, so a quick double tap on this icon runs the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = finder.castView(view, R.id.baocun, "field 'baocun'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.biaoti, "field 'biaoti' and method 'onViewClicked'");
    target.biaoti = finder.castView(view, R.id.biaoti, "field 'biaoti'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener here and are only stored. iscoll, for one, gets its click
    // listener in Editor_Activity.onCreate instead.
    target.parent = finder.castView(finder.findRequiredView(source, R.id.parent, "field 'parent'"), R.id.parent, "field 'parent'");
    target.toumng = finder.castView(finder.findRequiredView(source, R.id.toumng, "field 'toumng'"), R.id.toumng, "field 'toumng'");
    target.shezhilan = finder.castView(finder.findRequiredView(source, R.id.shezhilan, "field 'shezhilan'"), R.id.shezhilan, "field 'shezhilan'");
    target.xianshitianqi = finder.castView(finder.findRequiredView(source, R.id.xianshitianqi, "field 'xianshitianqi'"), R.id.xianshitianqi, "field 'xianshitianqi'");
    target.xianshixinqing = finder.castView(finder.findRequiredView(source, R.id.xianshixinqing, "field 'xianshixinqing'"), R.id.xianshixinqing, "field 'xianshixinqing'");
    // The field zifu is filled from the view with id zifushu. Field and id names differ here, so
    // renaming either side means editing this line.
    target.zifu = finder.castView(finder.findRequiredView(source, R.id.zifushu, "field 'zifu'"), R.id.zifushu, "field 'zifu'");
    target.xianshi = finder.castView(finder.findRequiredView(source, R.id.xianshi, "field 'xianshi'"), R.id.xianshi, "field 'xianshi'");
    // The twelve colour buttons, zone to zsix and bone to bsix, all share onViewed, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.zone, "field 'zone' and method 'onViewed'");
    target.zone = finder.castView(view, R.id.zone, "field 'zone'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ztwo, "field 'ztwo' and method 'onViewed'");
    target.ztwo = finder.castView(view, R.id.ztwo, "field 'ztwo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zthere, "field 'zthere' and method 'onViewed'");
    target.zthere = finder.castView(view, R.id.zthere, "field 'zthere'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zfour, "field 'zfour' and method 'onViewed'");
    target.zfour = finder.castView(view, R.id.zfour, "field 'zfour'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zfive, "field 'zfive' and method 'onViewed'");
    target.zfive = finder.castView(view, R.id.zfive, "field 'zfive'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zsix, "field 'zsix' and method 'onViewed'");
    target.zsix = finder.castView(view, R.id.zsix, "field 'zsix'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bone, "field 'bone' and method 'onViewed'");
    target.bone = finder.castView(view, R.id.bone, "field 'bone'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btwo, "field 'btwo' and method 'onViewed'");
    target.btwo = finder.castView(view, R.id.btwo, "field 'btwo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bthere, "field 'bthere' and method 'onViewed'");
    target.bthere = finder.castView(view, R.id.bthere, "field 'bthere'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bfour, "field 'bfour' and method 'onViewed'");
    target.bfour = finder.castView(view, R.id.bfour, "field 'bfour'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bfive, "field 'bfive' and method 'onViewed'");
    target.bfive = finder.castView(view, R.id.bfive, "field 'bfive'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bsix, "field 'bsix' and method 'onViewed'");
    target.bsix = finder.castView(view, R.id.bsix, "field 'bsix'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    // toolbar, bound a few lines below, is the container that Editor_Activity later fills with its
    // background colour panel.
    target.fenlei = finder.castView(finder.findRequiredView(source, R.id.fenlei, "field 'fenlei'"), R.id.fenlei, "field 'fenlei'");
    target.iconShowAnim = finder.castView(finder.findRequiredView(source, R.id.icon_show_anim, "field 'iconShowAnim'"), R.id.icon_show_anim, "field 'iconShowAnim'");
    target.iconYl = finder.castView(finder.findRequiredView(source, R.id.icon_yl, "field 'iconYl'"), R.id.icon_yl, "field 'iconYl'");
    target.txtTq = finder.castView(finder.findRequiredView(source, R.id.txt_tq, "field 'txtTq'"), R.id.txt_tq, "field 'txtTq'");
    // yl_tq and yl_xq go to onViewClicd, a third handler kept apart from onViewClicked.
    view = finder.findRequiredView(source, R.id.yl_tq, "field 'ylTq' and method 'onViewClicd'");
    target.ylTq = finder.castView(view, R.id.yl_tq, "field 'ylTq'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicd(p0);
      }
    });
    target.iconXq = finder.castView(finder.findRequiredView(source, R.id.icon_xq, "field 'iconXq'"), R.id.icon_xq, "field 'iconXq'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.txtXq = finder.castView(finder.findRequiredView(source, R.id.txt_xq, "field 'txtXq'"), R.id.txt_xq, "field 'txtXq'");
    view = finder.findRequiredView(source, R.id.yl_xq, "field 'ylXq' and method 'onViewClicd'");
    target.ylXq = finder.castView(view, R.id.yl_xq, "field 'ylXq'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicd(p0);
      }
    });
    target.recycleview = finder.castView(finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'"), R.id.recycleview, "field 'recycleview'");
    target.iscoll = finder.castView(finder.findRequiredView(source, R.id.iscoll, "field 'iscoll'"), R.id.iscoll, "field 'iscoll'");
  }

  /**
   * Only the field references are cleared. The click listeners attached in bind stay on the views
   * and still hold target.
   */
  @Override
  public void unbind(T target) {
    target.fanhui = null;
    target.baocun = null;
    target.biaoti = null;
    target.parent = null;
    target.toumng = null;
    target.shezhilan = null;
    target.xianshitianqi = null;
    target.xianshixinqing = null;
    target.zifu = null;
    target.xianshi = null;
    target.zone = null;
    target.ztwo = null;
    target.zthere = null;
    target.zfour = null;
    target.zfive = null;
    target.zsix = null;
    target.bone = null;
    target.btwo = null;
    target.bthere = null;
    target.bfour = null;
    target.bfive = null;
    target.bsix = null;
    target.fenlei = null;
    target.iconShowAnim = null;
    target.iconYl = null;
    target.txtTq = null;
    target.ylTq = null;
    target.iconXq = null;
    target.toolbar = null;
    target.txtXq = null;
    target.ylXq = null;
    target.recycleview = null;
    target.iscoll = null;
  }
}
