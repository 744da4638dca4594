/*
 * Draws a bottom tab bar in a RecyclerView laid out as one grid row with a column per tab, showing
 * each tab's selected or normal icon and reporting taps by tab index. The activity, recyclerView
 * and items fields must be set before the first select call, which builds the adapter; later calls
 * only rebind. A tap does not move the highlight by itself: the listener has to call select.
 */
package common;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tabs.TabIcon;

/**
 * The bottom tab bar: shows the tabs' icons in the RecyclerView, marks the selected one and tells
 * the listener which tab was tapped.
 */
public class TabNavigator {

    public interface Listener {
        void onTabSelected(int index);
    }

    public Activity activity;
    public Listener listener;
    public RecyclerView recyclerView;
    public ArrayList<TabIcon> items;
    /**
     * Holds the TabIcon.index of the highlighted tab, not a list position; each bind compares it
     * with the tab's index.
     */
    private int selected;

    public void select(int index) {
        selected = index;
        if (recyclerView.getAdapter() == null) {
            // The column count equals the tab count, so all tabs fit in one row. Math.max keeps it
            // at least 1 for an empty list, because GridLayoutManager rejects a span count below
            // 1.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, Math.max(1, items.size())));
            recyclerView.setAdapter(new TabAdapter());
        } else {
            // The whole set is rebound because both the old and the new selected cells change
            // look.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    final class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            // Converts 12dp to pixels; at density 3.0, for example, this gives 36 px on each side.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TabIcon tab = items.get(position);
            ImageView view = (ImageView) holder.itemView;
            boolean isSelected = tab.index == selected;
            view.setImageResource(isSelected ? tab.selectedIcon : tab.icon);
            view.setSelected(isSelected);
            // Unselected icons are drawn at 40% opacity.
            view.setAlpha(isSelected ? 1f : 0.4f);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onTabSelected(tab.index);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
