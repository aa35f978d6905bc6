/*
 * Stand-in for the unserved library yanzhikai TextPathView (AsyncTextPathView): a view that
 * draws its text ("NoteBook") as a stroked outline. Paint.getTextPath gives the outline and a
 * PathMeasure walks every contour; startAnimation(from, to) runs a ValueAnimator that draws each
 * contour, all at once, up to the animated fraction. The listener given to setAnimatorListener is
 * added to that animator, also when the animation was started first.
 */
package yanzhikai.textpath;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

public class AsyncTextPathView extends View {

    private static final String TEXT = "NoteBook";
    private static final long DURATION = 1500;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTextPath = new Path();
    private final Path mDrawPath = new Path();
    private final PathMeasure mPathMeasure = new PathMeasure();

    private float mStop;
    private ValueAnimator mAnimator;
    private PathAnimatorListener mListener;

    public AsyncTextPathView(Context context) {
        this(context, null);
    }

    public AsyncTextPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The text takes half the height, narrowed until it fits 90% of the width.
        float size = h / 2f;
        mPaint.setTextSize(size);
        float width = mPaint.measureText(TEXT);
        if (width > w * 0.9f && width > 0) {
            mPaint.setTextSize(size * w * 0.9f / width);
            width = mPaint.measureText(TEXT);
        }
        float x = (w - width) / 2f;
        float y = h / 2f - (mPaint.ascent() + mPaint.descent()) / 2f;
        mTextPath.reset();
        mPaint.getTextPath(TEXT, 0, TEXT.length(), x, y, mTextPath);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mDrawPath.reset();
        mPathMeasure.setPath(mTextPath, false);
        do {
            float length = mPathMeasure.getLength();
            mPathMeasure.getSegment(0, length * mStop, mDrawPath, true);
        } while (mPathMeasure.nextContour());
        canvas.drawPath(mDrawPath, mPaint);
    }

    public void startAnimation(float from, float to) {
        mStop = from;
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStop = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        if (mListener != null) {
            mAnimator.addListener(mListener);
        }
        mAnimator.start();
    }

    public void setAnimatorListener(PathAnimatorListener listener) {
        mListener = listener;
        if (mAnimator != null) {
            mAnimator.addListener(listener);
        }
    }
}
