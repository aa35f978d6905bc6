/*
 * Load-state checks that ListNativeAdLoader uses before asking for an ad again.
 */
package com.daldetix.libads;

public interface BaseNativeAd {
    boolean isLoaded();

    boolean isLoading();

    boolean isAvailable();
}
