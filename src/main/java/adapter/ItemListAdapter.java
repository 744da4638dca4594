/*
 * Binds a list of PhotoItem objects to grid cells inflated from item_photo. Each bind loads the
 * item's thumbPath into the cell's ImageView through Glide with center cropping, and sets a click
 * handler that passes that same item to the listener. The list is held by reference, so later
 * changes to it show only after the caller notifies the adapter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendaria.nature.wallpaper.R;

import java.util.ArrayList;

import model.PhotoItem;

/**
 * Grid of live photos: each cell shows the thumbnail; a tap hands the photo to the click listener.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(PhotoItem item);
    }

    public final ArrayList<PhotoItem> items;
    public final OnItemClickListener listener;

    public ItemListAdapter(ArrayList<PhotoItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PhotoItem item = items.get(position);
        // Glide ties the request to the view, so a recycled holder's earlier load is replaced by
        // this one and does not show a stale thumbnail.
        Glide.with(holder.thumbView).load(item.thumbPath).centerCrop().into(holder.thumbView);
        // The lambda captures the item bound now; a rebind for another position replaces the
        // listener, so a tap reports the item currently shown.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {

        public final ImageView thumbView;

        Holder(View view) {
            super(view);
            thumbView = view.findViewById(R.id.item_thumb);
        }
    }
}
