/*
 * Dialog showing a text message, built through LoadingDialogBuilder. The builder inflates
 * dialog_loading, applies a fixed theme, and sets whether the message shows and how the dialog can
 * be cancelled. By default the message is shown, the dialog can be cancelled, and touching outside
 * does not cancel it.
 */
package com.daldetix.libads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    /**
     * A static field shared by all instances; only the one-argument constructor changes it,
     * setting it to null.
     */
    private static String m_agms = "m_agms";

    public LoadingDialog(Context context) {
        super(context);
        m_agms = null;
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class LoadingDialogBuilder {

        private Context context;
        private String message;
        private boolean isShowMessage = true;
        private boolean isCancelable = true;
        private boolean isCancelOutside = false;

        public LoadingDialogBuilder(Context context) {
            this.context = context;
        }

        public LoadingDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialogBuilder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public LoadingDialogBuilder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public LoadingDialogBuilder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        /**
         * Each call inflates a new view and builds a new dialog, so one builder can produce
         * several dialogs.
         */
        public LoadingDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_loading, null);
            // Uses the two-argument constructor, so m_agms is left unchanged.
            LoadingDialog dialog = new LoadingDialog(context, R.style.cn_hs_RdInfqtlXydqj);
            TextView msgText = view.findViewById(R.id.tipTextView);
            if (isShowMessage) {
                // The message field, null unless setMessage was called, is passed to the text view
                // as is.
                msgText.setText(message);
            } else {
                // Uses GONE rather than INVISIBLE so the hidden text takes up no space in the
                // layout.
                msgText.setVisibility(View.GONE);
            }
            dialog.setContentView(view);
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
