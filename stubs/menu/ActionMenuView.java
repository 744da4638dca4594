// Stands in for appcompat ActionMenuView's non-public callback and item-click listener fields.
package menu;

public class ActionMenuView {
    public MenuCallback C;
    public Object H;
}
