/*
 * Base class for list adapters that cache native ads by list position in a SparseArray and keep
 * their views in a map. Callers report the visible range through setVisiblePosition. When the list
 * resumes, setResumed asks for ads again at positions in that range whose ad is neither loaded nor
 * loading, by calling the subclass's getNativeAdView. After onDestroy, setResumed does nothing.
 */
package com.daldetix.libads;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;

public abstract class ListNativeAdLoader<T extends BaseNativeAd> {

    protected Context mContext;
    protected boolean isDestroyed;
    protected final SparseArray<T> nativeAds;
    protected final HashMap<T, View> nativeAdsViews;

    protected ListAdListener listAdListener;

    protected boolean isResumed;

    /**
     * Inclusive bounds. Both start at 0, so before the first setVisiblePosition only position 0
     * counts as visible.
     */
    private int minVisiblePos, maxVisiblePos;

    public ListNativeAdLoader(Context context) {
        mContext = context;
        nativeAds = new SparseArray<>();
        nativeAdsViews = new HashMap<>();
    }

    /**
     * As setResumed relies on, a call for a position is expected to start a request for that
     * position's ad.
     */
    public abstract View getNativeAdView(int position);

    public void setListAdListener(ListAdListener listAdListener) {
        this.listAdListener = listAdListener;
    }

    public ListAdListener getListAdListener() {
        return listAdListener;
    }

    //恢复时，为可见位置中既未加载也未在加载中的广告重新请求
    public void setResumed(boolean resumed) {

        if (isDestroyed) {
            return;
        }

        // Only a change from not resumed to resumed triggers a rescan. Example: visible range
        // 2..5, cached ads at 1, 3 and 4, where 3 is idle and 4 is loading: only 3 is requested
        // again.
        if (resumed && !isResumed) {
            this.isResumed = resumed;
            for (int i = 0; i < nativeAds.size(); i++) {
                int pos = nativeAds.keyAt(i);
                if (pos >= minVisiblePos && pos <= maxVisiblePos) {
                    T ad = nativeAds.get(pos);
                    if (ad.isLoaded() || ad.isLoading()) {
                        continue;
                    }
                    getNativeAdView(pos);
                }
            }
        } else {
            this.isResumed = resumed;
        }
    }

    /**
     * Any cached entry, whatever its load state, blocks a new request for that position.
     */
    public boolean shouldRequest(int pos) {
        //当前缓存中未包含该位置的广告key，允许请求
        return nativeAds.indexOfKey(pos) < 0;
    }


    public void setVisiblePosition(int minVisiblePos, int maxVisiblePos) {
        this.minVisiblePos = minVisiblePos;
        this.maxVisiblePos = maxVisiblePos;
    }

    /**
     * Drops the context and listener; the cached ads and views are not cleared here.
     */
    public void onDestroy() {
        this.isDestroyed = true;
        mContext = null;
        listAdListener = null;
    }


    public interface ListAdListener {
        void onAdLoaded(int position);

        void onAdClicked(int position);
    }
}
