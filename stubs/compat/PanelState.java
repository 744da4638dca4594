// Stands in for AppCompatDelegateImpl.PanelFeatureState.
package compat;

import menu.MenuModel;

public class PanelState {
    public MenuModel menu;
    public int featureId;
}
