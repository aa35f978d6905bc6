/*
 * Shows the settings screen: counts of all stored items, plans and notes; two switches that
 * persist the animation and password preferences; links to label management, password change and a
 * rating dialog; and an optional native ad. onCreate inflates the layout, binds the views and
 * fills in the counts and switches. It sets up the ad only when both ad flags are on. Each time
 * the ad-close LiveData emits, the ad is tried again, and after a failed attempt it is retried on
 * every ad-state change until one succeeds.
 */
package com.daldetix.notebook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.daldetix.libads.AdBase;
import com.daldetix.libads.AdUtils;
import com.daldetix.libads.adMutils;
import com.daldetix.libads.admob.AdmobNativeViewManager;
import com.daldetix.notebook.R;
import com.daldetix.notebook.sql.mSqlLiteOpenHelper;
import com.daldetix.notebook.util.CacheUtils;
import com.daldetix.notebook.util.RateDialog;
import com.daldetix.notebook.util.toast.mTests;
import com.daldetix.notebook.view.SwitchButton;

public class Seting_Activity extends AdBase {

    ImageView drawerAppIcon;
    ImageView sunMoon;
    SwitchButton mSwitchPassword;
    SwitchButton mSwitchAnim;
    LinearLayout ceChage;
    LinearLayout setLatermanger;
    LinearLayout setChangepassword;
    LinearLayout setGood;
    ScrollView scrollView;
    TextView allNum;
    TextView notesNum;
    TextView angerNum;
    ImageView setBlack;
    LinearLayout ads;
    /**
     * Result of the latest showAd call; true once an ad has been placed in the ads container.
     */
    private boolean adIsShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seting);
        // Binding must come before SetSwitch, because SetSwitch reads text views and switches that
        // only the binder fills in.
        ButterKnife.bind(this);
        SetSwitch();
        if (adMutils.getIntance().isOpenAds()){
            if (adMutils.getIntance().isOpenYuanshengAd()){
                AdUtils.getInstance().initNativeViewAd(false);
                // The observer is tied to this activity's lifecycle, so emissions stop once the
                // activity is destroyed. Each emission, whatever its value, tries to show the ad.
                AdUtils.getInstance().getAdCloseLiveData().observe(this,aBoolean -> {
                    showNativeViewAd();
                });
            }

        }
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar()
                .transparentBar().init();
    }

    private void showNativeViewAd() {
        // A non-empty container means an ad is already showing, so repeat triggers do nothing.
        if (ads.getChildCount() != 0){
            return;
        }
        adIsShow =  AdmobNativeViewManager.getinstance().showAd(ads,"share");
        if (!adIsShow){
            // retry whenever the ad state changes until the ad is shown
            AdUtils.getInstance().getAdStateLivedata().observe(this,new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    // The retry passes false as a third argument, unlike the first attempt. The
                    // observer removes itself as soon as an ad is shown, so later state changes no
                    // longer reach it.
                    adIsShow =  AdmobNativeViewManager.getinstance().showAd(ads,"share",false);
                    if (adIsShow){
                        AdUtils.getInstance().getAdStateLivedata().removeObserver(this);
                    }
                }
            });
        }

    }


    private void SetSwitch() {
        // Each count is the size of the list returned by a fresh database query. For example, a
        // query returning 12 rows shows the localized label followed by " : 12".
        allNum.setText(getString(R.string.total) + " : " + mSqlLiteOpenHelper
                .getInstance(this).GetAllSqlDate().size());
        angerNum.setText(getString(R.string.plan) + " : " + mSqlLiteOpenHelper
                .getInstance(this).GetAgencyData(0).size());
        notesNum.setText(getString(R.string.note) + " : " + mSqlLiteOpenHelper
                .getInstance(this).GetSqlDate().size());

        // Saved state is applied before the listeners are attached, so setting the initial check
        // state neither writes the value back nor shows the success toast. When nothing is stored,
        // animation defaults to on and password to off.
        mSwitchAnim.setChecked(CacheUtils.getBoolean(this, "haveAnim", true));
        mSwitchPassword.setChecked(CacheUtils.getBoolean(this, "havePassword", false));
        mSwitchAnim.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CacheUtils.setBoolean(Seting_Activity.this, "haveAnim", isChecked);
                mTests.getTests().ShowToask(getString(R.string.set_success), "s", Seting_Activity.this);
            }
        });
        mSwitchPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CacheUtils.setBoolean(Seting_Activity.this, "havePassword", isChecked);
                mTests.getTests().ShowToask(getString(R.string.set_success), "s", Seting_Activity.this);
            }
        });
    }


    /**
     * Shared by the four views wired in the binder; any other id falls through the switch and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_black:
                onBackPressed();
                break;
            case R.id.set_latermanger:
                startActivity(new Intent(this, LabelManagementActivity.class));
                break;
            case R.id.set_changepassword:
                startActivity(new Intent(this, ChangePassWordAcitviy.class));
                break;
            case R.id.set_good:
                new RateDialog(this).show();
                break;
        }
    }

    public Context getContext() {
        return this;
    }


}
