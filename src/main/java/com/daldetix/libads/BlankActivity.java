/*
 * Short-lived activity that shows a blank layout and closes itself after
 * AdmobLevelManager.noclicktimes seconds, or straight away when that value is zero. Pressing back
 * also closes it.
 */
package com.daldetix.libads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.daldetix.libads.admob.AdmobLevelManager;

//点击跳转Activity
public class BlankActivity extends Activity implements View.OnTouchListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);

        int noclicktime = AdmobLevelManager.noclicktimes;
        // With zero it finishes at once; the delayed finish is still posted, but the isFinishing
        // check makes it do nothing.
        if(noclicktime==0) {
            if(!isFinishing()) {
                finish();
            }
        }
        // The delay is noclicktime converted from seconds to milliseconds; for example, 3 gives
        // 3000 ms.
        Handler mHandler = new Handler();
        //延迟noclicktime秒
        mHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    if(!isFinishing()) {
                        finish();           //Activity退出销毁
                    }
                }catch (Exception e){}
            }
        }, noclicktime*1000);

    }

    public void onBackPressed()
    {
        try {
            if(!isFinishing()) {
                finish();           //Activity退出销毁
            }
        }catch (Exception e){}
    }

    /**
     * Returns true, so any view using this listener consumes every touch it receives.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }


}
