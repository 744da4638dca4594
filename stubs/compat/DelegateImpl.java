// Stands in for appcompat's AppCompatDelegateImpl (pkg-private).
package compat;

import android.view.Window;

import menu.MenuModel;

public class DelegateImpl {
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;
    public Window window;

    public void callOnPanelClosed(int featureId, PanelState panel, MenuModel menu) {
    }

    public void closePanel(PanelState panel, boolean doCallback) {
    }
}
