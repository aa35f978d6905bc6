/*
 * Splash screen: it records itself in a static field, requests the remote ad flags and animates a
 * text path. When the path animation ends, it opens the password screen if the 'havePassword'
 * preference is true and the home screen otherwise. HomeActivity later finishes this screen
 * through the static field.
 */
package com.daldetix.notebook;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Path;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.daldetix.libads.AdUtils;
import com.daldetix.libads.adMutils;
import com.daldetix.libads.admob.JsonUtil;
import com.daldetix.libads.admob.bean.adBean;
import com.daldetix.libads.app;
import com.daldetix.libads.mContents;
import com.daldetix.notebook.activity.PassWordAcitviy;
import com.daldetix.notebook.util.CacheUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import yanzhikai.textpath.AsyncTextPathView;
import yanzhikai.textpath.PathAnimatorListener;

public class MainActivity extends AppCompatActivity {

    private AsyncTextPathView mAsyncTextPathView;
    /**
     * Set in onCreate so HomeActivity can finish the splash once it has taken over.
     */
    public static MainActivity mainActivity=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainActivity=this;
        // The request starts before the animation, so it can complete while the path is drawing.
        getData(mContents.Url);
        mAsyncTextPathView=findViewById(R.id.atpv_1);
        mAsyncTextPathView.startAnimation(0,1);
        mAsyncTextPathView.setAnimatorListener(new Listener());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .transparentBar()
                .init();

    }

    @Override
    protected void onDestroy() {
        // Home finishes this screen through the static field; once it is gone the field lets go.
        if (mainActivity == this) mainActivity = null;
        super.onDestroy();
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
                // The started flag is set only when ads are enabled and initialized. HomeActivity
                // checks this flag to decide whether to fetch again.
                adBean adbean = JsonUtil.parseJsonToBean(response, adBean.class);
                adMutils.getIntance().setOpenAds(adbean.isOpenAds());
                adMutils.getIntance().setOpenHengfuAd(adbean.isOpenHengfuAd());
                adMutils.getIntance().setOpenChapinAd(adbean.isOpenChapinAd());
                adMutils.getIntance().setOpenYuanshengAd(adbean.isOpenYuanshengAd());
                if(adMutils.getIntance().isOpenAds()){
                    AdUtils.getInstance().init(app.application);
                    adMutils.getIntance().setStartAds(true);
                }
            }
        });
    }

    /**
     * Only the end of the path animation is handled. This activity is not finished here;
     * HomeActivity finishes it when it is created.
     */
    public  class Listener extends PathAnimatorListener
    {
        @Override
        public void onAnimationEnd(Animator animation) {
            if(CacheUtils.getBoolean(MainActivity.this,"havePassword",false)){
                startActivity(new Intent(MainActivity.this,PassWordAcitviy.class));
            }else{
                startActivity(new Intent(MainActivity.this,HomeActivity.class));
            }

        }

    }

    //测试画Path
    class TestPath extends Path
    {

        public TestPath()
        {
            init();
        }
        /**
         * Adds three circles centered at (50, 50) with radii 25, 15 and 5 and alternating
         * directions, then a line from the center to (100, 100).
         */
        private void init()
        {
                addCircle(50f,50f,25f, Direction.CCW);
                addCircle(50f,50f,15f, Direction.CW);
                addCircle(50f,50f,5f, Direction.CCW);
                moveTo(50f,50f);
                lineTo(100f,100f);
        }
    }

}
