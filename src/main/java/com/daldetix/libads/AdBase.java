/*
 * Activity base class that decides, on each start, whether to show an app-open ad once it resumes.
 * It uses flags held statically in app. onStart reads and then clears app.isBecameForeground and
 * app.isRequestForeResult. onResume uses up the resulting flag once, and shows the ad only if both
 * adMutils switches are on.
 */
package com.daldetix.libads;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class AdBase extends AppCompatActivity {

    private static int adShowNum;
    /**
     * Set in onStart and cleared in onResume, so each start leads to at most one ad attempt.
     */
    private boolean showAppOpenAdWhenResume; //only while Activity is not obscured,we can show app-open ads

    @Override
    protected void onResume()
    {
        super.onResume();
        if (showAppOpenAdWhenResume){
            showAppOpenAdWhenResume = false;
            try{
                // Any exception from the switch checks or from showing the ad is swallowed, so
                // onResume still completes.
                if(adMutils.getIntance().isOpenAds()&&adMutils.getIntance().isOpenChapinAd()) {
                    app.showAppOpenAdIfAvailable();
                }
            }catch (Exception e){}
        }
    }


    @Override
    protected void onStart()
    {
        super.onStart();
        // Example: coming back from background with no pending result (isBecameForeground true,
        // isRequestForeResult false) arms the ad; any other combination disarms it.
        if (app.isRequestForeResult || !app.isBecameForeground) {
            showAppOpenAdWhenResume = false;
        } else {
            showAppOpenAdWhenResume = true;
        }
        // Both flags are reset so the next onStart only sees events that happen after this one.
        app.isBecameForeground = false;
        app.isRequestForeResult = false;
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onPause()
    {
        try{
            super.onPause();
        }catch (Exception e){}
    }

    @Override
    public void finish() {
        finishNOAd();
    }

    public void finishNOAd()
    {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        app.isBecameForeground = false;
    }
}
