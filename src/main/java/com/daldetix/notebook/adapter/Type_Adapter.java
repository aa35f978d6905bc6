/*
 * Shows a list of category strings as selectable rows, where only the row at index pos is drawn
 * selected. onBindViewHolder sets each row's text and attaches a click handler that moves pos to
 * that row, reports the row's text through the registered onRecyclerViewItemClikListener and
 * redraws the list. When the first row reads "+", the click also opens an input dialog through
 * mDialog. Its confirm handler inserts a new label right after "+", saves a notesBean holding that
 * label through mSqlLiteOpenHelper, selects the new row and reports it to the listener. The
 * adapter keeps the caller's list object itself, so these inserts also appear in the caller's
 * list.
 */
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

public class Type_Adapter extends RecyclerView.Adapter<Type_Adapter.MyViewHolder> {

    private List<String> mDates = new ArrayList<>();
    /**
     * Index of the selected row; it starts at 0, so the first row is drawn selected until
     * something is clicked.
     */
    private int pos=0;
    private Context context;
    private onRecyclerViewItemClikListener mListener;       //定义接口
    private String type;
    private mDialog mDialog_2;


    //接口方法
    public interface onRecyclerViewItemClikListener {
        void onClick(int position, String type, Context context);
    }



    public void setOnRecyclerViewItemClikListener(onRecyclerViewItemClikListener listener) {
        this.mListener = listener;
    }


    public Type_Adapter(Context mcontext, String type, List<String> mDates) {
        this.context = mcontext;
        this.type = type;
        this.mDates = mDates;
        mDialog_2=new mDialog();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout_* attributes on the item's root view, so
        // RecyclerView gives it default layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.type_item, null));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // With an empty list nothing is bound, and the row keeps whatever text and click handler
        // it had before.
        if (mDates != null && mDates.size() > 0) {

            //更改颜色
            if (position == pos) {
                holder.btnBread.setSelected(true);
            } else {
                holder.btnBread.setSelected(false);
            }
            // 设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting only changes pos; the notifyDataSetChanged at the end of the
                    // handler redraws every row so the old row loses its highlight.
                    pos = position;
                    // A one-element array lets the nested dialog handler replace this value,
                    // because an anonymous class can only capture effectively final locals.
                    String[] type = {holder.btnBread.getText().toString()};
                    //进入添加
                    if (position==0&&mDates.get(position).equals("+")){
                        //编辑框
                        mDialog_2.mdpassword(context, context.getResources().getString(R.string.add_label), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //判断是否存在此分类
                                if (!mDates.contains(mDialog_2.t)) {
                                    //不存在，添加分类,然后存入数据库
                                    notesBean bean = new notesBean();
                                    bean.setTitle("Labels");
                                    bean.setTimes(System.currentTimeMillis());
                                    bean.setContent("Labels");
                                    bean.setType("系统分类-Labels");
                                    bean.setColor(0);
                                    bean.setIsnotes(1);
                                    bean.setSign(0);
                                    bean.setIscoll(0);
                                    bean.setIsdel(0);
                                    bean.setLabel(mDialog_2.t);
                                    bean.setPassword(0);
                                    bean.setMood("开心");
                                    bean.setWeather("晴天");
                                    // Inserting at 1 keeps "+" as the first row, for example ["+",
                                    // "Work"] becomes ["+", new label, "Work"], and pos = 1 then
                                    // selects the new label.
                                    mDates.add(1, mDialog_2.t);
                                    pos = 1;
                                    notifyDataSetChanged();
                                    mSqlLiteOpenHelper.getInstance(context).AddSqlData(bean);
                                    type[0] = mDialog_2.t;


                                    if (mListener != null) {
                                        mListener.onClick(position, type[0], context);
                                    }
                                    mTests.getTests().ShowToask(context.getResources().getString(R.string.succeeded), "s", context);
                                }

                            }
                        }, (Activity) context);
                    }

                    // This runs for every clicked row, including the "+" row, and passes the row's
                    // displayed text.
                    if (mListener != null) {
                        mListener.onClick(position, type[0], context);
                    }
                    notifyDataSetChanged();
                }
            });
            // Rows show only their text; the image button stays hidden.
            holder.imbBread.setVisibility(View.GONE);
            holder.btnBread.setText("" + mDates.get(position));

        }
    }

    @Override
    public int getItemCount() {
        // The count includes the "+" row.
        return mDates.size();
    }

    /**
     * pos is not reset here, so if the new list is shorter than pos, no row is drawn selected.
     */
    public void mUpData(ArrayList<String> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView btnBread;
        ImageButton imbBread;
        private Context context;

        public MyViewHolder(View view) {


            super(view);
            ButterKnife.bind(this, view);


        }


    }

}
