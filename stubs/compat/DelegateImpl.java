// Stands in for appcompat's AppCompatDelegateImpl (pkg-private).
package compat;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class DelegateImpl {
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;
    public Window window;

    public void callOnPanelClosed(int featureId, PanelState panel, MenuBuilder menu) {
    }

    /**
     * Empty; appcompat's version closes the panel.
     */
    public void closePanel(PanelState panel, boolean doCallback) {
    }
}
