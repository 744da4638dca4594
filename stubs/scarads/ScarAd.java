// Stand-in for the Unity SCAR adapter's loaded ad: show() does nothing.
package scarads;

public class ScarAd {
    public void show() {
    }
}
