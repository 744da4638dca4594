// Stand-in for the Unity SCAR adapter's version-2 rewarded ad listener: holds the handler that receives the ad's events.
package adsv2;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class RewardedListenerV2 {
    public final ScarRewardedAdHandler handler;

    public RewardedListenerV2(ScarRewardedAdHandler handler) {
        this.handler = handler;
    }
}
