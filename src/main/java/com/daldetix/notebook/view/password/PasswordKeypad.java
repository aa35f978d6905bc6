/*
 * Builds its whole view tree in the constructor: a row of CODE_LENGTH dot TextViews, then four
 * rows of three equal-width buttons taken from KEYS. A button's click is routed by its label to
 * onBack, onDelete or onDigit. Subclasses implement these, keep the entered digits themselves and
 * call showDots with their own count. The keypad holds no entry state of its own.
 */
package com.daldetix.notebook.view.password;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shared look of the two password views: a row of dots for the digits entered so far and a
 * numeric keypad below it. Each key is a plain Button whose text is the digit, "Delete" or "Back";
 * the subclass decides what a key does.
 */
abstract class PasswordKeypad extends LinearLayout {

    /**
     * Length of a complete code.
     */
    static final int CODE_LENGTH = 4;

    /**
     * The labels double as dispatch values: the click handler compares against "Back" and
     * "Delete", so changing a label here means changing those checks too.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"Back", "0", "Delete"}
    };

    /**
     * One view per code position; sizing by CODE_LENGTH keeps showDots' indexing in range.
     */
    private TextView[] dots = new TextView[CODE_LENGTH];

    PasswordKeypad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout dotRow = new LinearLayout(context);
        dotRow.setOrientation(HORIZONTAL);
        dotRow.setGravity(Gravity.CENTER);
        int dotPadding = dp(8);
        for (int i = 0; i < CODE_LENGTH; i++) {
            dots[i] = new TextView(context);
            dots[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            dots[i].setTextColor(Color.parseColor("#333333"));
            dots[i].setPadding(dotPadding, dotPadding, dotPadding, dotPadding);
            dotRow.addView(dots[i]);
        }
        addView(dotRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (String[] keyRow : KEYS) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (final String key : keyRow) {
                Button button = new Button(context);
                button.setText(key);
                // Without this the theme may show the labels in capitals; the text compared in
                // onClick is key, not the shown text.
                button.setAllCaps(false);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                button.setTextColor(Color.parseColor("#333333"));
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // key is captured per button, so each listener knows its own label.
                        if ("Back".equals(key)) {
                            onBack();
                        } else if ("Delete".equals(key)) {
                            onDelete();
                        } else {
                            onDigit(key);
                        }
                    }
                });
                // Width 0 with weight 1 splits every row into three equal columns, each 64dp high.
                row.addView(button, new LayoutParams(0, dp(64), 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // All dots start hollow, before any subclass code runs.
        showDots(0);
    }

    /**
     * Fills the first {@code count} dots and leaves the rest hollow.
     */
    void showDots(int count) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // A count above CODE_LENGTH fills every dot; zero or less leaves them all hollow.
            dots[i].setText(i < count ? "\u25CF" : "\u25CB");
        }
    }

    private int dp(int value) {
        // Converts dp to pixels rounded to the nearest one; dp(8) at density 1.5 is 12.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    abstract void onDigit(String digit);

    abstract void onDelete();

    abstract void onBack();
}
