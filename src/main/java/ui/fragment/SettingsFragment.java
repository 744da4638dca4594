/*
 * Settings screen that binds two switches, mute and dark theme, to the mute and theme_dark
 * preferences, and shows the app version and a licence line. Switch changes and row clicks only
 * write preferences; the change listener then syncs the switches, sends the wallpaper broadcast
 * for mute, and applies the theme and recreates the activity for theme_dark. The mute switch is
 * inverted: checked means sound on, so stored mute true shows it unchecked. The preference
 * listener lives from onCreateView to onDestroyView.
 */
package ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.zendaria.nature.wallpaper.R;

import executors.AppContextHolder;

import app.prefs.AppPreferences;

import state.ThemeManager;

public class SettingsFragment extends ScreenFragment implements SharedPreferences.OnSharedPreferenceChangeListener, CompoundButton.OnCheckedChangeListener {

    public TextView versionView;
    public Switch muteSwitch;
    public Switch darkSwitch;
    public TextView licenseView;

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        if (compoundButton.getId() == R.id.swh_night_theme) {
            AppPreferences.getInstance().putBoolean("theme_dark", isChecked);
        } else if (compoundButton.getId() == R.id.swh_mute) {
            // Inverted because a checked mute switch means sound is on; checking it stores mute
            // false.
            AppPreferences.getInstance().putBoolean("mute", !isChecked);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        if ("mute".equals(key)) {
            if (AppPreferences.getInstance().getBoolean("mute")) {
                // The switch listener is detached while the state is set from code, so setChecked
                // does not call onCheckedChanged and write the preference back.
                muteSwitch.setOnCheckedChangeListener(null);
                muteSwitch.setChecked(false);
                muteSwitch.setOnCheckedChangeListener(this);
                final Context context = this.requireContext();
                // The music extra carries the stored mute value, here true.
                final Intent musicIntent = new Intent("com.action.live.wallpaper");
                musicIntent.putExtra("music", true);
                context.sendBroadcast(musicIntent);
            } else {
                muteSwitch.setOnCheckedChangeListener(null);
                muteSwitch.setChecked(true);
                muteSwitch.setOnCheckedChangeListener(this);
                final Context context = this.requireContext();
                final Intent muteIntent = new Intent("com.action.live.wallpaper");
                muteIntent.putExtra("music", false);
                context.sendBroadcast(muteIntent);
            }
        } else if ("theme_dark".equals(key)) {
            // The dark switch shows the stored value directly, with no inversion.
            if (AppPreferences.getInstance().getBoolean("theme_dark")) {
                darkSwitch.setOnCheckedChangeListener(null);
                darkSwitch.setChecked(true);
                darkSwitch.setOnCheckedChangeListener(this);
            } else {
                darkSwitch.setOnCheckedChangeListener(null);
                darkSwitch.setChecked(false);
                darkSwitch.setOnCheckedChangeListener(this);
            }
            // The theme is applied before recreate, so the rebuilt activity uses the new mode;
            // recreate also destroys this view, which unregisters the listener.
            ThemeManager.getInstance().apply();
            this.requireActivity().recreate();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        muteSwitch = view.findViewById(R.id.swh_mute);
        darkSwitch = view.findViewById(R.id.swh_night_theme);
        this.versionView = view.findViewById(R.id.version);
        this.licenseView = view.findViewById(R.id.licence);
        view.findViewById(R.id.item_share).setOnClickListener(new SettingsClickListener(this, 0));
        view.findViewById(R.id.item_rate).setOnClickListener(new SettingsClickListener(this, 1));
        view.findViewById(R.id.item_mute).setOnClickListener(new SettingsClickListener(this, 2));
        view.findViewById(R.id.item_theme).setOnClickListener(new SettingsClickListener(this, 3));
        view.findViewById(R.id.item_policy).setOnClickListener(new SettingsClickListener(this, 4));
        // Registered for every preference key; the listener reacts only to mute and theme_dark.
        AppPreferences.getInstance().preferences.registerOnSharedPreferenceChangeListener(this);
        final Context context = (Context) AppContextHolder.from(this.requireContext()).context;
        String versionName;
        try {
            // If the package lookup fails, the version text is the label and a space with nothing
            // after it.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        this.versionView.setText(context.getString(R.string.version_label) + " " + versionName);
        // The licence name string fills the licence format.
        this.licenseView.setText(getString(R.string.licence_format, getString(R.string.licence_name)));
        // Initial switch states use the same mapping and detach-and-reattach steps as the
        // listener, without broadcasting.
        if (AppPreferences.getInstance().getBoolean("mute")) {
            muteSwitch.setOnCheckedChangeListener(null);
            muteSwitch.setChecked(false);
            muteSwitch.setOnCheckedChangeListener(this);
        } else {
            muteSwitch.setOnCheckedChangeListener(null);
            muteSwitch.setChecked(true);
            muteSwitch.setOnCheckedChangeListener(this);
        }
        if (AppPreferences.getInstance().getBoolean("theme_dark")) {
            darkSwitch.setOnCheckedChangeListener(null);
            darkSwitch.setChecked(true);
            darkSwitch.setOnCheckedChangeListener(this);
        } else {
            darkSwitch.setOnCheckedChangeListener(null);
            darkSwitch.setChecked(false);
            darkSwitch.setOnCheckedChangeListener(this);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        // The preference listener registered in onCreateView() is removed.
        super.onDestroyView();
        // Unregistering after the view is gone stops the listener from touching destroyed switches
        // or calling requireContext on a detached fragment.
        AppPreferences.getInstance().preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
}
