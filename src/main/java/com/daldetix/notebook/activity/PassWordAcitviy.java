/*
 * Serves as a lock screen. On creation it finishes the live MainActivity instance, if any, and
 * registers itself as the listener of the password view. A verified password shows a confirmation,
 * and after a 500 ms delay opens HomeActivity and closes this screen; a wrong one shows an error
 * and shakes the text and the lock icon. The back callback just finishes, and every finish and
 * start uses the same custom transition.
 */
package com.daldetix.notebook.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.daldetix.libads.AdBase;
import com.daldetix.notebook.HomeActivity;
import com.daldetix.notebook.MainActivity;
import com.daldetix.notebook.R;
import com.daldetix.notebook.view.password.IosUnlockPasswordView;

public class PassWordAcitviy extends AdBase implements IosUnlockPasswordView.OnPasswordListener {
    LinearLayout iconImage;
    ImageView suo;
    IosUnlockPasswordView IosUnlockPasswordView;
    TextView passwordToggle;
    private MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        // Any exception raised while finishing the other activity is ignored, so the lock screen
        // still starts.
        try {
            if (MainActivity.mainActivity != null && !MainActivity.mainActivity.isFinishing()) {
                MainActivity.mainActivity.finish();
            }
        } catch (Exception e) {

        }
        IosUnlockPasswordView.setOnPasswordListener(this);
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .transparentNavigationBar()
                .transparentBar()
                .init();
    }

    @Override
    public void onListenerBack(boolean verified) {
        finish();
    }

    /**
     * Set to false after the first verified result, so that later matches while the 500 ms delay
     * is pending schedule no second launch.
     */
    private boolean isstart = true;


    /**
     * Created on the main thread during field initialisation, so messages are handled there;
     * message 0 opens HomeActivity and closes this screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler start = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                startActivity(new Intent(PassWordAcitviy.this, HomeActivity.class));
                finish();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onListenerPasswordResult(String password, boolean verified) {
        if (verified) {
            if (isstart) {
                passwordToggle.setText(R.string.The_password_is_correct);

                start.sendEmptyMessageDelayed(0, 500);
                isstart = false;
            }
        } else {
            passwordToggle.setText(R.string.Password_error);
            // The offsets shrink toward 0 over one second, giving a damped shake that leaves the
            // view where it started; the text swings 25 pixels and the icon 20.
            ObjectAnimator objectAnimatorText = ObjectAnimator.ofFloat(passwordToggle, "translationX", -25, 25, -15, 15, -10, 10, 0);
            objectAnimatorText.setDuration(1000);
            objectAnimatorText.start();
            ObjectAnimator objectAnimatorIcon = ObjectAnimator.ofFloat(suo, "translationX", -20, 20, -10, 10, -5, 5, 0);
            objectAnimatorIcon.setDuration(1000);
            objectAnimatorIcon.start();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.ios_in_window, R.anim.ios_out_window);
    }

    /**
     * Overriding finish applies the transition on every path that closes the screen, including
     * onListenerBack and the delayed launch.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.ios_in_window, R.anim.ios_out_window);
    }
}
