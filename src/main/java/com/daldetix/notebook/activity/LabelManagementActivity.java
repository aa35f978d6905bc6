/*
 * Shows the distinct labels of all stored notes in a four-column grid and lets the user delete a
 * label after confirming in a dialog. On creation it reads the notes from the SQLite helper,
 * builds a label list that starts with a "+" entry and hands it to the adapter. A confirmed delete
 * removes the label from the database, sets a shared change flag and pushes the shortened list
 * back to the adapter. When ads and banner ads are enabled, it also places a banner in the ads
 * container, retrying until one is shown.
 */
package com.daldetix.notebook.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.daldetix.libads.AdBase;
import com.daldetix.libads.adMutils;
import com.daldetix.libads.admob.banner.AdmobBannerManager;
import com.daldetix.notebook.R;
import com.daldetix.notebook.adapter.LaterManger_Adapter;
import com.daldetix.notebook.adapter.beans.notesBean;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;
import com.daldetix.notebook.util.mC;
import com.daldetix.notebook.util.mDialog;

import java.util.ArrayList;
import java.util.List;

public class LabelManagementActivity extends AdBase {
    ImageView over;
    ImageView addNewfile;
    ImageView addDialog;
    LinearLayout parent;
    TextView num;
    RecyclerView recycleview;
    ImageView noNoteImg;
    ImageButton addNote;
    LinearLayout ads;
    private LaterManger_Adapter type_adapter;
    private Dialog delDialog;
    /**
     * Label list backing the adapter; it holds each label once, and its first item is "+" after
     * init.
     */
    private ArrayList<String> mLabels = new ArrayList<>();
    private boolean adIsShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.labelmangenment_activity);
        ButterKnife.bind(this);
        init();
        if (adMutils.getIntance().isOpenAds()) {
            if (adMutils.getIntance().isOpenHengfuAd()) {
                // Each time the banner close live data emits, tries to place the banner again.
                AdmobBannerManager.getinstance().getAdCloseLiveData().observe(this, aBoolean -> {
                    showBannerViewAd();
                });
            }
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()  //透明状态栏
                .transparentBar()             //透明状态栏和导航栏
                .init();
    }

    private void showBannerViewAd() {
        // A container that already has a child holds a banner, so nothing is added twice.
        if (ads.getChildCount() != 0) {
            return;
        }
        adIsShow = AdmobBannerManager.getinstance().showAd(ads, "nots");
        if (!adIsShow) {
            // Retry whenever the banner state changes until the ad is shown
            AdmobBannerManager.getinstance().getAdStateLiveData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    adIsShow = AdmobBannerManager.getinstance().showAd(ads, "nots", false);
                    if (adIsShow) {
                        // Stops observing once shown so later state changes do not add another
                        // banner.
                        AdmobBannerManager.getinstance().getAdStateLiveData().removeObserver(this);
                    }
                }
            });
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.over:
                onBackPressed();
                break;
            // The empty-state image and add button are routed here but do nothing.
            case R.id.no_note_img:
            case R.id.add_note:

                break;
        }
    }

    void init() {
        ArrayList<notesBean> dates = mSqlLiteOpenHelper.getInstance(this).GetSqlFl();

        // With no data the grid gets no adapter and the empty-state image keeps its layout
        // visibility.
        if (dates == null) {
            return;
        }
        mLabels.clear();
        mLabels.add("+");
        // Keeps the first occurrence of each label, so notes labelled work, home, work give [+,
        // work, home].
        for (int i = 0; i < dates.size(); i++) {
            if (!mLabels.contains(dates.get(i).getLabel())) {
                mLabels.add(dates.get(i).getLabel());
            }
        }


        setRecycler(recycleview, "labter", mLabels);
        noNoteImg.setVisibility(View.GONE);


    }

    private void setRecycler(RecyclerView recycleview, String type, List<String> dates) {
        // Four columns laid out vertically; nested scrolling is turned off so the grid does not
        // take part in nested scrolling with its parent.
        recycleview.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recycleview.setLongClickable(true);
        recycleview.setHasFixedSize(true);
        recycleview.setNestedScrollingEnabled(false);
        recycleview.refreshDrawableState();
        recycleview.setAdapter(type_adapter = new LaterManger_Adapter(this, type, dates));
        type_adapter.setOnRecyclerViewItemClikListener(new LaterManger_Adapter.onRecyclerViewItemClikListener() {
            @Override
            public void onClick(int pos, String id, Context context) {

                delDialog = mDialog.getmDialog().delDialog(getString(R.string.are_you_sure_del), context, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delDialog.dismiss();
                    }

                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sets the shared isChangeData flag before the row is deleted.
                        mC.getmC().isChangeData = true;
                        delDialog.dismiss();
                        delData(id);
                        // Labels are unique, so at most one entry matches the deleted id.
                        for (int i = 0; i < mLabels.size(); i++) {

                            if (id.equals(mLabels.get(i))) {
                                mLabels.remove(i);
                            }
                        }

                        type_adapter.mUpData(mLabels);
                    }

                }, (Activity) context);
                delDialog.show();
            }
        });
    }

    private void delData(String updata_id) {
        // The value passed is the label text the adapter reported, the same string matched against
        // mLabels.
        mSqlLiteOpenHelper.getInstance(this).DelSqlLater(updata_id);


    }
}
