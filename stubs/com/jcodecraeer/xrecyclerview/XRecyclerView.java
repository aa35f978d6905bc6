/*
 * Stand-in for the unserved library XRecyclerView (com.jcodecraeer.xrecyclerview): a RecyclerView
 * from the served recyclerview with pull-to-refresh and load-more. A downward drag released while
 * the list is at its top (pull refresh enabled) calls LoadingListener.onRefresh, as does refresh();
 * coming to rest at the end of a list longer than the view (load-more enabled) calls onLoadMore,
 * once until loadMoreComplete(). No header or footer views are drawn: the progress styles and the
 * arrow image are only kept.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    // How far a drag at the top has to pull down before its release refreshes.
    private static final int PULL_DISTANCE_DP = 60;

    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private int mRefreshProgressStyle;
    private int mLoadingMoreProgressStyle;
    private int mArrowImageId;

    private float mLastY;
    private float mPulled;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    public void setRefreshProgressStyle(int style) {
        mRefreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        mLoadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        mArrowImageId = resId;
    }

    public void refresh() {
        if (mLoadingListener != null) {
            mRefreshing = true;
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshing = false;
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    /**
     * Every touch passes here, also the ones a child item receives first, so a pull that starts
     * on an item is measured too.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mPulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                if (mPullRefreshEnabled && !canScrollVertically(-1)) {
                    mPulled = Math.max(0, mPulled + dy);
                } else {
                    mPulled = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPulled > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density
                        && !mRefreshing) {
                    refresh();
                }
                mPulled = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPulled = 0;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && mLoadingMoreEnabled && mLoadingListener != null
                && !mLoadingMore && !mRefreshing
                && canScrollVertically(-1) && !canScrollVertically(1)) {
            mLoadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }
}
