package handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zendaria.nature.wallpaper.besliveui.activity.LivePhotoViewActivity;

import adapter.ItemListAdapter;
import app.prefs.AppPreferences;
import app.tasks.RunnableTask;
import model.PhotoItem;
import rating.RatingDialog;

/**
 * Callback of the screen that owns it: item clicks, the rating dialog's result, a finished save.
 */
public class AdapterCallback implements ItemListAdapter.OnItemClickListener, RatingDialog.ResultListener {

    public final Object owner;

    public AdapterCallback(Object owner) {
        this.owner = owner;
    }

    /** Item click of a list fragment: opens the photo in the viewer. */
    @Override
    public void onItemClick(PhotoItem item) {
        // Valid only when owner is a Fragment. The photo travels as the Parcelable extra
        // "extra_photo".
        Fragment fragment = (Fragment) owner;
        fragment.startActivity(new Intent(fragment.requireContext(), LivePhotoViewActivity.class).putExtra("extra_photo", item));
    }

    /** The rating dialog's result for MainActivity: never ask again and leave. */
    @Override
    public void onRating(int stars) {
        // Saved before finishing, whatever the star count, so the prompt is not offered again.
        AppPreferences.getInstance().putBoolean("never_show_rate_app", true);
        ((Activity) owner).finish();
    }

    /** SaveTask finished for the viewer: RunnableTask 19 closes the dialog and names the folder. */
    public void onSaved(String path) {
        // Posted to the main looper, so SaveTask may call this from any thread.
        new Handler(Looper.getMainLooper()).post(new RunnableTask(19, this, path));
    }
}
