// Stands in for appcompat's MenuBuilder (a Menu with a root menu).
package menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {
    public abstract MenuModel getRootMenu();
}
