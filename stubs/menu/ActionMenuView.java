// Stands in for appcompat ActionMenuView's non-public callback and item-click listener fields.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenuView {
    public MenuBuilder.Callback menuBuilderCallback;
    public Object onMenuItemClickListener;
}
