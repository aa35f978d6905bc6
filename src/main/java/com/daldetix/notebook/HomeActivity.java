/*
 * Main screen of the notebook: a tab strip over a pager holding a notes fragment and an agency
 * fragment, shortcut rows that open the notes list or settings, an overflow popup menu and a
 * floating add button. onCreate binds the views, builds the pager and popup, finishes the splash
 * activity through its static field, may refetch the remote ad flags, may show a rating dialog and
 * styles the status bar. On the first tab the add button plays a circular reveal before opening
 * the editor, and on other tabs it asks the agency fragment for its dialog. onResume plays the
 * reverse animation when a shared flag requests it.
 */
package com.daldetix.notebook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.daldetix.libads.AdBase;
import com.daldetix.libads.AdUtils;
import com.daldetix.libads.adMutils;
import com.daldetix.libads.admob.JsonUtil;
import com.daldetix.libads.admob.bean.adBean;
import com.daldetix.libads.app;
import com.daldetix.libads.mContents;
import com.daldetix.notebook.activity.Editor_Activity;
import com.daldetix.notebook.activity.Notes_Activity;
import com.daldetix.notebook.activity.Seting_Activity;
import com.daldetix.notebook.activity.fragment.Agency_Fragment;
import com.daldetix.notebook.activity.fragment.Notes_Fragment;
import com.daldetix.notebook.adapter.Fragment1PagerAdapter;
import com.daldetix.notebook.util.CacheUtils;
import com.daldetix.notebook.util.FabAnimationUtils;
import com.daldetix.notebook.util.RateDialog;
import com.daldetix.notebook.util.mC;
import com.daldetix.notebook.view.CircularRevealView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Random;

import okhttp3.Call;

public class HomeActivity extends AdBase implements Notes_Fragment.showOrHith {

    /**
     * Popup menu content, inflated once in CreateAdd and handed to a new popup on every tap of
     * addMore.
     */
    private View ContentView;


    /**
     * The package-private view fields are written by HomeActivity$$ViewBinder during
     * ButterKnife.bind. Their names and types must match what the binder assigns, and they are
     * null again after unbind.
     */
    TextView topTXt;
    TextView allnoteNum;
    TextView allnoteTimes;
    TextView allcollentionNum;
    TextView alldelNum;
    TextView allsetNum;
    ImageView addMore;

    private Notes_Fragment notes_fragment;
    private Agency_Fragment agency_fragment;
    private Fragment1PagerAdapter fragment1PagerAdapter;
    LinearLayout topPanel;
    ImageView noteIcon;
    ImageView nextIcon;
    LinearLayout goAllnote;
    ImageView timesIcon;
    LinearLayout goAlltimes;
    ImageView likeIcon;
    LinearLayout goAllcollection;
    ImageView delIcon;
    LinearLayout goAlldel;
    ImageView setIcon;
    LinearLayout goAllset;
    ImageButton addNote;
    TabLayout mainTab;
    ViewPager mainViewpager;
    LinearLayout homeShowOrHint;
    /**
     * Stays false until the first onResume that finds the shared resume-animation flag set. That
     * visit only arms it, and later visits play the animation.
     */
    private boolean IsShowAnim = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must happen between setContentView and GetInto, because GetInto uses
        // mainViewpager, mainTab and addMore straight away.
        ButterKnife.bind(this);

        GetInto();

        // The splash screen publishes itself in a static field, and finishing it here keeps it out
        // of the back stack. Any failure is ignored so the home screen still opens.
        try {
            if (MainActivity.mainActivity != null) {
                if (!MainActivity.mainActivity.isFinishing()) {
                    MainActivity.mainActivity.finish();
                }
            }
        } catch (Exception e) {

        }

        // The splash request marks ads as started only after a successful fetch with ads enabled.
        // A failed or disabled result therefore makes this screen request the ad flags again.
        try {
            //广告尚未启动时重新获取广告配置
            if (!adMutils.getIntance().isStartAds()) {
                getData(mContents.Url);
            }
        } catch (Exception e) {
        }

