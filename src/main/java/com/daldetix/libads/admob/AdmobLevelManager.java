/*
 * Manages full-screen interstitial ads from two sources. One source is an ordered group of ad unit
 * ids, loaded as a fallback chain. The other is a single separate unit (level_all). Callers set
 * the context and ids, then Load_Ad starts both loads. loadAd(int) walks the group, moving on when
 * a unit fails or its 30-second timer fires, and records the bean that finished loading in
 * loadedAd. The showAd overloads check a time gap and show a loading dialog, then hand off after a
 * short delay to showAdNoLoading, which shows and consumes the ready ad.
 */
package com.daldetix.libads.admob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daldetix.libads.BlankActivity;
import com.daldetix.libads.LoadingDialog;
import com.daldetix.libads.admob.bean.InterstitialAdBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdmobLevelManager {
    /**
     * Single shared instance, created on the first getinstance call and never replaced afterwards.
     */
    static AdmobLevelManager admobLevelManager;
    Context mContext;
    List<String> levelgroup;
    String level_all;
    List<InterstitialAdBean> adList;
    /**
     * loadedAd points at whichever group bean last finished loading; ad_all holds the separately
     * configured unit.
     */
    InterstitialAdBean ad_all,loadedAd;
    int timeOutSeconds = 30;
    /**
     * Timeout task of the most recent group request; the load callbacks cancel it only while it
     * has not yet fired.
     */
    Runnable mRunnable;
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * When above zero, showAdNoLoading starts BlankActivity 100 ms after each interstitial is
     * shown.
     */
    public static int noclicktimes = 0;
    /**
     * Minimum gap in ms between shows, measured from showTime; showAd(Activity) resets it to 100
     * on every call, and the listener overload does so only when it is zero.
     */
    int ad_show_interval = 3000;
    /**
     * Time in ms of the last show started through showAd(Activity); the listener overload reads it
     * but never updates it.
     */
    long showTime = 0;

    long ad_show_delay_ms =1500;

    public static AdmobLevelManager getinstance(){
        if(admobLevelManager==null)admobLevelManager = new AdmobLevelManager();
        return admobLevelManager;
    }

    public void setContext(Context context){
        mContext = context;
    }

    /**
     * An equal list returns early, so loaded beans and their ads survive repeated configuration.
     * Any other list rebuilds adList with one fresh bean per id, in order, dropping earlier loaded
     * ads.
     */
    public void setLevelgroup(List<String> levelgroup){
        if(this.levelgroup != null && this.levelgroup.equals(levelgroup))return;
        this.levelgroup = levelgroup;
        if(adList==null){
            adList = new ArrayList<>();
        }else{
            adList.clear();
        }
        for(String item:levelgroup){
            adList.add(new InterstitialAdBean(item));
        }
    }

    public void setLevel_all(String level_all){
        // Returns early only when a bean already exists for the same id; otherwise a fresh,
        // unloaded bean replaces ad_all.
        if(ad_all!=null) if(this.level_all != null && this.level_all.equals(level_all))return;
        this.level_all = level_all;
        ad_all = new InterstitialAdBean(level_all);
    }

    public void loadAd(int index){
        if(adList==null)return;
        if(index>= adList.size())return;
        // Restarting the chain drops every pending callback on mHandler, including older timeouts
        // that would otherwise jump ahead in the new walk.
        if(index==0){
            mHandler.removeCallbacksAndMessages( null);
        }
        InterstitialAdBean bean = adList.get(index);
        // A unit already in flight or already holding an ad ends the walk here; a loaded one
        // becomes loadedAd without a new request.
        if(bean.isLoading())return;
        if(bean.isLoaded()&&bean.getAd()!=null){
            loadedAd = bean;
            return;
        }
        bean.setIsLoading();
        // Set by this unit's own timeout, so each request starts with it clear.
        final boolean[] istimeout = {false};
        InterstitialAd.load(mContext, bean.getAdId(), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        bean.setAd( interstitialAd);
                        // Reads the list at index rather than using bean; the two match unless
                        // setLevelgroup rebuilt adList meanwhile.
                        loadedAd = adList.get(index);
                        if(!istimeout[0])mHandler.removeCallbacks(mRunnable);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        bean.setAd(null);
                        if(!istimeout[0]) {
                            mHandler.removeCallbacks(mRunnable);
                            // fall through to the next ad unit in the level group
                            loadAd(index+1);
                        }
                    }
                }
                );
        // If no callback cancels it within timeOutSeconds, it marks this request timed out and
        // tries the next unit. The timed-out request's later result then no longer moves the
        // chain. For example, in group [A, B, C], A silent for 30 s leads to B being requested
        // while A may still load.
        mRunnable = () -> {
            istimeout[0] = true;
            loadAd(index+1);
        };
        mHandler.postDelayed(mRunnable,timeOutSeconds*1000);
    }

    public void loadAd(){
        if(ad_all!=null) {
            // Requests only when the unit is neither loading nor loaded; on failure the bean's ad
            // is cleared and no retry happens here.
            if(!ad_all.isLoading()&&!ad_all.isLoaded()){
                ad_all.setIsLoading();
                InterstitialAd.load(mContext, ad_all.getAdId(), new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                ad_all.setAd( interstitialAd);
                            }
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                ad_all.setAd( null);
                            }
                        });
            }
        }
    }

    public boolean showAd(Activity activity, AdListener listener){

        // Each call forces the dialog delay to 100 ms, whatever the field held before.
        ad_show_delay_ms = 100;
        if(ad_show_interval==0)ad_show_interval = 100;
        Date d = new Date();
        // For example, with a 3000 ms interval, showTime at 10,000 and now at 11,500, the gap of
        // 1,500 is too small and nothing is shown.
        if(d.getTime()-showTime<ad_show_interval){
            return false;
        }
        // Loads start only when neither source is ready; the caller gets false and can try again
        // later.
        if(loadedAd==null||!loadedAd.isLoaded()||loadedAd.getAd()==null){
            if(ad_all==null||!ad_all.isLoaded()||ad_all.getAd()==null){
                Load_Ad();
                return false;
            }
        }
        LoadingDialog dialog = new LoadingDialog.LoadingDialogBuilder(activity)
                .setMessage("Loading AD...")
                .setCancelable(false)
                .create();
        try {
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
        // After ad_show_delay_ms the dialog is dismissed and the ad shown; the listener is passed
        // on so it hears when the ad closes.
        handler.postDelayed(()->{
           try {
                dialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
           showAdNoLoading(listener,activity);
        }, ad_show_delay_ms);
        return true;
    }

    public void Load_Ad(){
        // The separate unit is requested only when its id is longer than five characters, so a
        // three-character id is skipped; the group chain always starts from index 0.
        if(ad_all!=null&&ad_all.getAdId()!=null&&ad_all.getAdId().length()>5)loadAd();
        if(adList!=null&&adList.size()>0)
            loadAd(0);
    }

    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructed
     * the instance.
     */
    Handler handler = new Handler();
    public void showAdNoLoading(AdListener listener,Activity activity){
        try {
            InterstitialAdBean bean = null;
            // Prefers the group result and falls back to the separate unit.
            if(loadedAd!=null&&loadedAd.isLoaded()&&loadedAd.getAd()!=null)bean = loadedAd;
            else {
                if(ad_all!=null&&ad_all.isLoaded()&&ad_all.getAd()!=null)bean = ad_all;
            }
            // With nothing ready, the listener is told at once that the ad closed, so callers
            // waiting on it still continue.
            if(bean==null||!bean.isLoaded()||bean.getAd()==null){
                if(listener!=null)listener.onAdClosed();
                return;
            }
            InterstitialAd ad = bean.getAd();
            // Clearing the bean's ad before showing makes the readiness checks fail for this bean
            // afterwards, so one ad object is shown at most once.
            bean.setAd(null);
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    if(listener!=null)listener.onAdClosed();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    if(listener!=null)listener.onAdClosed();
                }
            });
            ad.show(activity);
            // FLAG_ACTIVITY_NEW_TASK is set because mContext need not be an Activity; any failure
            // to start is swallowed.
            if(noclicktimes>0 && mContext!=null){
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try{
                                Intent i = new Intent(mContext,BlankActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(i);
                            }catch (Exception e){

                            }
                        }
                    }, 100);
            }
        }catch (Exception e){

        }
    }

    public boolean showAd(Activity activity){

        ad_show_delay_ms = 100;
        // Unlike the listener overload, this records showTime as soon as the time check passes,
        // even when no ad is shown.
        ad_show_interval = 100;
        Date d = new Date();
        if(d.getTime()-showTime<ad_show_interval){
            return false;
        }
        showTime = d.getTime();
        // Only the separate unit is checked here, but showAdNoLoading still shows a ready group ad
        // first.
        if(ad_all==null||ad_all.getAd()==null){
            Load_Ad();
            return false;
        }
        LoadingDialog dialog = new LoadingDialog.LoadingDialogBuilder(activity)
                .setMessage("Loading AD...")
                .setCancelable(false)
                .create();
        try {
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
                showAdNoLoading(null, activity);
            }
        }, ad_show_delay_ms);
        return true;
    }

}
