/*
 * Shows note records as cards, filters them by text or label, and deletes or restores them through
 * the SQLite helper. Binding a row shows its title, formatted time, HTML content and colour.
 * Images in the content pass through imageGetter, which keeps the last decoded picture in
 * setImageTop, and the same bind then shows that picture at the top of the row. Restore and delete
 * each open a confirm dialog, update the database, drop the item from datas and redraw. Tapping
 * the card opens the detail screen, after a shrink animation when that setting is on. getItemCount
 * also shows or hides the empty-state image.
 */
package com.daldetix.notebook.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daldetix.libads.app;
import com.daldetix.notebook.R;
import com.daldetix.notebook.activity.Detailed_Activity;
import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;
import com.daldetix.notebook.util.CacheUtils;
import com.daldetix.notebook.util.Particle.ParticleView;
import com.daldetix.notebook.util.mC;
import com.daldetix.notebook.util.mDialog;
import com.daldetix.notebook.util.mUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/***
 * 便签的列表适配器
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.MyViewHolder> {

    private Context context;
    /**
     * When 1, the restore (share) button is hidden on every card.
     */
    private int type;
    private List<notesBean> datas;
    /**
     * Optional count label updated after a restore; it may be null.
     */
    private TextView textView;
    /**
     * Empty-state image shown or hidden by getItemCount; it is used without a null check.
     */
    private ImageView imageView;
    /**
     * Passes a decoded picture from imageGetter to the row being bound; it is cleared after use so
     * the next row does not repeat it.
     */
    private Bitmap setImageTop = null;

    public NotesAdapter(Context context, List<notesBean> datas, ImageView imageView, int type, TextView textView) {
        this.datas = datas;
        this.textView = textView;
        this.type = type;
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the root layout's size parameters from XML are not applied.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.notes_item, null));
    }

    /**
     * Returns the current list, which after search or searchlater is the filtered list.
     */
    public List<notesBean> getmDatas() {
        return datas;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        if (datas != null || datas.size() != 0) {

            if (type == 1) {
                myViewHolder.share.setVisibility(View.GONE);
            }
            myViewHolder.name.setText(datas.get(position).getTitle());
            myViewHolder.time.setText(mUtils.getmUtils().longToTime(datas.get(position).getTimes()));
            // Html.fromHtml calls imageGetter for each image tag while it parses, so setImageTop
            // has been set by the time the check below runs.
            myViewHolder.content.setText(Html.fromHtml(datas.get(position).getContent(), imageGetter, null));
            try {
                // The stored colour int is applied as the card background; any exception here is
                // ignored and the card keeps its previous colour.
                myViewHolder.openFilepr.setCardBackgroundColor(datas.get(position).getColor());
            } catch (Exception e) {

            }

            // When the content has several images, the last one decoded is shown, because each
            // decode overwrites setImageTop.
            if (setImageTop == null) {
                myViewHolder.image_p.setVisibility(View.GONE);
            } else {
                myViewHolder.bitmap.setImageBitmap(setImageTop);
                myViewHolder.image_p.setVisibility(View.VISIBLE);
                setImageTop = null;
            }

            myViewHolder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//还原
                    // The dialog is kept in a field so its button listeners can dismiss it.
                    MoreDialog = mDialog.getmDialog().delDialog(context.getString(R.string.sure_restore), context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MoreDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The shared change flag in mC is raised before the record changes.
                            mC.getmC().isChangeData = true;
                            MoreDialog.dismiss();
                            // The database is updated first, while the bean is still in the list;
                            // position is the one captured at bind time, and notifyDataSetChanged
                            // rebinds the rows with new positions.
                            huiData(position, datas.get(position));
                            datas.remove(position);
                            notifyDataSetChanged();
                            if (textView != null) {
                                // For example, restoring one of five notes leaves four, so the
                                // label ends with ": 4 ".
                                textView.setText(context.getResources().getString(R.string.all_notes) + "  : " + (getItemCount()) + " ");
                            }
                        }
                    }, (Activity) context);

                    MoreDialog.show();
                }
            });

            myViewHolder.del.setOnClickListener(new View.OnClickListener() {//删除
                @Override
                public void onClick(View v) {
                    delDialog = mDialog.getmDialog().delDialog(context.getResources().getString(R.string.are_you_sure_del), context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            delDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mC.getmC().isChangeData = true;
                            delDialog.dismiss();
                            // Like restore, the record is written before it is removed from the
                            // list and the list is redrawn.
                            delData(position, datas.get(position));
                            datas.remove(position);
                            notifyDataSetChanged();
                        }
                    }, (Activity) context);
                    delDialog.show();
                }
            });

            /**
             * 打开详情
             */
            myViewHolder.openFilepr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The "haveAnim" setting defaults to true, so the shrink animation plays
                    // unless it has been turned off.
                    if (CacheUtils.getBoolean(context, "haveAnim", true)) {
                        //获取缩放动画--小---放在res.anim
                        Animation small = AnimationUtils.loadAnimation(context, R.anim.anim_small);

                        small.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The detail screen is opened only when the shrink animation ends,
                                // so the animation is seen first.
                                Detailed_Activity.getInstance().StartDetailed(datas.get(position), context);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        v.startAnimation(small);
                    } else {
                        Detailed_Activity.getInstance().StartDetailed(datas.get(position), context);
                    }
                }
            });


        }
    }

    /**
     * The first delete is soft: a note with isdel 0 gets isdel 1 and is updated in place, while a
     * note already flagged is deleted from the database.
     */
    private void delData(int position, notesBean notesBean) {
        if (notesBean.getIsdel() == 0) {
            notesBean.setIsdel(1);
            mSqlLiteOpenHelper.getInstance(context).UpSqlDate(notesBean);
        } else {
            Cursor cursor = mSqlLiteOpenHelper.getInstance(context).getAllCostDate();
            cursor.moveToPosition(position);
            // The row is matched by title and timestamp, so another note with the same title and
            // time would match too.
            mSqlLiteOpenHelper.getInstance(context).DelSqlDate(datas.get(position).getTitle(), datas.get(position).getTimes());
            cursor.close();
        }
    }

    /**
     * Restoring clears the deleted flag and writes the note back.
     */
    private void huiData(int position, notesBean notesBean) {
        notesBean.setIsdel(0);
        mSqlLiteOpenHelper.getInstance(context).UpSqlDate(notesBean);
    }

    /***
     * 搜索框调取的方法
     */
    public void search(String s) {

        // Keeps notes whose content or title contains s (case-sensitive), adding each note once
        // even when both match. It then replaces datas with the result, so a later search narrows
        // that result further until updata sets a full list again.
        List<notesBean> notesBeen = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            //搜索内容
            if (datas.get(i).getContent() != null) {
                if (datas.get(i).getContent().contains(s)) {
                    if (!notesBeen.contains(datas.get(i))) {
                        notesBeen.add(datas.get(i));
                    }
                }
            }
            //搜索标题
            if (datas.get(i).getTitle() != null) {
                if (datas.get(i).getTitle().contains(s)) {
                    if (!notesBeen.contains(datas.get(i))) {
                        notesBeen.add(datas.get(i));
                    }
                }
            }
        }

        datas = notesBeen;
        notifyDataSetChanged();

    }


    /**
     * Keeps notes whose label contains s; each note is checked once, so no duplicate check is
     * needed. Like search, it replaces datas with the result.
     */
    public void searchlater(String s) {

        List<notesBean> notesBeen = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            //搜索标签
            if (datas.get(i).getLabel() != null) {
                if (datas.get(i).getLabel().contains(s)) {
                    notesBeen.add(datas.get(i));
                }
            }
        }
        datas = notesBeen;
        notifyDataSetChanged();
    }

    private Dialog MoreDialog;
    private Dialog ReNameDialog;
    private Dialog delDialog;

    @Override
    public int getItemCount() {
        // A side effect runs each time RecyclerView asks for the count: the empty-state image is
        // shown for a null or empty list and hidden otherwise.
        if (datas == null || datas.size() == 0) {
            imageView.setVisibility(View.VISIBLE);
            return 0;
        }
        imageView.setVisibility(View.GONE);

        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView content;
        TextView time;
        TextView num;
        CardView openFilepr;
        ImageView copy;
        ImageView bitmap;
        RelativeLayout image_p;
        ImageView del;
        ImageView share;
        LinearLayout bianji;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * Replaces the list reference, which also undoes an earlier search or searchlater filter.
     */
    public void updata(List<notesBean> mDates) {
        this.datas = mDates;
        notifyDataSetChanged();
    }

    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        //处理内容文本插入的图片
        @Override
        public Drawable getDrawable(String source) {
            InputStream is = null;
            try {
                // The image source is read as a content URI through the application's content
                // resolver.
                Uri mediaUri = Uri.parse(source);
                is = app.getInstance().getContentResolver().openInputStream(mediaUri);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                //记下图片，绑定条目时显示在顶部
                setImageTop = bitmap;
                // close runs only when decoding succeeds; any exception is swallowed and
                // setImageTop keeps its earlier value.
                is.close();
            } catch (Exception e) {
            }
            // Every image tag gets null, so fromHtml does not use these decoded pictures inside
            // the text.
            return null;
        }

    };

    /**
     * Plays the particle animation on view: the view is made invisible when the animation starts,
     * and endlistener receives it when the animation ends.
     */
    public void partivle(View view, final View.OnClickListener endlistener) {
        ParticleView particleView = new ParticleView(view.getContext(), 500);
        particleView.setOnAnimationListener(new ParticleView.OnAnimationListener() {
            @Override
            public void onAnimationStart(View view, Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(View view, Animator animation) {
                endlistener.onClick(view);

            }
        });
        particleView.boom(view);
    }
}
