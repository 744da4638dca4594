// Stands in for Material's SwipeDismissBehavior, whose drag helper is not public.
package behavior;

public class SwipeDismissBehavior {
    public drag.DragHelper viewDragHelper;
}
