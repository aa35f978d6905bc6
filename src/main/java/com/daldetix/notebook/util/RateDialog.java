/*
 * Shows a five-star rating dialog that sends the user either to the app's store page or to a
 * feedback form, depending on the star picked. Stars 1–3 set rate to false and show a reason radio
 * group and a text field. Stars 4–5 set rate to true and hide them. Each star click restyles the
 * higher stars and the header, reveals the feedback container through checkRateButton and checkUI,
 * then calls playAnim, which posts staggered fade and scale animations on a Handler while star
 * clicks are off. The bottom button stores a flag through CacheUtils, opens the market URI when
 * rate is true, and dismisses. onCreate must run init first, because init binds every view field
 * that onClick uses.
 */
package com.daldetix.notebook.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldetix.notebook.R;

public class RateDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "RateDialog";
    private ImageView iv_star_1, iv_star_2, iv_star_3, iv_star_4, iv_star_5;
    private TextView iv_rate;
    private Context mContext;
    /**
     * Chooses what the bottom button does: true opens the store, false only dismisses. It starts
     * true, so pressing the visible button before picking a star takes the store path.
     */
    private boolean rate;
    private RadioGroup problemRg;
    private ImageView rate_icon;
    private TextView rate_content;
    private EditText problemEt;
    private View ly_feedback;
    /**
     * Updated only by the radio group listener. Its default matches the radioBtn1 value, so it
     * holds that value even when nothing has been checked.
     */
    private String feedback = "_noteasy";
    public RateDialog(Context context) {
        super(context);
        this.mContext = context;
        rate = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Inflated with a null parent; setContentView later attaches it to the dialog window.
        View dialogView = View.inflate(mContext, R.layout.dialog_rate_feedback, null);
        dialogView.findViewById(R.id.iv_rate_close).setOnClickListener(this);
        iv_star_1 = dialogView.findViewById(R.id.iv_star_1);
        rate_icon = dialogView.findViewById(R.id.rate_icon);
        iv_star_1.setOnClickListener(this);
        iv_star_2 = dialogView.findViewById(R.id.iv_star_2);
        iv_star_2.setOnClickListener(this);
        iv_star_3 = dialogView.findViewById(R.id.iv_star_3);
        iv_star_3.setOnClickListener(this);
        iv_star_4 = dialogView.findViewById(R.id.iv_star_4);
        iv_star_4.setOnClickListener(this);
        iv_star_5 = dialogView.findViewById(R.id.iv_star_5);
        iv_star_5.setOnClickListener(this);
        iv_rate = dialogView.findViewById(R.id.txt_rate);
        iv_rate.setOnClickListener(this);
        rate_content = dialogView.findViewById(R.id.rate_content);
        problemRg = dialogView.findViewById(R.id.problemRg);
		problemEt = dialogView.findViewById(R.id.problemEt);
        ly_feedback = dialogView.findViewById(R.id.program_container);
        // The container stays hidden until the first star click, when checkUI makes it visible.
        ly_feedback.setVisibility(View.GONE);
        iv_rate.setVisibility(View.VISIBLE);
        problemRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A checked id that matches none of the three buttons leaves feedback at its
                // previous value.
                if (i == R.id.radioBtn1){
					feedback = "_noteasy";
				}else if (i == R.id.radioBtn2){
					feedback = "_manyads";
				}else if (i == R.id.radioBtn3){
					feedback = "_havebugs";
				}
			}
		});
        setContentView(dialogView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // dimAmount 0.8 darkens whatever sits behind the dialog to 80 percent.
        lp.dimAmount = 0.8f;
        dialogWindow.setGravity(Gravity.CENTER);
        // Replaces the default dialog frame with the R.color.touming resource, so only the
        // inflated layout's own background shows.
        dialogWindow.setBackgroundDrawableResource(R.color.touming);
        dialogWindow.setAttributes(lp);
        // Neither the back key nor an outside touch closes the dialog; only the close icon or the
        // bottom button does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_rate_close) {
            dismiss();

        } else if (viewId == R.id.iv_star_1) {
            // Only the stars above the clicked one are reset to rate_star_b here; animScale later
            // turns the clicked star and those below it into rate_star_a. For example, tapping
            // star 2 after star 5 resets stars 3–5 and refills 1–2.
            iv_star_2.setImageResource(R.drawable.rate_star_b);
            iv_star_3.setImageResource(R.drawable.rate_star_b);
            iv_star_4.setImageResource(R.drawable.rate_star_b);
            iv_star_5.setImageResource(R.drawable.rate_star_b);
            rate_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_view_ic_head_rate_b));
            rate = false;
            iv_rate.setText(mContext.getResources().getString(R.string.str_feedback));
            rate_content.setText(mContext.getResources().getString(R.string.feedback_content));
            checkRateButton();
            playAnim(1);

        } else if (viewId == R.id.iv_star_2) {
            iv_star_3.setImageResource(R.drawable.rate_star_b);
            iv_star_4.setImageResource(R.drawable.rate_star_b);
            iv_star_5.setImageResource(R.drawable.rate_star_b);
            rate_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_view_ic_head_rate_b));
            rate = false;
            iv_rate.setText(mContext.getResources().getString(R.string.str_feedback));
            rate_content.setText(mContext.getResources().getString(R.string.feedback_content));
            checkRateButton();
            playAnim(2);

        } else if (viewId == R.id.iv_star_3) {
            iv_star_4.setImageResource(R.drawable.rate_star_b);
            iv_star_5.setImageResource(R.drawable.rate_star_b);
            rate_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_view_ic_head_rate_b));
            rate = false;
            iv_rate.setText(mContext.getResources().getString(R.string.str_feedback));
            rate_content.setText(mContext.getResources().getString(R.string.feedback_content));
            checkRateButton();
            playAnim(3);

        } else if (viewId == R.id.iv_star_4) {
            // Star 4 takes the rate path like star 5, but keeps the feedback_content text and not
            // rate_content.
            iv_star_5.setImageResource(R.drawable.rate_star_b);
            rate = true;
            iv_rate.setText(mContext.getResources().getString(R.string.str_rate));
            rate_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_view_ic_head_rate));
            rate_content.setText(mContext.getResources().getString(R.string.feedback_content));
            checkRateButton();
            playAnim(4);

        } else if (viewId == R.id.iv_star_5) {

            rate = true;
            iv_rate.setText(mContext.getResources().getString(R.string.str_rate));
            rate_content.setText(mContext.getResources().getString(R.string.rate_content));
            checkRateButton();
            rate_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.rate_view_ic_head_rate));
            playAnim(5);

        }   else if (viewId == R.id.txt_rate) {
            // The flag is written before the branch, so the store path and the feedback path both
            // record it.
            CacheUtils.setBoolean(getContext(), "Contents.HAO_PING_ZHI_CHI", true);
            if (rate) {
                try {
                    if (isShowToast()) {
                        Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // The context is not known to be an Activity, and starting an activity
                        // from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally{
                    dismiss();
                }
            } else {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
    }

    private void checkRateButton(){
        // The null check guards calls made before init has bound the view; checkUI runs either
        // way.
        if(iv_rate != null && iv_rate.getVisibility() == View.GONE){
            iv_rate.setVisibility(View.VISIBLE);
        }
        checkUI();
    }

    private void checkUI(){
        ly_feedback.setVisibility(View.VISIBLE);
        // The reason group and the text field show only on the feedback path (rate false).
        problemRg.setVisibility(rate?View.GONE:View.VISIBLE);
        problemEt.setVisibility(rate?View.GONE:View.VISIBLE);

        try{
            // The cast assumes the button sits in a ConstraintLayout; if it does not, the
            // exception is swallowed and the margin is left as it was. The top margin is 30dp when
            // rating and 20dp when giving feedback.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_rate.getLayoutParams();
            params.topMargin = dp2px(getContext(),rate?30:20);
            iv_rate.setLayoutParams(params);
        }catch (Exception e){}

        if (!iv_rate.isShown()) {
            iv_rate.setVisibility(View.VISIBLE);
        }
    }

    //像素转换
    public static int dp2px(Context context,float dp) {
        // Scales dp by the screen density, then adds 0.5 before truncating so the result rounds to
        // the nearest pixel. For example, 30dp at density 2.625 is 78.75, plus 0.5 gives 79.25,
        // which becomes 79.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());//把dp单位转化为对应的像素值
        return (int) (px+0.5f);//返回值（转化结果）
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Created during field initialisation, so it binds to the Looper of the thread that builds the
     * dialog, normally the UI thread; the runnables run there.
     */
    private Handler handler = new Handler();
    /**
     * There is one runnable per star so each can be posted with its own delay; every one pulses
     * over 248ms.
     */
    private Runnable star1Scale = new Runnable() {
        @Override
        public void run() {
            animScale(iv_star_1, 248);
        }
    };

    private Runnable star2Scale = new Runnable() {
        @Override
        public void run() {
            animScale(iv_star_2, 248);
        }
    };

    private Runnable star3Scale = new Runnable() {
        @Override
        public void run() {
            animScale(iv_star_3, 248);
        }
    };

    private Runnable star4Scale = new Runnable() {
        @Override
        public void run() {
            animScale(iv_star_4, 248);
        }
    };

    private Runnable star5Scale = new Runnable() {
        @Override
        public void run() {
            animScale(iv_star_5, 248);
        }
    };

    private int starNum;

    /**
     * Each selected star fades over 186ms. Scaling starts at 186ms and each following star starts
     * 62ms later, so star k starts at 186+62(k-1); for k=3 that is 310. Clicks come back when the
     * last star's scale starts, not when it ends, and earlier posted runnables are not removed
     * before new ones are posted.
     */
    private void playAnim(int starNum) {

        this.starNum = starNum;

        if (starNum == 1) {

            disableClick();

            animAlpha(186, iv_star_1);

            handler.postDelayed(star1Scale, 186);

            handler.postDelayed(() -> enableClick(), 186);

        } else if (starNum == 2) {

            disableClick();

            animAlpha(186, iv_star_1, iv_star_2);

            handler.postDelayed(star1Scale, 186);
            handler.postDelayed(star2Scale, 248);

            handler.postDelayed(() -> enableClick(), 248);

        } else if (starNum == 3) {

            disableClick();

            animAlpha(186, iv_star_1, iv_star_2, iv_star_3);

            handler.postDelayed(star1Scale, 186);
            handler.postDelayed(star2Scale, 248);
            handler.postDelayed(star3Scale, 310);

            handler.postDelayed(() -> enableClick(), 310);

        } else if (starNum == 4) {

            disableClick();

            animAlpha(186, iv_star_1, iv_star_2, iv_star_3, iv_star_4);

            handler.postDelayed(star1Scale, 186);
            handler.postDelayed(star2Scale, 248);
            handler.postDelayed(star3Scale, 310);
            handler.postDelayed(star4Scale, 372);

            handler.postDelayed(() -> enableClick(), 372);

        } else {

            disableClick();

            animAlpha(186, iv_star_1, iv_star_2, iv_star_3, iv_star_4, iv_star_5);

            handler.postDelayed(star1Scale, 186);
            handler.postDelayed(star2Scale, 248);
            handler.postDelayed(star3Scale, 310);
            handler.postDelayed(star4Scale, 372);
            handler.postDelayed(star5Scale, 434);

            handler.postDelayed(() -> enableClick(), 434);

        }

    }

    /**
     * Called from a delayed runnable at the start of the last star's scale; disableClick is its
     * counterpart, called first in every playAnim branch.
     */
    private void enableClick() {
        iv_star_1.setClickable(true);
        iv_star_2.setClickable(true);
        iv_star_3.setClickable(true);
        iv_star_4.setClickable(true);
        iv_star_5.setClickable(true);

    }

    private void disableClick() {
        iv_star_1.setClickable(false);
        iv_star_2.setClickable(false);
        iv_star_3.setClickable(false);
        iv_star_4.setClickable(false);
        iv_star_5.setClickable(false);
    }

    /**
     * Pulses the star 0.9→1.2→1 on both axes. It then sets the filled drawable and full alpha at
     * once, which brings back the stars that animAlpha left at alpha 0.
     */
    private void animScale(ImageView star, long duration) {
        ObjectAnimator animX = ObjectAnimator.ofFloat(star, "scaleX", 0.9f, 1.2f, 1);
        ObjectAnimator animY = ObjectAnimator.ofFloat(star, "scaleY", 0.9f, 1.2f, 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animX, animY);
        animSet.setDuration(duration);
        animSet.start();
        star.setImageResource(R.drawable.rate_star_a);
        star.setAlpha(1.0f);
    }

    /**
     * Star 1 fades out and back to opaque; every other star ends at alpha 0 until its delayed
     * animScale restores it. A null or empty argument list does nothing.
     */
    private void animAlpha(long duration, View... view) {

        if (view == null || view.length == 0)
            return;

        for (View v : view) {
            if (v == iv_star_1) {
                ObjectAnimator animAlpha1 = ObjectAnimator.ofFloat(v, "alpha", 1.0f, 0.0f, 1.0f);
                animAlpha1.setDuration(duration).start();
            } else {
                ObjectAnimator animAlpha1 = ObjectAnimator.ofFloat(v, "alpha", 1.0f, 0.0f);
                animAlpha1.setDuration(duration).start();
            }
        }
    }

    /**
     * Always returns true, so the market intent is attempted whenever rate is true.
     */
    private boolean isShowToast(){
        return true;
    }

}
