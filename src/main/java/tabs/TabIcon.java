package tabs;

/**
 * One tab of the bottom bar: its page index, its icon and its icon while selected.
 */
public class TabIcon {

    public final int index;

    public final int icon;

    public final int selectedIcon;

    /**
     * Stores the values as given; nothing checks their range or resources.
     */
    public TabIcon(int index, int icon, int selectedIcon) {
        this.index = index;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
    }
}
