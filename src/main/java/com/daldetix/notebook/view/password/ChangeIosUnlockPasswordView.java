/*
 * Collects up to four digits and hands every complete entry to the listener with verified set to
 * true, without comparing it with anything. The owner's callback decides what the entry means and
 * may reset mPassword_input. The dots are redrawn after that callback, so they show whatever state
 * the owner left.
 */
package com.daldetix.notebook.view.password;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Keypad for setting a password. Every complete entry is reported as it is; the owner clears
 * mPassword_input in the callback to start the next entry, and the dots then show that state.
 */
public class ChangeIosUnlockPasswordView extends PasswordKeypad {

    public interface OnPasswordListener {
        void onListenerBack(boolean b);

        void onListenerPasswordResult(String password, boolean verified);
    }

    /**
     * The digits entered so far.
     */
    public String mPassword_input = "";
    private OnPasswordListener mListener;

    public ChangeIosUnlockPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        mListener = listener;
    }

    @Override
    void onDigit(String digit) {
        // Digits past the fourth are dropped, so the entry never grows beyond CODE_LENGTH.
        if (mPassword_input.length() < CODE_LENGTH) {
            mPassword_input = mPassword_input + digit;
        }
        showDots(mPassword_input.length());
        // If the owner leaves the entry full, each further digit tap reports the same four digits
        // again, because the length stays at CODE_LENGTH.
        if (mPassword_input.length() == CODE_LENGTH) {
            mListener.onListenerPasswordResult(mPassword_input, true);
            // Drawn again because the callback may have cleared or changed mPassword_input.
            showDots(mPassword_input.length());
        }
    }

    @Override
    void onDelete() {
        if (mPassword_input.length() > 0) {
            mPassword_input = mPassword_input.substring(0, mPassword_input.length() - 1);
        }
        // Deleting from an empty entry just redraws four hollow dots.
        showDots(mPassword_input.length());
    }

    @Override
    void onBack() {
        mListener.onListenerBack(true);
    }
}
