/*
 * Lists saved favorites from the tb_favorite table, newest first, in a two-column grid, or shows
 * an empty view when there are none. Stored thumbnail and original paths pass through
 * DownloadManager.decodePath before going into PhotoItem objects. The fragment observes
 * WallpaperRegistry from view creation to view destruction, and each notification rereads the
 * table and swaps in a new adapter.
 */
package ui.fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendaria.nature.wallpaper.R;

import app.holder.DatabaseHelper;
import app.holder.TaggedWrapper;

import download.DownloadManager;

import adapter.ItemListAdapter;

import model.PhotoItem;

import state.WallpaperRegistry;

import callback.ItemClickCallback;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class FavoritesFragment extends ScreenFragment implements Observer {
    
    public RecyclerView recyclerView;
    public TextView emptyView;
    
    public final void loadFavorites() {
        // The database comes from the TaggedWrapper singleton's delegate, which must be a
        // DatabaseHelper; this cast sits outside the try block, so a wrong type throws out of the
        // method.
        final SQLiteOpenHelper helper = (DatabaseHelper) TaggedWrapper.getInstance().delegate;
        final ArrayList<PhotoItem> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            final SQLiteDatabase database = helper.getReadableDatabase();
            // Sorting by created DESC puts the newest photo first.
            cursor = database.query("tb_favorite", null, null, null, null, null, "created DESC");
            // An empty table or a closed database skips the loop and leads to the empty view.
            if (database.isOpen() && cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // A missing column gives index -1; if reading it throws, the catch below
                        // keeps the rows read before it.
                        final String created = cursor.getString(cursor.getColumnIndex("created"));
                        final String thumb = cursor.getString(cursor.getColumnIndex("thumb"));
                        final String path = cursor.getString(cursor.getColumnIndex("opath"));
                        final String duration = cursor.getString(cursor.getColumnIndex("duration"));
                        final PhotoItem item = new PhotoItem();
                        item.created = created;
                        item.thumbPath = DownloadManager.getInstance().decodePath(thumb);
                        item.originalPath = DownloadManager.getInstance().decodePath(path);
                        item.duration = duration;
                        items.add(item);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // A failed query leaves the list empty.
        } finally {
            // The cursor is closed on every path, including a failed query.
            if (cursor != null) {
                cursor.close();
            }
        }
        // When there are no items the old adapter is dropped and the empty view is shown.
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(null);
        } else {
            emptyView.setVisibility(View.GONE);
            // A new adapter is built on each load, so the grid reflects the most recent read.
            recyclerView.setAdapter(new ItemListAdapter(items, new ItemClickCallback(this, 3)));
        }
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        final View rootView = layoutInflater.inflate(R.layout.fragment_favorites, viewGroup, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        // The observer added here must be removed in onDestroyView(), or the registry keeps a reference to the
        // fragment after its view is gone.
        WallpaperRegistry.getInstance().addObserver(this);

        final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Views are found before this first load, since loadFavorites writes to both recyclerView
        // and emptyView.
        loadFavorites();
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removing the observer here stops update from touching views that no longer exist.
        WallpaperRegistry.getInstance().deleteObserver(this);
    }
    
    @Override
    public final void update(final Observable observable, final Object o) {
        // The observable and argument are ignored; any registry change triggers a full reload.
        loadFavorites();
    }
}
