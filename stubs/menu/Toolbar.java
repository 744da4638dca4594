// Stands in for appcompat Toolbar's non-public menu host.
package menu;

public class Toolbar {
    public final MenuHost O = new MenuHost();

    public static class MenuHost {
        public boolean a() {
            return false;
        }
    }
}
