/*
 * Builds two dialogs whose image view shows a blurred snapshot made by BlurUtil from an activity.
 * delDialog returns an unshown confirm dialog with cancel and yes buttons that forward to the
 * caller's listeners. mdpassword shows a non-cancelable text-entry dialog at once and copies the
 * entered text into the static field t before calling the listener. getmDialog lazily creates one
 * shared instance.
 */
package com.daldetix.notebook.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldetix.notebook.R;

public class mDialog {
    public static mDialog mDialog_2;
    /**
     * Holds the text from the last confirmed mdpassword entry and starts as a single space.
     * Callers read it inside their listener or later; it is overwritten on each confirm.
     */
    public static String t = " ";
    public static mDialog getmDialog() {
        if (mDialog_2 == null) {
            mDialog_2 = new mDialog();
        }
        return mDialog_2;
    }

    /**
     * The caller must show and dismiss the returned dialog, because neither button closes it. A
     * null listener makes its button do nothing.
     */
    public Dialog delDialog(String text, Context context, final View.OnClickListener l1, final View.OnClickListener l2, Activity activity) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_del);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.IosDialogAnim);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.ic_t);
        ImageView bg = dialog.findViewById(R.id.bg);
        // context owns the dialog, while activity supplies both the resources and the blur source.
        bg.setImageDrawable(new BitmapDrawable(activity.getResources(), BlurUtil.getBlurBackgroundDrawer(activity)));
        TextView text1 = dialog.findViewById(R.id.text);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView yes = dialog.findViewById(R.id.yes);
        text1.setText(text);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (l1 != null) l1.onClick(view);
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (l2 != null) l2.onClick(view);
            }
        });
        return dialog;

    }

    public void mdpassword(Context context,final String t1,final View.OnClickListener l, Activity activity) {
        final  Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_rite);
        dialog.getWindow().setBackgroundDrawableResource(R.color.touming);
        dialog.getWindow().setWindowAnimations(R.style.IosDialogAnim);
        TextView t11 = dialog.findViewById(R.id.t1);
        t11.setText(t1);
        final EditText password = dialog.findViewById(R.id.e1);
        ImageView bg = dialog.findViewById(R.id.bg);
        bg.setImageDrawable(new BitmapDrawable(activity.getResources(), BlurUtil.getBlurBackgroundDrawer(activity)));
        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // t is set before the listener runs so the listener can read it; the dialog is
                // dismissed only after the listener returns.
                t = password.getText().toString();
                if (l != null) l.onClick(view);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Back presses do not close it; only the yes or no buttons do.
        dialog.setCancelable(false);
        dialog.show();
    }
}
