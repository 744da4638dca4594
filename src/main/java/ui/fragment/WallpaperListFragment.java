/*
 * Shows the photos returned by TaggedWrapper's queryPhotos in a two-column grid, with an
 * AdapterCallback for clicks. It observes WallpaperRegistry between view creation and destruction,
 * and each notification queries again and replaces the adapter.
 */
package ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendaria.nature.wallpaper.R;

import handlers.AdapterCallback;

import adapter.ItemListAdapter;

import app.holder.TaggedWrapper;

import state.WallpaperRegistry;

import java.util.Observable;
import java.util.Observer;

public class WallpaperListFragment extends ScreenFragment implements Observer {

    public RecyclerView recyclerView;
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        final View rootView = layoutInflater.inflate(R.layout.fragment_wallpapers, viewGroup, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        WallpaperRegistry.getInstance().addObserver(this);
        final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The first list comes straight from the query; no empty state is shown when it returns
        // nothing.
        recyclerView.setAdapter(new ItemListAdapter(TaggedWrapper.getInstance().queryPhotos(), new AdapterCallback(this)));
        return rootView;
    }
    
    @Override
    public final void onDestroyView() {
        // The observer registered in onCreateView() is removed.
        super.onDestroyView();
        // Removal stops update from reaching recyclerView after the view is gone.
        WallpaperRegistry.getInstance().deleteObserver(this);
    }
    
    @Override
    public final void update(final Observable observable, final Object o) {
        // The observable and argument are ignored; each change rebuilds the adapter from a fresh
        // query.
        recyclerView.setAdapter(new ItemListAdapter(TaggedWrapper.getInstance().queryPhotos(), new AdapterCallback(this)));
    }
}
