package callback;

import adapter.ItemListAdapter;
import handlers.AdapterCallback;
import model.PhotoItem;

/**
 * Click callback of a list fragment (type 3: favourites): opens the tapped photo in the viewer.
 */
public class ItemClickCallback implements ItemListAdapter.OnItemClickListener {

    public final Object owner;

    public final int type;

    public ItemClickCallback(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onItemClick(PhotoItem item) {
        // A new AdapterCallback is made per click; owner must be a Fragment for its cast.
        new AdapterCallback(owner).onItemClick(item);
    }
}
