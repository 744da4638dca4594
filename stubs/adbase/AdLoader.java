// Stand-in for the Unity SCAR adapter's common base of interstitial and rewarded ads.
package adbase;

public abstract class AdLoader {
}
