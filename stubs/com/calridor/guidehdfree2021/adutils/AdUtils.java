/*
 * Every method has an empty body, and fullscreenCount is only stored here; nothing in this stub
 * reads it.
 */
package com.calridor.guidehdfree2021.adutils;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad networks, which are not rebuilt here: it shows no ad and leaves each ad slot
 * empty.
 */
public class AdUtils {

    /**
     * How many screens pass between two full-screen ads; MainActivity sets it from COUNTER.
     */
    public static int fullscreenCount;

    public static void showInterstitial(Activity activity) {
    }

    public static void showBanner(Activity activity, RelativeLayout adContainer) {
    }

    public static void showMiniNativeAds(Activity activity, RelativeLayout adContainer) {
    }

    public static void showNativeAds(Activity activity, RelativeLayout adContainer) {
    }
}
