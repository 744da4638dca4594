// Stand-in for androidx RecyclerView.ViewHolder: its item view and recyclable/removed flags.
package recycler;

import android.view.View;

public class ViewHolder {
    public View itemView;

    public void setRecyclable(boolean recyclable) {
    }

    public boolean isRemoved() {
        return false;
    }
}
