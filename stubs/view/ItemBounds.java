// Stands in for RecyclerView.ItemAnimator.ItemHolderInfo (left and top bounds).
package view;

public class ItemBounds {
    public int left;
    public int top;
}
