// Stand-in for the Unity Ads SDK entry point: initialize() reports completion at once.
package com.unity3d.ads;

import android.content.Context;

public final class UnityAds {

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}
