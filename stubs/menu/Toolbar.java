// Stands in for appcompat Toolbar's non-public menu host.
package menu;

public class Toolbar {
    public final MenuHost menuHost = new MenuHost();

    public static class MenuHost {
        public boolean onMenuItemSelected() {
            return false;
        }
    }
}