        getGood();
        revealView = findViewById(R.id.reveal);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .transparentBar()
                .init();

    }

    /**
     * @param url 此处是保存广告信息的服务器地址
     */
    private void getData(String url) {
        //服务器上保存着广告信息
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Copies the four flags from the parsed response into the adMutils singleton and
                // initializes AdUtils only when the master flag is on. Unlike the splash version,
                // this one does not set the started flag.
                adBean adbean = JsonUtil.parseJsonToBean(response, adBean.class);
                adMutils.getIntance().setOpenAds(adbean.isOpenAds());
                adMutils.getIntance().setOpenHengfuAd(adbean.isOpenHengfuAd());
                adMutils.getIntance().setOpenChapinAd(adbean.isOpenChapinAd());
                adMutils.getIntance().setOpenYuanshengAd(adbean.isOpenYuanshengAd());
                if (adMutils.getIntance().isOpenAds()) {
                    AdUtils.getInstance().init(app.application);
                }
            }
        });
    }

    public void GetInto() {
        notes_fragment = new Notes_Fragment();


        notes_fragment.setHomeSHowOrHith(this::showOrHith);

        agency_fragment = new Agency_Fragment();

        fragment1PagerAdapter = new Fragment1PagerAdapter(this, getSupportFragmentManager(), notes_fragment, agency_fragment);
        // A limit of five keeps that many pages on each side of the current one alive, so the two
        // fragments given to the adapter are not torn down when the user switches tabs.
        this.mainViewpager.setOffscreenPageLimit(5);
        this.mainViewpager.setAdapter(fragment1PagerAdapter);
        this.mainTab.setupWithViewPager(this.mainViewpager);
        // setupWithViewPager creates one tab per adapter page. The loop then swaps in the
        // adapter's custom tab view, adding a tab first if getTabAt returned null.
        for (int i = 0; i < this.mainTab.getTabCount(); i++) {
            TabLayout.Tab tabAt = this.mainTab.getTabAt(i);
            View tabCustim = this.fragment1PagerAdapter.getTabCustomView(i, this.mainTab);
            if (tabAt == null) {
                tabAt = this.mainTab.newTab();
                this.mainTab.addTab(tabAt);
            }

            tabAt.setCustomView(tabCustim);

        }
        CreateAdd();
    }


    /**
     * Unless the cached rating flag is true, this draws a number from 0 to 299 and shows the
     * rating dialog when the number equals one of the 21 listed values. That gives a 21 in 300
     * (7%) chance on each creation; for example, a draw of 123 shows the dialog and 124 does not.
     */
    private void getGood() {
        if (!CacheUtils.getBoolean(this, "Contents.HAO_PING_ZHI_CHI", false)) {
            testRandom2();
            if (randomValue == 26 || randomValue == 68
                    || randomValue == 53
                    || randomValue == 79
                    || randomValue == 22
                    || randomValue == 66
                    || randomValue == 6
                    || randomValue == 8
                    || randomValue == 88
                    || randomValue == 33
                    || randomValue == 123
                    || randomValue == 62
                    || randomValue == 24
                    || randomValue == 54
                    || randomValue == 28
                    || randomValue == 99
                    || randomValue == 56
                    || randomValue == 76
                    || randomValue == 34
                    || randomValue == 78
                    || randomValue == 45
            ) {
                new RateDialog(HomeActivity.this).show();
            }
        }
    }

    private int randomValue;

    /**
     * The loop body runs once, so randomValue ends up as a single draw from nextInt(300).
     */
    private void testRandom2() {
        Random random = new Random();
        for (int i = 0; i < 1; i++) {
            randomValue = random.nextInt(300);
        }
    }


    /**
     * Shared by the five row layouts and the add button through the binder's listeners; ids not
     * listed have no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_allnote:
                mStartActivity("allnotes");
                break;
            case R.id.go_alltimes:
                mStartActivity("timesnotes");
                break;
            case R.id.go_allcollection:
                mStartActivity("colnotes");
                break;
            case R.id.go_alldel:
                mStartActivity("delnotes");
                break;
            case R.id.go_allset:
                startActivity(new Intent(this, Seting_Activity.class));
                break;
            // On tab 0, the 'haveAnim' preference (default true) decides whether the editor opens
            // after the reveal animation or directly. Any other tab shows the agency fragment's
            // add dialog instead.
            case R.id.add_note:
                switch (mainTab.getSelectedTabPosition()) {
                    case 0:
                        if (CacheUtils.getBoolean(getContext(), "haveAnim", true)) {
                            launchPowerMenu(addNote, R.color.main_color, true, false);
                        } else {
                            startActivity(new Intent(HomeActivity.this, Editor_Activity.class));
                        }
                        break;
                    default:
                        if (agency_fragment != null) {
                            agency_fragment.showAddAgencyDialog();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Opens Notes_Activity with the list kind in the 'type' extra. Callers pass allnotes,
     * timesnotes, colnotes or delnotes, and the popup menu reuses the last two.
     */
    private void mStartActivity(String data) {
        Intent intent = new Intent(this, Notes_Activity.class);
        intent.putExtra("type", data);
        startActivity(intent);
    }


    private void SetNoteNums() {
        mC.getmC().isChangeData = false;

    }

    /**
     * Runs only when 'haveAnim' is on and the shared HomeOnResumeAnim flag is set. The flag is
     * cleared first, so one request plays the animation at most once, and the first request after
     * creation only sets IsShowAnim. HomeBlackColor is passed with isColor true, so it is treated
     * as a color value rather than a resource id.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CacheUtils.getBoolean(getContext(), "haveAnim", true)) {
            if (mC.getmC().HomeOnResumeAnim) {
                try {
                    mC.getmC().HomeOnResumeAnim = false;
                    if (IsShowAnim) {
                        launchPowerMenu(addNote, mC.getmC().HomeBlackColor, false, true);
                    } else {
                        IsShowAnim = true;
                    }
                } catch (Exception e) {

                }

            }
        }
    }


    //------------------处理动画效果------------------------

    private View selectedView;
    private CircularRevealView revealView;

    /**
     * @param view
     * @param color
     * @param launchMenu
     */
    public void launchPowerMenu(View view, int color, boolean launchMenu, boolean isColor) {

        // isColor says whether color already holds a color value or is a resource id to resolve;
        // primary is used only by the reveal branch.
        final int primary;
        if (isColor) {
            //直接使用传入的颜色值
            primary = color;
        } else {
            //由颜色资源获取颜色值
            primary = getPrimaryColor(color);
        }


        Point location = getLocationInView(revealView, view);
        // Opening runs revealView.reveal from the button center with primary, half the button
        // height and 370 ms, while the button scales out over 400 ms; the editor starts only when
        // the scale-out ends. Closing runs revealView.hide with the transparent color_t, the color
        // argument and a sixth of the button height, then scales the button back in over 500 ms.
        if (launchMenu) {
            //视图点击显现出来
            revealView.reveal(location.x,
                    location.y,
                    primary,
                    view.getHeight() / 2,
                    370,
                    null);
            //视图消失
            FabAnimationUtils.scaleOut(view, 400, new FabAnimationUtils.ScaleCallback() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {
                    startActivity(new Intent(HomeActivity.this, Editor_Activity.class));
                }
            });
        } else {
            //透明色消失变成主色
            revealView.hide(location.x,
                    location.y,
                    getNoneColor(R.color.color_t),
                    color,
                    view.getHeight() / 6,
                    370,
                    null);
            //视图重新显现
            FabAnimationUtils.scaleIn(view, 500, new FabAnimationUtils.ScaleCallback() {
                @Override
                public void onAnimationStart() {
                }

                @Override
                public void onAnimationEnd() {

                }
            });

        }
    }

    /**
     * Converts both screen positions into an offset from src to target's center. For example, src
     * at (0, 100) and a 160 by 160 target at (900, 1700) give (900 + 80, 1600 + 80) = (980, 1680).
     */
    private Point getLocationInView(View src, View target) {
        final int[] l0 = new int[2];
        src.getLocationOnScreen(l0);

        final int[] l1 = new int[2];
        target.getLocationOnScreen(l1);

        l1[0] = l1[0] - l0[0] + target.getWidth() / 2;
        l1[1] = l1[1] - l0[1] + target.getHeight() / 2;

        return new Point(l1[0], l1[1]);
    }

    private int getPrimaryColor(int index) {
        return getResources().getColor(index);
    }

    private int getNoneColor(int color) {
        return getResources().getColor(color);
    }


    private CustomPopWindow mCustomPopWindow;

    private void CreateAdd() {
        ContentView = getLayoutInflater().inflate(R.layout.dir_dialog_layout_pop, null);

        addMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.anim_small);
                addMore.startAnimation(animation);

                // A view can have only one parent, and an earlier popup may leave the content
                // attached to its container. The content is detached first, because adding a view
                // that is still attached would throw.
                ViewGroup decorView = (ViewGroup) ContentView.getParent();
                if (decorView != null) {
                    decorView.removeView(ContentView);
                }
                // A new popup is built on each tap and kept in mCustomPopWindow so the menu
                // listener can dismiss it. It is anchored under addMore, 15 pixels lower.
                if (addMore.getVisibility() == View.VISIBLE) {

                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                            .setView(ContentView)
                            .enableBackgroundDark(true)
                            .setBgDarkAlpha(4.5f)
                            .create()
                            .showAsDropDown(addMore, 0, 15);
                }

            }
        });
        handleLogic(ContentView);
    }

    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all four menu items: it dismisses the popup first, then acts
                // on the item's id.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.m_seting:
                        startActivity(new Intent(HomeActivity.this, Seting_Activity.class));
                        break;
                    case R.id.m_iscoll:
                        mStartActivity("colnotes");
                        break;
                    case R.id.m_del:
                        mStartActivity("delnotes");
                        break;
                    case R.id.m_good:
                        new RateDialog(HomeActivity.this).show();
                        break;
                }
            }
        };
        contentView.findViewById(R.id.m_seting).setOnClickListener(listener);
        contentView.findViewById(R.id.m_iscoll).setOnClickListener(listener);
        contentView.findViewById(R.id.m_del).setOnClickListener(listener);
        contentView.findViewById(R.id.m_good).setOnClickListener(listener);
    }

    /**
     * Called by Notes_Fragment. Passing false uses GONE, so the panel gives up its layout space.
     */
    @Override
    public void showOrHith(boolean flag) {
        if (flag) {
            homeShowOrHint.setVisibility(View.VISIBLE);
        } else {
            homeShowOrHint.setVisibility(View.GONE);
        }
    }

    /**
     * Activity has no getContext method, so this returns the activity itself for preference
     * lookups and the popup builder.
     */
    private Context getContext() {
        return HomeActivity.this;
    }
}
