// Stand-in for the Unity SCAR adapter's version-1 banner ad: load does nothing.
package adsv1;

import android.content.Context;

import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.services.banners.BannerView;

import scarads.AdMetadata;
import signalsv1.SignalStoreV1;

public class BannerAdV1 {
    public BannerAdV1(Context context, BannerView view, SignalStoreV1 signals, AdMetadata request, int width, int height, IAdsErrorHandler adsErrorHandler) {
    }

    public void load(Object config) {
    }
}
