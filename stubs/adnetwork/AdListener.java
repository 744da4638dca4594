// Stand-in for the ad network's initialization listener (nothing to do once the SDK is ready).
package adnetwork;

import com.unity3d.ads.IUnityAdsInitializationListener;

public class AdListener implements IUnityAdsInitializationListener {

    @Override
    public void onInitializationComplete() {
    }
}
