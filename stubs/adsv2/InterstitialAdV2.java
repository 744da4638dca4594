// Stand-in for the Unity SCAR adapter's version-2 interstitial ad: load does nothing.
package adsv2;

import android.content.Context;

import adbase.AdLoader;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

import scarads.AdMetadata;
import signalsv2.SignalStoreV2;

public class InterstitialAdV2 extends AdLoader {
    public InterstitialListenerV2 listener;

    public InterstitialAdV2(Context context, AdMetadata request, SignalStoreV2 signals, IAdsErrorHandler adsErrorHandler, int version) {
    }

    public void load(Object config) {
    }
}
