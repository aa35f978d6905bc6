/*
 * Shows a two-column list of notes for one category, chosen by the "type" extra, with a horizontal
 * strip of labels and a search box that narrow the list. SetData loads notesBeans from the
 * database helper for that category, updates the count text, caches the count and rebuilds the
 * label strip. Pull-to-refresh, the search box, label clicks and onResume all go through SetData
 * and notesAdapter.updata, and filtering then runs through search or searchlater. notesBeans,
 * types, notesAdapter and type_adapter are state shared by these callbacks. ShuaXin must create
 * the adapter before any load runs, and a banner ad is shown when the ad flags allow it.
 */
package com.daldetix.notebook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.daldetix.libads.AdBase;
import com.daldetix.libads.adMutils;
import com.daldetix.libads.admob.banner.AdmobBannerManager;
import com.daldetix.notebook.R;
import com.daldetix.notebook.adapter.NotesAdapter;
import com.daldetix.notebook.adapter.Type_Adapter;
import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;
import com.daldetix.notebook.util.CacheUtils;
import com.daldetix.notebook.util.mC;

import java.util.ArrayList;
import java.util.List;

public class Notes_Activity extends AdBase {

    ImageView over;
    EditText search;
    LinearLayout parent;
    TextView num;
    LinearLayout fils;
    RecyclerView recycleview;
    XRecyclerView xrecyclerview;
    ImageView noNoteImg;
    LinearLayout ads;
    private NotesAdapter notesAdapter;
    /**
     * SetData replaces this list with a new one instead of filling it, so the adapter only sees
     * new data once updata is called.
     */
    private List<notesBean> notesBeans = new ArrayList<>();
    private List<String> types = new ArrayList<>();
    private String noteType;
    private Type_Adapter type_adapter;
    private boolean adIsShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.type_activity);
        ButterKnife.bind(this);
        // With no extra the screen falls back to "allnotes"; an unknown value later maps to no
        // query at all.
        noteType = getIntent().getStringExtra("type");
        if (null == noteType) {
            noteType = "allnotes";
        }
        // ShuaXin creates notesAdapter, so it must run before refresh() and before any text
        // change, because SetData and onTextChanged both use the adapter.
        ShuaXin();
        // Starts the pull-to-refresh cycle, whose onRefresh performs the first load from the
        // database.
        xrecyclerview.refresh();
        // The observer is registered only when both ad flags are on, and each emission calls
        // showBannerViewAd, which returns early once the banner container already has a child.
        if (adMutils.getIntance().isOpenAds() && adMutils.getIntance().isOpenHengfuAd()) {
            AdmobBannerManager.getinstance().getAdCloseLiveData().observe(this,
                    hidden -> showBannerViewAd()
            );

        }
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query restores the full list, reloading from the database first if the
                // list is empty. For example, typing "a" and deleting it gives the adapter the
                // whole list again before search("") runs.
                if (s == null || s.toString().length() < 1) {
                    if (notesBeans == null || notesBeans.size() <= 0) {
                        notesBeans.clear();
                        SetData();
                        notesAdapter.updata(notesBeans);
                    } else {
                        notesAdapter.updata(notesBeans);
                    }
                }
                notesAdapter.search(s.toString());
                // The count comes from the adapter after filtering, so it shows how many notes
                // match, not the total.
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .transparentBar()
                .init();
    }

    private void showBannerViewAd() {
        // A child in the container means a banner is already showing, so a second one is never
        // added.
        if (ads.getChildCount() != 0) {
            return;
        }

        adIsShow = AdmobBannerManager.getinstance().showAd(ads, "nots");
        if (!adIsShow) {
            // Retry once an ad becomes available, then stop listening
            AdmobBannerManager.getinstance().getAdStateLiveData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isShow) {
                    adIsShow = AdmobBannerManager.getinstance().showAd(ads, "nots", false);
                    if (adIsShow) {
                        AdmobBannerManager.getinstance().getAdStateLiveData().removeObserver(this);
                    }
                }
            });
        }
    }

    /**
     * Configures the list: a vertical staggered grid with two columns, pull-to-refresh that
     * reloads, and load-more that finishes at once because SetData already loads every note in one
     * call.
     */
    private void ShuaXin() {
        xrecyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        xrecyclerview.setRefreshProgressStyle(17);
        xrecyclerview.setLoadingMoreProgressStyle(5);
        xrecyclerview.setLoadingMoreEnabled(true);
        xrecyclerview.setPullRefreshEnabled(true);
        xrecyclerview.setHasFixedSize(true);
        xrecyclerview.setNestedScrollingEnabled(false);
        xrecyclerview.setArrowImageView(R.drawable.loading_01);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reload, hand the new list to the adapter, then stop the refresh indicator.
                SetData();
                notesAdapter.updata(notesBeans);
                xrecyclerview.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                xrecyclerview.loadMoreComplete();
            }
        });
        // The adapter starts with the still-empty list and is given the empty-state image and the
        // count view.
        notesAdapter = new NotesAdapter(getContext(), notesBeans, noNoteImg, 0, num);
        xrecyclerview.setAdapter(notesAdapter);
    }

    /**
     * Maps the category name to a code from 0 to 3, then runs the matching query. An unknown name
     * gives -1, matches no case and leaves notesBeans as it was, though the count and labels are
     * still rebuilt from it.
     */
    private void SetData() {
        int notetype;
        switch (noteType) {
            case "allnotes":
                notetype = 0;
                break;
            case "delnotes":
                notetype = 1;
                break;
            case "colnotes":
                notetype = 2;
                break;
            case "timesnotes":
                notetype = 3;
                break;
            default:
                notetype = -1;
                break;
        }

        switch (notetype) {
            case 0:
                notesBeans = mSqlLiteOpenHelper.getInstance(getContext()).GetSqlDate();
                // This reads the adapter's count before updata is called, so it shows the previous
                // count; the line after the switch overwrites it with the new list size.
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
                // The size is cached as a string, under a key for each category.
                CacheUtils.setString(getContext(), "AllNotesSize", "" + notesBeans.size());
                break;
            case 1:
                notesBeans = mSqlLiteOpenHelper.getInstance(getContext()).GetSqlDateDel(1);
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
                CacheUtils.setString(getContext(), "DelNotesSize", "" + notesBeans.size());
                break;
            case 2:
                notesBeans = mSqlLiteOpenHelper.getInstance(getContext()).GetSqlDateCol(1);
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
                CacheUtils.setString(getContext(), "ColNotesSize", "" + notesBeans.size());
                break;
            case 3:
                notesBeans = mSqlLiteOpenHelper.getInstance(getContext()).GetSqlDateTime();
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
                CacheUtils.setString(getContext(), "TimesNotesSize", "" + notesBeans.size());
                break;
        }

        num.setText(getResources().getString(R.string.all_notes) + "  : " + notesBeans.size() + " ");
        // The label list is rebuilt as "all" followed by each distinct label in list order,
        // skipping "+". For example, labels work, +, home, work give all, work, home.
        types.clear();
        types.add("all");
        for (int i = 0; i < notesBeans.size(); i++) {
            if (!types.contains(notesBeans.get(i).getLabel()) && !notesBeans.get(i).getLabel().equals("+"))
                types.add(notesBeans.get(i).getLabel());
        }
        // setRecycler makes a new Type_Adapter on every call, so type_adapter always points to the
        // latest one. Any exception from the notify call below is ignored.
        setRecycler(recycleview, "imges", types);
        try {
            type_adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    private void setRecycler(RecyclerView recycler, String type, List<String> list) {
        // A single-row horizontal strip of labels.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recycler.setLongClickable(true);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(true);
        recycler.refreshDrawableState();
        type_adapter = new Type_Adapter(this, type, list);
        recycler.setAdapter(type_adapter);
        type_adapter.setOnRecyclerViewItemClikListener(new Type_Adapter.onRecyclerViewItemClikListener() {
            // A label click first resets the adapter to the full list, reloading it if empty, then
            // filters by the label unless it is "all". For example, clicking "work" runs updata
            // with every note and then searchlater("work").
            @Override
            public void onClick(int position, String data, Context context) {
                if (notesBeans == null || notesBeans.size() <= 0) {
                    notesBeans.clear();
                    SetData();
                    notesAdapter.updata(notesBeans);
                } else {
                    notesAdapter.updata(notesBeans);
                }
                if (!data.equals("all")) notesAdapter.searchlater(data);
                num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
                type_adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returning to the screen updates the count. When the shared isChangeData flag is set it also
     * refreshes, which reloads from the database; the flag is not reset here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (num != null && notesAdapter != null)
            num.setText(getResources().getString(R.string.all_notes) + "  : " + notesAdapter.getItemCount() + " ");
        if (mC.getmC().isChangeData) {
            if (xrecyclerview != null)
                xrecyclerview.refresh();
        }
    }

    private Context getContext() {
        return Notes_Activity.this;
    }

    /**
     * Bound to the over view; it simply goes back.
     */
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Only add_note is handled and opens the editor; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_note:
                startActivity(new Intent(getContext(), Editor_Activity.class));
                break;
        }
    }
}
