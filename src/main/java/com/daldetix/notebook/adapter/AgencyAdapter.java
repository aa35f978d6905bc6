/*
 * Binds to-do rows to a RecyclerView, showing the title, the formatted time and one TextView per
 * item in each row. The delete button opens a confirmation dialog. Confirming raises mC's
 * isChangeData flag, saves the row with isdel 1, drops it from the shown list and rebinds.
 * searchlater and updata each replace the list being shown. getItemCount also shows or hides the
 * empty-state image.
 */
package com.daldetix.notebook.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldetix.notebook.R;
import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;
import com.daldetix.notebook.util.mC;
import com.daldetix.notebook.util.mDialog;
import com.daldetix.notebook.util.mUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 待办的列表适配器
 */
public class AgencyAdapter extends RecyclerView.Adapter<AgencyAdapter.MyViewHolder> {

    /**
     * Used to inflate rows, build item TextViews and show the dialog. It is cast to Activity when
     * the dialog is built, so it must be an Activity.
     */
    private Context context;
    private List<notesBean> datas;
    /**
     * Empty-state image. getItemCount toggles it on every call, so it must not be null.
     */
    private ImageView imageView;
    /**
     * One dialog shared by all rows. The dialog's button listeners read this field when clicked,
     * by which time it holds the dialog just built.
     */
    private Dialog delDialog;

    /**
     * The list is kept as given, so removals and searches act on that list object.
     */
    public AgencyAdapter(Context context, List<notesBean> datas, ImageView imageView) {
        this.context = context;
        this.datas = datas;
        this.imageView = imageView;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.agency_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        notesBean bean = datas.get(position);
        myViewHolder.title.setText(bean.getTitle());
        myViewHolder.time.setText(mUtils.getmUtils().longToTime(bean.getTimes()));
        // The content holds the items joined with "###", e.g. "a###b###" gives the items a and b.
        myViewHolder.items.removeAllViews();
        // The container is cleared first because a recycled holder still holds the item views of
        // the row it showed before. An empty content string still gives one empty item.
        String[] agencys = bean.getContent().split("###");
        for (int i = 0; i < agencys.length; i++) {
            TextView item = new TextView(context);
            item.setText(agencys[i]);
            myViewHolder.items.addView(item);
        }

        myViewHolder.del.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                // The first listener only closes the dialog. The second confirms the delete.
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
                        // The to-do is only flagged, so GetAgencyData(0) leaves it out afterwards.
                        delData(datas.get(position));
                        datas.remove(position);
                        // Rebinding every row also reruns getItemCount, so the empty-state image
                        // appears once the last to-do is gone.
                        notifyDataSetChanged();
                    }
                }, (Activity) context);
                delDialog.show();
            }
        });
    }

    /**
     * UpSqlDate matches the row by times and writes back every field of this bean, not only isdel.
     */
    private void delData(notesBean notesBean) {
        notesBean.setIsdel(1);
        mSqlLiteOpenHelper.getInstance(context).UpSqlDate(notesBean);
    }

    /**
     * Filters by label substring. It narrows the current list, and to-dos with a null label are
     * dropped.
     */
    public void searchlater(String s) {
        List<notesBean> notesBeen = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            //搜索标签
            if (datas.get(i).getLabel() != null) {
                // The match is case-sensitive. Example: with the labels "work" and "home", s =
                // "wo" keeps only "work". An empty s keeps every to-do that has a label.
                if (datas.get(i).getLabel().contains(s)) {
                    notesBeen.add(datas.get(i));
                }
            }
        }
        // A later search sees only these results. Calling updata with a full list restores the
        // others.
        datas = notesBeen;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Shows the empty-state image when there are no to-dos and hides it otherwise.
        if (datas == null || datas.size() == 0) {
            imageView.setVisibility(View.VISIBLE);
            return 0;
        }
        imageView.setVisibility(View.GONE);

        return datas.size();
    }

    /**
     * Keeps the caller's list itself, so a removal also leaves that same list.
     */
    public void updata(List<notesBean> mDates) {
        this.datas = mDates;
        notifyDataSetChanged();
    }

    /**
     * Finds a row's views once per inflated agency_item, so binding a row does no lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        LinearLayout items;
        ImageView del;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            items = itemView.findViewById(R.id.items);
            del = itemView.findViewById(R.id.del);
        }
    }
}
