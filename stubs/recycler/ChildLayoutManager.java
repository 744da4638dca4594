// Stands in for androidx RecyclerView.LayoutManager under the name TaggedWrapper uses.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ChildLayoutManager extends RecyclerView.LayoutManager {
}
