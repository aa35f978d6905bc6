/*
 * A lazily created shared instance whose ShowToask shows a short toast with a mark in front of the
 * message.
 */
package com.daldetix.notebook.util.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; kind "s" marks a success with "✓ ", kind "e" an error with "✗ ".
 */
public class mTests {
    public static mTests mTests;

    public static mTests getTests() {
        if (mTests == null) {
            mTests = new mTests();
        }
        return mTests;
    }

    public void ShowToask(String message, String kind, Context context) {
        // Only "e" gives the error mark. Any other kind, including null, gets the success mark.
        String mark = "e".equals(kind) ? "✗ " : "✓ ";
        Toast.makeText(context, mark + message, Toast.LENGTH_SHORT).show();
    }
}
