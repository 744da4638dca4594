package app.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.zendaria.nature.wallpaper.besliveui.activity.LivePhotoViewActivity;

import java.io.File;

import app.holder.TaggedWrapper;
import executors.AppContextHolder;
import model.PhotoItem;

/**
 * Mode 0 (share): hands the viewer's video path to the type-4 AppContextHolder. Mode 1 (splash):
 * loads the catalogue's thumbnails into Glide's cache with the application context.
 */
public class LoadTask extends AsyncTask<Object, Void, Object> {
    public final int mode;
    public LivePhotoViewActivity activity;
    public AppContextHolder callback;
    public Context context;
    public Object config;

    public LoadTask(int mode) {
        this.mode = mode;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // In mode 0, params[0] must be the File to share; it is only turned into its absolute
        // path.
        if (mode == 0) {
            return ((File) params[0]).getAbsolutePath();
        }
        for (PhotoItem item : TaggedWrapper.getInstance().queryPhotos()) {
            // submit() does not wait for the download, so this loop only queues the work.
            Glide.with(context).downloadOnly().load(item.thumbPath).submit();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object path) {
        // Mode 1 has no result to deliver.
        if (mode == 0) {
            callback.onShareReady((String) path);
        }
    }
}
