/*
 * Dispatches one click to a target whose type depends on the action code. 0 toggles the viewer's
 * photo in the favorites table, 1 checks a captcha answer, 2 flips a calendar selector and 3
 * forwards a dialog button press. 4 finishes an action mode, and any other code collapses a
 * toolbar's action view. The target is cast inside each branch, so an action code paired with the
 * wrong target type throws ClassCastException.
 */
package app.ui.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zendaria.nature.wallpaper.R;
import com.zendaria.nature.wallpaper.besliveui.activity.LivePhotoViewActivity;
import com.zendaria.nature.wallpaper.besliveui.activity.SplashActivity;
import com.google.android.material.datepicker.MaterialCalendarSelector;

import app.ads.scar.DeferredAction;
import executors.AppContextHolder;
import download.DownloadManager;
import state.WallpaperRegistry;
import app.holder.DatabaseHelper;
import app.holder.TaggedWrapper;
import model.PhotoItem;
import app.prefs.AppPreferences;
import app.support.app.DialogController;
import androidx.appcompat.view.ActionMode;
import ui.dialog.CaptchaShowListener;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Message message = null;
        Object target = this.target;
        switch (action) {
            case 0:
                // isFavorite picks the direction. Either way the icon is swapped, tb_favorite is
                // changed and WallpaperRegistry.notifyChanged is called last.
                if (TaggedWrapper.getInstance().isFavorite(((LivePhotoViewActivity) target).photo.thumbPath)) {
                    ((LivePhotoViewActivity) target).favoriteIcon.setImageResource(R.drawable.ic_favorite_off);
                    TaggedWrapper favorites = TaggedWrapper.getInstance();
                    PhotoItem removed = ((LivePhotoViewActivity) target).photo;
                    SQLiteDatabase database = ((DatabaseHelper) favorites.delegate).getWritableDatabase();
                    // The key goes through the same encodePath used on insert, so it matches the
                    // stored thumb column.
                    String[] whereArgs = {DownloadManager.getInstance().encodePath(removed.thumbPath)};
                    database.delete("tb_favorite", "thumb = ?", whereArgs);
                    WallpaperRegistry.getInstance().notifyChanged();
                    return;
                }
                ((LivePhotoViewActivity) target).favoriteIcon.setImageResource(R.drawable.ic_favorite_on);
                TaggedWrapper taggedWrapper = TaggedWrapper.getInstance();
                PhotoItem added = ((LivePhotoViewActivity) target).photo;
                SQLiteDatabase writableDatabase = ((DatabaseHelper) taggedWrapper.delegate).getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("created", added.created);
                contentValues.put("thumb", DownloadManager.getInstance().encodePath(added.thumbPath));
                contentValues.put("opath", DownloadManager.getInstance().encodePath(added.originalPath));
                contentValues.put("duration", added.duration);
                // CONFLICT_REPLACE replaces any existing row, so adding the same photo twice leaves
                // a single entry.
                writableDatabase.insertWithOnConflict("tb_favorite", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                WallpaperRegistry.getInstance().notifyChanged();
                return;
            case 1:
                CaptchaShowListener captchaShowListener = (CaptchaShowListener) target;
                int entered = -1;
                try {
                    // Empty or non-numeric input throws here and leaves entered at -1.
                    entered = Integer.parseInt(captchaShowListener.owner.answerInput.getText().toString());
                } catch (Exception unused) {
                }
                if (entered == captchaShowListener.answer) {
                    AppContextHolder host = captchaShowListener.owner.host;
                    // The "anti_bot" flag is cleared before the splash action is scheduled for
                    // 2000 ms later and the dialog closes.
                    AppPreferences.getInstance().putBoolean("anti_bot", false);
                    // The activity comes from the captcha owner's host context, so that host must
                    // hold a SplashActivity.
                    SplashActivity splashActivity = (SplashActivity) host.context;
                    new Handler().postDelayed(new DeferredAction(splashActivity, 11), 2000L);
                    captchaShowListener.owner.dismiss();
                    return;
                }
                Toast.makeText(captchaShowListener.owner.requireActivity(), captchaShowListener.owner.requireContext().getResources().getString(R.string.captcha_wrong), Toast.LENGTH_SHORT).show();
                // A wrong answer keeps the dialog open and empties the field for another try.
                captchaShowListener.owner.answerInput.setText("");
                return;
            case 2:
                MaterialCalendarSelector calendar = (MaterialCalendarSelector) target;
                int selector = calendar.calendarSelector;
                // Values 1 and 2 swap with each other; any other value leaves the calendar
                // unchanged.
                if (selector == 2) {
                    calendar.setSelector(1);
                    return;
                } else if (selector == 1) {
                    calendar.setSelector(2);
                    return;
                } else {
                    return;
                }
            case 3:
                DialogController controller = (DialogController) target;
                if (view == controller.positiveButton && controller.positiveMessage != null) {
                    // Message.obtain copies the stored button message, so only the copy is
                    // consumed by sendToTarget and the original stays usable for the next press.
                    message = Message.obtain(controller.positiveMessage);
                } else if (view == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                } else if (view == controller.neutralButton && controller.neutralMessage != null) {
                    message = Message.obtain(controller.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent after any button's own message, even for a button that has none, with what
                // 1 and the dialog interface as the object.
                controller.handler.obtainMessage(1, controller.dialogInterface).sendToTarget();
                return;
            case 4:
                ((ActionMode) target).finish();
                return;
            default:
                ((Toolbar) target).collapseActionView();
                return;
        }
    }
}
