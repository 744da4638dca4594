// Stand-in for the Unity SCAR adapter's version-2 banner ad: load does nothing.
package adsv2;

import android.content.Context;

import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.services.banners.BannerView;

import scarads.AdMetadata;
import signalsv2.SignalStoreV2;

public class BannerAdV2 {
    public BannerAdV2(Context context, BannerView view, SignalStoreV2 signals, AdMetadata request, int width, int height, IAdsErrorHandler adsErrorHandler) {
    }

    public void load(Object config) {
    }
}
