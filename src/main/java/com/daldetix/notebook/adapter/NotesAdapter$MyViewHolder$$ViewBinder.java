package com.daldetix.notebook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.daldetix.notebook.R;

/**
 * Looks up the twelve views of a note card by resource id and assigns them to the matching holder
 * fields, then clears all twelve on unbind. Each lookup is required, so a card layout without any
 * one of these ids fails at bind time with the quoted field name in the error message.
 * NotesAdapter fills some of these views: the card gets the note colour and the open tap, image_p
 * and bitmap hold the top picture, and del and share carry the delete and restore buttons.
 */
public class NotesAdapter$MyViewHolder$$ViewBinder<T extends NotesAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    // This card takes the note's colour in NotesAdapter and, when tapped, opens the detail screen.
    view = finder.findRequiredView(source, R.id.openFilepr, "field 'openFilepr'");
    target.openFilepr = finder.castView(view, R.id.openFilepr, "field 'openFilepr'");
    view = finder.findRequiredView(source, R.id.copy, "field 'copy'");
    target.copy = finder.castView(view, R.id.copy, "field 'copy'");
    // The ImageView inside image_p that receives the picture decoded from the note content.
    view = finder.findRequiredView(source, R.id.bitmap, "field 'bitmap'");
    target.bitmap = finder.castView(view, R.id.bitmap, "field 'bitmap'");
    // The container NotesAdapter shows when a picture was found in the content and hides
    // otherwise.
    view = finder.findRequiredView(source, R.id.image_p, "field 'image_p'");
    target.image_p = finder.castView(view, R.id.image_p, "field 'image_p'");
    // The delete button; in NotesAdapter a tap opens a confirm dialog before anything is removed.
    view = finder.findRequiredView(source, R.id.del, "field 'del'");
    target.del = finder.castView(view, R.id.del, "field 'del'");
    // The restore button; NotesAdapter hides it when its type is 1.
    view = finder.findRequiredView(source, R.id.share, "field 'share'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view = finder.findRequiredView(source, R.id.bianji, "field 'bianji'");
    target.bianji = finder.castView(view, R.id.bianji, "field 'bianji'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bound above, in the same order, so the holder no longer refers to the
    // row's views.
    target.icon = null;
    target.name = null;
    target.content = null;
    target.time = null;
    target.num = null;
    target.openFilepr = null;
    target.copy = null;
    target.bitmap = null;
    target.image_p = null;
    target.del = null;
    target.share = null;
    target.bianji = null;
  }
}
