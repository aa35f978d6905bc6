package com.daldetix.notebook.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daldetix.notebook.R;
import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;
import com.daldetix.notebook.util.mDialog;
import com.daldetix.notebook.util.toast.mTests;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of label strings as selectable rows and handles taps on them. The row whose index
 * equals pos is drawn selected, and a tap stores the tapped index in pos and redraws the list.
 * When the first entry is "+", tapping it opens an input dialog, and a label not already in the
 * list is inserted at index 1, selected, and saved as a label record through the database helper.
 * Any other tap is passed, with its position and the row's shown text, to the listener set through
 * setOnRecyclerViewItemClikListener.
 */
public class LaterManger_Adapter extends RecyclerView.Adapter<LaterManger_Adapter.MyViewHolder> {

    private Context context;
    private String type;
    public interface onRecyclerViewItemClikListener {
        void onClick(int position, String data, Context context);
    }

    private onRecyclerViewItemClikListener mListener;
    /**
     * The constructor and mUpData replace this with the caller's list, so labels added at index 1
     * also appear in the caller's list.
     */
    private List<String> mDates = new ArrayList<>();

    public LaterManger_Adapter(Context context, String type, List<String> mDates) {
        this.context = context;
        this.type = type;
        this.mDates = mDates;
        mDialog_2 = new mDialog();
    }

    private mDialog mDialog_2;
    /**
     * Index of the highlighted row; it starts at 0, so the first entry is selected until a tap
     * moves it.
     */
    private int pos = 0;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.latermanger_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        if (mDates != null && mDates.size() > 0) {
            final int i = position;
            // Because every tap ends in notifyDataSetChanged, each row is rebound and only the row
            // at pos keeps the selected state.
            if (position == pos) {
                myViewHolder.btnBread.setSelected(true);
            } else {
                myViewHolder.btnBread.setSelected(false);
            }
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//标签点击

                    // pos is stored before branching, so the tapped row becomes selected even when
                    // the add dialog is closed without adding a label.
                    pos = i;
                    // A one-element array, so the dialog callback below can overwrite the text
                    // captured here from the tapped row.
                    final String type[] = {myViewHolder.btnBread.getText().toString()};
                    if (i == 0 && mDates.get(i).equals("+")) {
                        mDialog_2.mdpassword(context, context.getResources().getString(R.string.add_label), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Skips the insert and the database write when the typed text is
                                // already in the list.
                                if (!mDates.contains(mDialog.t)) {//不重复打标签
                                    // The label is stored as a full note record, with fixed title,
                                    // content and type values, whose label field carries the new
                                    // text.
                                    notesBean notesBean = new notesBean();
                                    notesBean.setTitle("Labels");
                                    notesBean.setTimes(System.currentTimeMillis());
                                    notesBean.setContent("Labels");
                                    notesBean.setType("系统分类-Labels");
                                    notesBean.setColor(0);
                                    notesBean.setIsnotes(1);
                                    notesBean.setSign(0);
                                    notesBean.setIscoll(0);
                                    notesBean.setIsdel(0);
                                    notesBean.setLabel(mDialog_2.t);
                                    notesBean.setPassword(0);
                                    notesBean.setMood("开心");
                                    notesBean.setWeather("晴天");

                                    // Inserting at index 1 keeps "+" at the head; for example
                                    // ["+", "Work"] becomes ["+", "New", "Work"], and pos = 1
                                    // selects "New".
                                    mDates.add(1, mDialog_2.t);
                                    pos = 1;
                                    LaterManger_Adapter.this.notifyDataSetChanged();

                                    mSqlLiteOpenHelper.getInstance(context).AddSqlData(notesBean);//添加标签
                                    type[0] = mDialog_2.t;
                                    mTests.getTests().ShowToask(context.getResources().getString(R.string.succeeded), "s", context);
                                }

                            }
                        }, (Activity) context);

                    } else {

                        if (mListener != null) {
                            mListener.onClick(i, type[0], context);
                        }
                    }
                    // Runs as soon as the tap is handled, without waiting for the dialog, so the
                    // highlight moves at once.
                    LaterManger_Adapter.this.notifyDataSetChanged();
                }
            });


            // The row's image button is hidden for every entry.
            myViewHolder.imbBread.setVisibility(View.GONE);

            // Concatenating with "" turns the entry into text; a null entry is shown as "null".
            myViewHolder.btnBread.setText("" + mDates.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDates.size();
    }

    /**
     * Replaces the list reference rather than copying it, so the adapter then shares the caller's
     * list.
     */
    public void mUpData(ArrayList<String> stringArrayList) {
        mDates = stringArrayList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        TextView btnBread;
        ImageButton imbBread;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置监听
     */
    public void setOnRecyclerViewItemClikListener(onRecyclerViewItemClikListener mListener) {
        // Only one listener is kept; setting a new one replaces the previous one, and while it is
        // null, taps on ordinary labels only move the selection.
        this.mListener = mListener;
    }

}
