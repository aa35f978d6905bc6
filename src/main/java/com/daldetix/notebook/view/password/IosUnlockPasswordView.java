/*
 * Collects four digits, then compares them with the string stored under "my_password" through
 * CacheUtils. The code and the result go to the listener, and the entry is then emptied. A wrong
 * code costs nothing but a new try: there is no count of attempts.
 */
package com.daldetix.notebook.view.password;

import android.content.Context;
import android.util.AttributeSet;

import com.daldetix.notebook.util.CacheUtils;

/**
 * Lock-screen keypad. A complete code is compared with the stored "my_password", the result is
 * reported, and the entry is cleared for another try.
 */
public class IosUnlockPasswordView extends PasswordKeypad {

    public interface OnPasswordListener {
        void onListenerBack(boolean b);

        void onListenerPasswordResult(String password, boolean verified);
    }

    private OnPasswordListener mListener;
    private String mInput = "";

    public IosUnlockPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        mListener = listener;
    }

    @Override
    void onDigit(String digit) {
        // Digits past the fourth are ignored, although in practice the entry is cleared as soon as
        // it reaches four.
        if (mInput.length() < CODE_LENGTH) {
            mInput = mInput + digit;
        }
        showDots(mInput.length());
        if (mInput.length() == CODE_LENGTH) {
            // The code is copied before the reset so the listener gets the full entry.
            String code = mInput;
            boolean verified = code.equals(CacheUtils.getString(getContext(), "my_password", ""));
            mListener.onListenerPasswordResult(code, verified);
            // Cleared only after the callback, so the next tap starts a new try and all dots go
            // hollow whatever the result.
            mInput = "";
            showDots(0);
        }
    }

    @Override
    void onDelete() {
        if (mInput.length() > 0) {
            mInput = mInput.substring(0, mInput.length() - 1);
        }
        showDots(mInput.length());
    }

    @Override
    void onBack() {
        mListener.onListenerBack(true);
    }
}
