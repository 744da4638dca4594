// Stand-in for the Unity SCAR adapter's version-1 interstitial ad: load does nothing.
package adsv1;

import android.content.Context;

import adbase.AdLoader;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

import scarads.AdMetadata;
import signalsv1.SignalStoreV1;

public class InterstitialAdV1 extends AdLoader {
    public InterstitialListenerV1 listener;

    public InterstitialAdV1(Context context, AdMetadata request, SignalStoreV1 signals, IAdsErrorHandler adsErrorHandler, int version) {
    }

    public void load(Object config) {
    }
}
