/*
 * Runs a two-entry password setup screen, with the custom unlock view reporting each completed
 * entry to this activity as its listener. The first entry is remembered and the second is compared
 * with it. A match saves the password to the cache and finishes the screen half a second later
 * through a handler. A mismatch resets the count and the stored entry and shakes the prompt and
 * lock icon so the user starts over.
 */
package com.daldetix.notebook.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.daldetix.libads.AdBase;
import com.daldetix.notebook.R;
import com.daldetix.notebook.util.CacheUtils;
import com.daldetix.notebook.view.password.ChangeIosUnlockPasswordView;

public class ChangePassWordAcitviy extends AdBase implements ChangeIosUnlockPasswordView.OnPasswordListener {
    Intent intent = getIntent();
    ImageView suo;
    TextView passwordToggle;
    LinearLayout iconImage;
    ChangeIosUnlockPasswordView IosUnlockPasswordView;
    private int num = 0;
    private String oldt = " ";
    private String newt = " ";
    /**
     * Built on the constructing thread's looper; message 0 finishes the activity, which delays
     * closing after a successful save.
     */
    private Handler start = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                finish();

            }
            super.handleMessage(msg);
        }
    };
    private MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        ButterKnife.bind(this);
        // Registers this activity so the unlock view's back and result callbacks arrive here.
        IosUnlockPasswordView.setOnPasswordListener(this);

        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarDarkFont(true)
                .transparentStatusBar()  //透明状态栏
                .transparentNavigationBar()
                .transparentBar()             //透明状态栏和导航栏
                .init();

    }

    @Override
    public void onListenerBack(boolean Onclick) {
        finish();
    }

    @Override
    public void onListenerPasswordResult(String password, boolean Run) {

        // Only the first entry of a round is kept as the reference value, while num is still 0.
        if (num < 1) {
            oldt = password;
        }


        ++num;
        IosUnlockPasswordView.mPassword_input = "";


        passwordToggle.setText(R.string.password_again);
        // Only the second entry triggers the check: entering 1234 then 1234 saves it under the key
        // my_password, while 1234 then 4321 resets num to 0 so the next entry becomes the new
        // reference.
        if (num == 2) {
            if (oldt.equals(password)) {

                passwordToggle.setText(R.string.set_success);
                CacheUtils.setString(this, "my_password", password);
                start.sendEmptyMessageDelayed(0, 500);
            } else {
                passwordToggle.setText(R.string.re_enter);
                oldt = " ";
                newt = " ";
                num = 0;
                // Decaying left-right offsets over one second give a shake, and the lock icon uses
                // smaller amplitudes than the text.
                ObjectAnimator oa = ObjectAnimator.ofFloat(passwordToggle, "translationX", -25, 25, -15, 15, -10, 10, 0);
                oa.setDuration(1000);//执行时间
                oa.start();
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(suo, "translationX", -20, 20, -10, 10, -5, 5, 0);
                oa2.setDuration(1000);//执行时间
                oa2.start();
            }
        }


    }


}
