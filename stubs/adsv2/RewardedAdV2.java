// Stand-in for the Unity SCAR adapter's version-2 rewarded ad: load does nothing.
package adsv2;

import android.content.Context;

import adbase.AdLoader;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

import scarads.AdMetadata;
import signalsv2.SignalStoreV2;

public class RewardedAdV2 extends AdLoader {
    public RewardedListenerV2 listener;

    public RewardedAdV2(Context context, AdMetadata request, SignalStoreV2 signals, IAdsErrorHandler adsErrorHandler, int version) {
    }

    public void load(Object config) {
    }
}
