/*
 * Connects a Detailed_Activity to its layout. bind looks up each required view by resource id in
 * the given source, casts it to the type of the matching field and stores it on the target. For
 * clickable ids it also installs a debouncing click listener that forwards to onViewClicked or
 * onViewed. unbind later nulls the same fields so the target stops holding the views. bind must
 * run after the layout is set, which Detailed_Activity.onCreate does by calling ButterKnife.bind
 * right after setContentView, and every view field the activity reads depends on that order.
 */
package com.daldetix.notebook.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daldetix.notebook.R;

/**
 * The type bound T extends Detailed_Activity lets bind and unbind write the activity's
 * package-private view fields directly and call its onViewClicked and onViewed handlers. Field and
 * handler names here must therefore match the activity's declarations exactly.
 */
public class Detailed_Activity$$ViewBinder<T extends Detailed_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. Each id is looked up on its own, so the
   * order of the lookups does not change the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception built from the description string when the id is
    // absent from the layout. Removing sign_out, or any other id listed here, from the layout
    // breaks binding at startup instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.sign_out, "field 'signOut' and method 'onViewClicked'");
    // castView casts to the declared field type, ImageView for signOut. If the widget type in the
    // layout changes without the field changing, this call fails with the same description in its
    // message.
    target.signOut = finder.castView(view, R.id.sign_out, "field 'signOut'");
    // The anonymous listener captures the final target, so clicks reach this activity instance.
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the reset
    // it posts after the previous click, so a quick double tap on sign_out reaches onBackPressed
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title is read back on save as the note's new title, so it must stay an EditText.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // save shares onViewClicked with sign_out, iscoll and setcolor. The handler tells them apart
    // by view id, so each of these ids needs a case there or its click is silently ignored.
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fenlei_txt, "field 'fenleiTxt'");
    target.fenleiTxt = finder.castView(view, R.id.fenlei_txt, "field 'fenleiTxt'");
    view = finder.findRequiredView(source, R.id.fenlei, "field 'fenlei'");
    target.fenlei = finder.castView(view, R.id.fenlei, "field 'fenlei'");
    view = finder.findRequiredView(source, R.id.times, "field 'times'");
    target.times = finder.castView(view, R.id.times, "field 'times'");
    view = finder.findRequiredView(source, R.id.color, "field 'color'");
    target.color = finder.castView(view, R.id.color, "field 'color'");
    view = finder.findRequiredView(source, R.id.later, "field 'later'");
    target.later = finder.castView(view, R.id.later, "field 'later'");
    // iscoll gets both a field and a click handler. The field lets the activity flip the icon's
    // selected state after it toggles the stored favourite flag.
    view = finder.findRequiredView(source, R.id.iscoll, "field 'iscoll' and method 'onViewClicked'");
    target.iscoll = finder.castView(view, R.id.iscoll, "field 'iscoll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_yl, "field 'iconYl'");
    target.iconYl = finder.castView(view, R.id.icon_yl, "field 'iconYl'");
    view = finder.findRequiredView(source, R.id.txt_tq, "field 'txtTq'");
    target.txtTq = finder.castView(view, R.id.txt_tq, "field 'txtTq'");
    view = finder.findRequiredView(source, R.id.yl_tq, "field 'ylTq'");
    target.ylTq = finder.castView(view, R.id.yl_tq, "field 'ylTq'");
    view = finder.findRequiredView(source, R.id.icon_xq, "field 'iconXq'");
    target.iconXq = finder.castView(view, R.id.icon_xq, "field 'iconXq'");
    view = finder.findRequiredView(source, R.id.txt_xq, "field 'txtXq'");
    target.txtXq = finder.castView(view, R.id.txt_xq, "field 'txtXq'");
    view = finder.findRequiredView(source, R.id.yl_xq, "field 'ylXq'");
    target.ylXq = finder.castView(view, R.id.yl_xq, "field 'ylXq'");
    // The activity also declares same-named locals inside its dialog methods. These two fields are
    // the ones on the main layout, and the dialogs reach them through Detailed_Activity.this or
    // the field name.
    view = finder.findRequiredView(source, R.id.xianshitianqi, "field 'xianshitianqi'");
    target.xianshitianqi = finder.castView(view, R.id.xianshitianqi, "field 'xianshitianqi'");
    view = finder.findRequiredView(source, R.id.xianshixinqing, "field 'xianshixinqing'");
    target.xianshixinqing = finder.castView(view, R.id.xianshixinqing, "field 'xianshixinqing'");
    // editor is the RichEditor whose HTML is loaded from and saved back to the note, and almost
    // every toolbar listener acts on it.
    view = finder.findRequiredView(source, R.id.editor, "field 'editor'");
    target.editor = finder.castView(view, R.id.editor, "field 'editor'");
    view = finder.findRequiredView(source, R.id.action_undo, "field 'actionUndo'");
    target.actionUndo = finder.castView(view, R.id.action_undo, "field 'actionUndo'");
    view = finder.findRequiredView(source, R.id.action_redo, "field 'actionRedo'");
    target.actionRedo = finder.castView(view, R.id.action_redo, "field 'actionRedo'");
    // The twelve colour buttons from zone to bsix all forward to onViewed rather than
    // onViewClicked. onViewed switches on the id to pick a text or background colour and to
    // highlight the matching button.
    view = finder.findRequiredView(source, R.id.zone, "field 'zone' and method 'onViewed'");
    target.zone = finder.castView(view, R.id.zone, "field 'zone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ztwo, "field 'ztwo' and method 'onViewed'");
    target.ztwo = finder.castView(view, R.id.ztwo, "field 'ztwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zthere, "field 'zthere' and method 'onViewed'");
    target.zthere = finder.castView(view, R.id.zthere, "field 'zthere'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zfour, "field 'zfour' and method 'onViewed'");
    target.zfour = finder.castView(view, R.id.zfour, "field 'zfour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zfive, "field 'zfive' and method 'onViewed'");
    target.zfive = finder.castView(view, R.id.zfive, "field 'zfive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zsix, "field 'zsix' and method 'onViewed'");
    target.zsix = finder.castView(view, R.id.zsix, "field 'zsix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    // bone is handled specially in onViewed: its background colour comes from a stored preference
    // instead of a fixed resource.
    view = finder.findRequiredView(source, R.id.bone, "field 'bone' and method 'onViewed'");
    target.bone = finder.castView(view, R.id.bone, "field 'bone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btwo, "field 'btwo' and method 'onViewed'");
    target.btwo = finder.castView(view, R.id.btwo, "field 'btwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bthere, "field 'bthere' and method 'onViewed'");
    target.bthere = finder.castView(view, R.id.bthere, "field 'bthere'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bfour, "field 'bfour' and method 'onViewed'");
    target.bfour = finder.castView(view, R.id.bfour, "field 'bfour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bfive, "field 'bfive' and method 'onViewed'");
    target.bfive = finder.castView(view, R.id.bfive, "field 'bfive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bsix, "field 'bsix' and method 'onViewed'");
    target.bsix = finder.castView(view, R.id.bsix, "field 'bsix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewed(p0);
      }
    });
    // From here to toolbar the views are only stored on the target. Any click handling for them is
    // attached by the activity in code.
    view = finder.findRequiredView(source, R.id.zifushu, "field 'zifushu'");
    target.zifushu = finder.castView(view, R.id.zifushu, "field 'zifushu'");
    view = finder.findRequiredView(source, R.id.shezhilan2, "field 'shezhilan2'");
    target.shezhilan2 = finder.castView(view, R.id.shezhilan2, "field 'shezhilan2'");
    view = finder.findRequiredView(source, R.id.action_bold, "field 'actionBold'");
    target.actionBold = finder.castView(view, R.id.action_bold, "field 'actionBold'");
    view = finder.findRequiredView(source, R.id.action_underline, "field 'actionUnderline'");
    target.actionUnderline = finder.castView(view, R.id.action_underline, "field 'actionUnderline'");
    view = finder.findRequiredView(source, R.id.action_strikethrough, "field 'actionStrikethrough'");
    target.actionStrikethrough = finder.castView(view, R.id.action_strikethrough, "field 'actionStrikethrough'");
    view = finder.findRequiredView(source, R.id.action_italic, "field 'actionItalic'");
    target.actionItalic = finder.castView(view, R.id.action_italic, "field 'actionItalic'");
    view = finder.findRequiredView(source, R.id.action_insert_image, "field 'actionInsertImage'");
    target.actionInsertImage = finder.castView(view, R.id.action_insert_image, "field 'actionInsertImage'");
    view = finder.findRequiredView(source, R.id.xianshi, "field 'xianshi'");
    target.xianshi = finder.castView(view, R.id.xianshi, "field 'xianshi'");
    view = finder.findRequiredView(source, R.id.action_bg_color, "field 'actionBgColor'");
    target.actionBgColor = finder.castView(view, R.id.action_bg_color, "field 'actionBgColor'");
    view = finder.findRequiredView(source, R.id.action_insert_checkbox, "field 'actionInsertCheckbox'");
    target.actionInsertCheckbox = finder.castView(view, R.id.action_insert_checkbox, "field 'actionInsertCheckbox'");
    view = finder.findRequiredView(source, R.id.action_txt_color, "field 'actionTxtColor'");
    target.actionTxtColor = finder.castView(view, R.id.action_txt_color, "field 'actionTxtColor'");
    view = finder.findRequiredView(source, R.id.action_subscript, "field 'actionSubscript'");
    target.actionSubscript = finder.castView(view, R.id.action_subscript, "field 'actionSubscript'");
    view = finder.findRequiredView(source, R.id.action_superscript, "field 'actionSuperscript'");
    target.actionSuperscript = finder.castView(view, R.id.action_superscript, "field 'actionSuperscript'");
    view = finder.findRequiredView(source, R.id.action_indent, "field 'actionIndent'");
    target.actionIndent = finder.castView(view, R.id.action_indent, "field 'actionIndent'");
    view = finder.findRequiredView(source, R.id.action_outdent, "field 'actionOutdent'");
    target.actionOutdent = finder.castView(view, R.id.action_outdent, "field 'actionOutdent'");
    view = finder.findRequiredView(source, R.id.action_align_left, "field 'actionAlignLeft'");
    target.actionAlignLeft = finder.castView(view, R.id.action_align_left, "field 'actionAlignLeft'");
    view = finder.findRequiredView(source, R.id.action_align_center, "field 'actionAlignCenter'");
    target.actionAlignCenter = finder.castView(view, R.id.action_align_center, "field 'actionAlignCenter'");
    view = finder.findRequiredView(source, R.id.action_align_right, "field 'actionAlignRight'");
    target.actionAlignRight = finder.castView(view, R.id.action_align_right, "field 'actionAlignRight'");
    view = finder.findRequiredView(source, R.id.action_insert_bullets, "field 'actionInsertBullets'");
    target.actionInsertBullets = finder.castView(view, R.id.action_insert_bullets, "field 'actionInsertBullets'");
    view = finder.findRequiredView(source, R.id.action_insert_numbers, "field 'actionInsertNumbers'");
    target.actionInsertNumbers = finder.castView(view, R.id.action_insert_numbers, "field 'actionInsertNumbers'");
    view = finder.findRequiredView(source, R.id.action_heading1, "field 'actionHeading1'");
    target.actionHeading1 = finder.castView(view, R.id.action_heading1, "field 'actionHeading1'");
    view = finder.findRequiredView(source, R.id.action_heading2, "field 'actionHeading2'");
    target.actionHeading2 = finder.castView(view, R.id.action_heading2, "field 'actionHeading2'");
    view = finder.findRequiredView(source, R.id.action_heading3, "field 'actionHeading3'");
    target.actionHeading3 = finder.castView(view, R.id.action_heading3, "field 'actionHeading3'");
    view = finder.findRequiredView(source, R.id.action_heading4, "field 'actionHeading4'");
    target.actionHeading4 = finder.castView(view, R.id.action_heading4, "field 'actionHeading4'");
    view = finder.findRequiredView(source, R.id.action_heading5, "field 'actionHeading5'");
    target.actionHeading5 = finder.castView(view, R.id.action_heading5, "field 'actionHeading5'");
    view = finder.findRequiredView(source, R.id.action_heading6, "field 'actionHeading6'");
    target.actionHeading6 = finder.castView(view, R.id.action_heading6, "field 'actionHeading6'");
    view = finder.findRequiredView(source, R.id.action_blockquote, "field 'actionBlockquote'");
    target.actionBlockquote = finder.castView(view, R.id.action_blockquote, "field 'actionBlockquote'");
    view = finder.findRequiredView(source, R.id.action_insert_link, "field 'actionInsertLink'");
    target.actionInsertLink = finder.castView(view, R.id.action_insert_link, "field 'actionInsertLink'");
    view = finder.findRequiredView(source, R.id.shezhilan, "field 'shezhilan'");
    target.shezhilan = finder.castView(view, R.id.shezhilan, "field 'shezhilan'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    // toolbar is the container the activity fills with the background colour panel and empties
    // when that panel closes.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // setcolor is bound only for its click and has no field. The activity reaches it solely
    // through onViewClicked, which opens the background colour panel.
    view = finder.findRequiredView(source, R.id.setcolor, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind clears every field that bind set, in the same order, but leaves the click listeners on
   * the views. Reading any of these fields afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.signOut = null;
    target.title = null;
    target.save = null;
    target.fenleiTxt = null;
    target.fenlei = null;
    target.times = null;
    target.color = null;
    target.later = null;
    target.iscoll = null;
    target.iconYl = null;
    target.txtTq = null;
    target.ylTq = null;
    target.iconXq = null;
    target.txtXq = null;
    target.ylXq = null;
    target.xianshitianqi = null;
    target.xianshixinqing = null;
    target.editor = null;
    target.actionUndo = null;
    target.actionRedo = null;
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
    target.zifushu = null;
    target.shezhilan2 = null;
    target.actionBold = null;
    target.actionUnderline = null;
    target.actionStrikethrough = null;
    target.actionItalic = null;
    target.actionInsertImage = null;
    target.xianshi = null;
    target.actionBgColor = null;
    target.actionInsertCheckbox = null;
    target.actionTxtColor = null;
    target.actionSubscript = null;
    target.actionSuperscript = null;
    target.actionIndent = null;
    target.actionOutdent = null;
    target.actionAlignLeft = null;
    target.actionAlignCenter = null;
    target.actionAlignRight = null;
    target.actionInsertBullets = null;
    target.actionInsertNumbers = null;
    target.actionHeading1 = null;
    target.actionHeading2 = null;
    target.actionHeading3 = null;
    target.actionHeading4 = null;
    target.actionHeading5 = null;
    target.actionHeading6 = null;
    target.actionBlockquote = null;
    target.actionInsertLink = null;
    target.shezhilan = null;
    target.parent = null;
    target.toolbar = null;
  }
}
