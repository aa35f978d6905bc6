/*
 * Stand-in for the unserved library CustomPopwindow (com.example.zhouwei.library): a builder over
 * android.widget.PopupWindow. The popup wraps its content view, takes focus and is dismissed by a
 * touch outside or the back key. With the dark background on, the activity window's alpha is set
 * to the given value (0.7 when it lies outside 0..1) while the popup is shown, and back to 1 when
 * it is dismissed.
 */
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopWindow {

    private static final float DEFAULT_ALPHA = 0.7f;

    private final Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private boolean mIsBackgroundDark;
    private float mBgDarkAlpha;
    private Window mWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mIsBackgroundDark && mContext instanceof Activity) {
            float alpha = (mBgDarkAlpha < 0 || mBgDarkAlpha > 1)
                    ? DEFAULT_ALPHA : mBgDarkAlpha;
            mWindow = ((Activity) mContext).getWindow();
            setWindowAlpha(alpha);
        }
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private PopupWindow build() {
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mWindow != null) {
                    setWindowAlpha(1f);
                    mWindow = null;
                }
            }
        });
        return mPopupWindow;
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = alpha;
        mWindow.setAttributes(params);
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.mIsBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mCustomPopWindow.mBgDarkAlpha = darkValue;
            return this;
        }

        public CustomPopWindow create() {
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}
