/*
 * Shows notes from the local SQLite helper in a two-column staggered grid with pull-to-refresh,
 * plus a horizontal row of label filters and a search box. The category string from the hosting
 * activity's intent decides which query SetData runs. SetData replaces notesBeans, rebuilds the
 * label list and the label row, and the refresh callback then hands the new list to NotesAdapter.
 * Search text and label clicks narrow what the adapter shows, and each path rewrites the count
 * text from the adapter's item count. onResume triggers a fresh load when mC.getmC().isChangeData
 * is true.
 */
package com.daldetix.notebook.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.daldetix.notebook.R;
import com.daldetix.notebook.activity.Editor_Activity;
import com.daldetix.notebook.adapter.NotesAdapter;
import com.daldetix.notebook.adapter.Type_Adapter;
import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;
import com.daldetix.notebook.util.CacheUtils;
import com.daldetix.notebook.util.mC;

import java.util.ArrayList;
import java.util.List;

public class Notes_Fragment extends Fragment {

    @Bind(R.id.over)
    ImageView over;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.parent)
    LinearLayout parent;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.fils)
    LinearLayout fils;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @Bind(R.id.no_note_img)
    ImageView noNoteImg;

    private NotesAdapter notesAdapter;
    private List<notesBean> notesBeans = new ArrayList<notesBean>();
    private List<String> types = new ArrayList<String>();
    private Type_Adapter type_adapter;
    private String mL;
    private int ScollPath = 0;
    private long ScollTime = 0L;

    private showOrHith showOrHith;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so layout params from a container are not
        // applied. ButterKnife.bind must follow at once, because every annotated field is null
        // until it runs.
        View view = inflater.inflate(R.layout.type_activity, null);
        ButterKnife.bind(this, view);
        // A missing extra falls back to allnotes, so the first load uses the all-notes query.
        mL = getActivity().getIntent().getStringExtra("type");
        num.setVisibility(View.GONE);
        parent.setVisibility(View.GONE);
        if (mL == null) {
            mL = "allnotes";
        }
        // ShuaXin has to come before refresh, because it creates notesAdapter and installs the
        // loading listener whose onRefresh loads the data.
        ShuaXin();
        xrecyclerview.refresh();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box reloads the full list for the current category instead of
                // undoing the filter, so any label filter chosen earlier is dropped too. Non-empty
                // text is passed to the adapter's search.
                if (s == null || s.toString().length() < 1) {
                    notesBeans.clear();
                    SetData();
                    notesAdapter.updata(notesBeans);
                } else {
                    notesAdapter.search(s.toString());
                }
                // The count shows what the adapter now holds; for example, 3 matches out of 10
                // notes shows 3.
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().transparentBar().init();
        return view;
    }

    private void ShuaXin() {
        xrecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        xrecyclerview.setRefreshProgressStyle(17);
        xrecyclerview.setLoadingMoreProgressStyle(5);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setNestedScrollingEnabled(false);
        xrecyclerview.setArrowImageView(R.drawable.loading_01);
        xrecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Pull-to-refresh reloads from the database and pushes the new list into the adapter
        // before ending the indicator. Load-more only ends its indicator, because one query
        // already returns every note for the category.
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                SetData();
                notesAdapter.updata(notesBeans);
                xrecyclerview.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                xrecyclerview.loadMoreComplete();
            }
        });
        // The adapter is built once, from the still-empty notesBeans. Later loads replace its data
        // through updata rather than creating a new adapter.
        notesAdapter = new NotesAdapter(getContext(), notesBeans, noNoteImg, 1, null);
        xrecyclerview.setAdapter(notesAdapter);
    }

    private void SetData() {
        // Maps the category name to an index. An unrecognised name leaves -1, so no query runs and
        // notesBeans keeps its previous contents.
        int ix = -1;
        switch (mL) {
            case "allnotes":
                ix = 0;
                break;
            case "delnotes":
                ix = 1;
                break;
            case "colnotes":
                ix = 2;
                break;
            case "timesnotes":
                ix = 3;
                break;
        }
        switch (ix) {
            // 全部笔记
            case 0:
                // Each case replaces notesBeans with a fresh list and caches its size as a string
                // under a key for that category. The count text set inside each case reads the
                // adapter, which still holds the previous list, and the line after the switch
                // overwrites it with the new list's size.
                notesBeans = mSqlLiteOpenHelper.getInstance(getContext()).GetSqlDate();
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
                CacheUtils.setString(getContext(), "AllNotesSize", notesBeans.size() + "");
                break;
            // 回收站
            case 1:
                notesBeans = mSqlLiteOpenHelper.getInstance(getContext()).GetSqlDateDel(1);
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
                CacheUtils.setString(getContext(), "DelNotesSize", notesBeans.size() + "");
                break;
            // 加星笔记
            case 2:
                notesBeans = mSqlLiteOpenHelper.getInstance(getContext()).GetSqlDateCol(1);
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
                CacheUtils.setString(getContext(), "ColNotesSize", notesBeans.size() + "");
                break;
            // 时间排序笔记
            case 3:
                notesBeans = mSqlLiteOpenHelper.getInstance(getContext()).GetSqlDateTime();
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
                CacheUtils.setString(getContext(), "TimesNotesSize", notesBeans.size() + "");
                break;
        }
        num.setText(getResources().getString(R.string.all_notes) + "  : " + notesBeans.size() + " ");
        // Rebuilds the labels, with all first and then each distinct label in order of first
        // appearance, skipping +. For example, labels work, +, home, work give all, work, home.
        types.clear();
        types.add("all");
        for (int i = 0; i < notesBeans.size(); i++) {
            if (!notesBeans.get(i).getLabel().equals("+") && !types.contains(notesBeans.get(i).getLabel())) {
                types.add(notesBeans.get(i).getLabel());
            }
        }
        // A new Type_Adapter is created on every load and replaces the one already on the row.
        setRecycler(recycleview, "imges", types);
        try {
            // Any exception thrown by the notify is caught and ignored.
            type_adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    private void setRecycler(RecyclerView recyclerView, String model, List<String> list) {

        // Puts the label items in a single horizontal row.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.setLongClickable(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.refreshDrawableState();
        type_adapter = new Type_Adapter(getContext(), model, list);
        recyclerView.setAdapter(type_adapter);
        type_adapter.setOnRecyclerViewItemClikListener(new Type_Adapter.onRecyclerViewItemClikListener() {
            @Override
            public void onClick(int postion, String keys, Context c) {
                // If no notes are loaded, a label click reloads the current category first.
                // Otherwise the full loaded list goes back to the adapter, so each label filters
                // the whole set rather than the result of an earlier filter.
                if (notesBeans == null || notesBeans.size() <= 0) {
                    notesBeans.clear();
                    SetData();
                    notesAdapter.updata(notesBeans);
                } else {
                    notesAdapter.updata(notesBeans);
                }
                // The key all leaves the restored list unfiltered; any other key narrows it
                // through searchlater.
                if (!keys.equals("all")) {
                    notesAdapter.searchlater(keys);
                }
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
                type_adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both are checked because the views are null before onCreateView binds them, and
        // notesAdapter is null until ShuaXin creates it.
        if (num != null && notesAdapter != null) {
            num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
        }
        // The refresh reloads through onRefresh. This method does not reset isChangeData, so the
        // list reloads on every resume while it stays true.
        if (mC.getmC().isChangeData) {
            if (xrecyclerview != null) {
                xrecyclerview.refresh();
            }
        }
    }

    /**
     * Bound to over, search and add_note, but only add_note takes an action here: it opens
     * Editor_Activity.
     */
    @OnClick({R.id.over, R.id.search, R.id.add_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_note:
                startActivity(new Intent(getContext(), Editor_Activity.class));
                break;
        }
    }

    @OnClick(R.id.over)
    public void onViewClicked() {
    }

    public interface showOrHith {
        void showOrHith(boolean is);
    }

    /**
     * Stores the callback in the showOrHith field and replaces any callback set earlier.
     */
    public void setHomeSHowOrHith(showOrHith showOrHith) {
        this.showOrHith = showOrHith;
    }
}
