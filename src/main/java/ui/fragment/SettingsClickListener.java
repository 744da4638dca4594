/*
 * Runs one settings row action chosen by a code given at construction: 0 shares a store link, 1
 * opens the store page, 2 flips the mute preference, 3 flips the dark theme preference, and any
 * other value opens the privacy policy URL. Preference flips only write storage; SettingsFragment
 * reacts to the change.
 */
package ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import executors.AppContextHolder;

import app.prefs.AppPreferences;
import com.zendaria.nature.wallpaper.R;

public final class SettingsClickListener implements View.OnClickListener {
    
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(final SettingsFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                // The holder's context, cast to Context, supplies strings and the package name and
                // starts the activity.
                final AppContextHolder appContextHolder = AppContextHolder.from(this.fragment.requireContext());
                final Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                final Context context = (Context) appContextHolder.context;
                // The text is the share string, a space, then the store details URL ending in the
                // app's package name.
                final String shareText = context.getString(R.string.share_text) + " " + "http://play.google.com/store/apps/details?id=" + context.getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                shareIntent.setType("text/plain");
                context.startActivity(shareIntent);
                break;
            }
            case 1: {
                final AppContextHolder contextHolder = AppContextHolder.from(this.fragment.requireContext());
                final Context context = (Context) contextHolder.context;
                final Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
                final Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in its own task.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    context.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    // Without a store app to handle the market URI, the same page opens in a
                    // browser over http.
                    final Uri webUri = Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName());
                    context.startActivity(new Intent(Intent.ACTION_VIEW, webUri));
                }
                break;
            }
            case 2: {
                final boolean muteValue = AppPreferences.getInstance().getBoolean("mute");
                // The current value is read so that the write stores its opposite; the fragment's
                // preference listener then updates the switch and sends the broadcast.
                AppPreferences.getInstance().putBoolean("mute", !muteValue);
                break;
            }
            case 3: {
                final boolean themeValue = AppPreferences.getInstance().getBoolean("theme_dark");
                // Flipping the stored value triggers the fragment's preference listener, which
                // updates the switch, applies the theme and recreates the activity.
                AppPreferences.getInstance().putBoolean("theme_dark", !themeValue);
                break;
            }
            default: {
                // Code 4 and any unknown code land here.
                final AppContextHolder contextHolder = AppContextHolder.from(this.fragment.requireContext());
                final Context context = (Context) contextHolder.context;
                final String url = context.getString(R.string.policy_url);
                final Uri webUri = Uri.parse(url);
                context.startActivity(new Intent(Intent.ACTION_VIEW, webUri));
                break;
            }
        }
    }
}
