// Stands in for AppCompatDelegateImpl.PanelFeatureState.
package compat;

import androidx.appcompat.view.menu.MenuBuilder;

public class PanelState {
    public MenuBuilder menu;
    public int featureId;
}
