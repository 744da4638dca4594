// Stand-in for the ad network's config (Unity ids): attach() puts a plain banner view into the layout.
package adnetwork;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdConfig {

    public String gameId;

    public String bannerPlacementId;

    public String interstitialPlacementId;

    public Context context;

    public void attach(RelativeLayout layout, Object listener) {
        TextView banner = new TextView(layout.getContext());
        banner.setGravity(Gravity.CENTER);
        banner.setText("Ad: " + bannerPlacementId);
        layout.addView(banner, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }
}
