/*
 * Tests the three main-screen pages against the database and the two observable singletons. Rows
 * are inserted into tb_photos or tb_favorite with paths that point nowhere, and the main activity
 * is started. The lists, the empty view and the viewer intent started by a tap are then checked,
 * and favourites refresh when WallpaperRegistry notifies. On the settings page it checks the mute
 * switch broadcast and the theme row, which recreates the activity in the other style. It also
 * checks the share, policy and rate rows, including the web fallback when nothing handles the
 * store link.
 */
package com.zendaria.nature.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zendaria.nature.wallpaper.besliveui.activity.LivePhotoViewActivity;
import com.zendaria.nature.wallpaper.besliveui.activity.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adapter.ItemListAdapter;
import app.holder.TaggedWrapper;
import app.prefs.AppPreferences;
import model.PhotoItem;
import state.ThemeManager;
import state.WallpaperRegistry;
import ui.fragment.FavoritesFragment;
import ui.fragment.SettingsFragment;
import ui.fragment.WallpaperListFragment;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Before
    public void forgetEarlierScreens() {
        // ThemeManager and WallpaperRegistry are static singletons, so observers added by earlier
        // tests' activities can survive. Clearing them keeps notifications limited to this test's
        // screens.
        ThemeManager.getInstance().deleteObservers();
        WallpaperRegistry.getInstance().deleteObservers();
    }

    private static void insert(String table, String created) {
        ContentValues row = new ContentValues();
        row.put("created", created);
        // The paths include the created value, so each row can be identified from the viewer
        // intent.
        row.put("thumb", "/missing/" + created + ".jpg");
        row.put("opath", "/missing/" + created + ".mp4");
        row.put("duration", "10");
        ((SQLiteOpenHelper) TaggedWrapper.getInstance().delegate).getWritableDatabase().insert(table, null, row);
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private static PhotoItem tapFirstAndGetViewerPhoto(MainActivity main, RecyclerView list) {
        list.getChildAt(0).performClick();
        // A tap starts the viewer with the tapped PhotoItem in the extra_photo extra.
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(LivePhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        return viewer.getParcelableExtra("extra_photo");
    }

    @Test
    public void wallpapersListNewestFirstAndTapOpensViewer() {
        insert("tb_photos", "2024-01-01");
        insert("tb_photos", "2024-03-01");
        MainActivity main = start();
        RecyclerView list = ((WallpaperListFragment) main.fragments.get(0)).recyclerView;
        ItemListAdapter adapter = (ItemListAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // The row with the greater created value is listed first.
        assertEquals("2024-03-01", adapter.items.get(0).created);
        PhotoItem photo = tapFirstAndGetViewerPhoto(main, list);
        assertEquals("2024-03-01", photo.created);
        assertEquals("/missing/2024-03-01.mp4", photo.originalPath);
    }

    @Test
    public void favouritesShowEmptyViewThenRowsWhenTheRegistryNotifies() {
        MainActivity main = start();
        FavoritesFragment favourites = (FavoritesFragment) main.fragments.get(1);
        assertEquals(View.VISIBLE, favourites.emptyView.getVisibility());
        insert("tb_favorite", "2024-02-01");
        // The inserted favourite is picked up only after the registry notifies its observers.
        WallpaperRegistry.getInstance().notifyChanged();
        main.viewPager.setCurrentItem(1);
        // Switching to the page and idling lets the refreshed list lay out its rows before they
        // are counted and tapped.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, favourites.emptyView.getVisibility());
        assertEquals(1, favourites.recyclerView.getAdapter().getItemCount());
        assertEquals("/missing/2024-02-01.jpg", tapFirstAndGetViewerPhoto(main, favourites.recyclerView).thumbPath);
        ((SQLiteOpenHelper) TaggedWrapper.getInstance().delegate).getWritableDatabase().delete("tb_favorite", null, null);
        WallpaperRegistry.getInstance().notifyChanged();
        assertEquals(View.VISIBLE, favourites.emptyView.getVisibility());
        // The notification takes effect at once, without idling: with no rows, the fragment drops
        // its adapter and shows the empty view again.
        assertNull(favourites.recyclerView.getAdapter());
    }

    @Test
    public void muteSwitchStoresInvertedValueAndBroadcastsIt() {
        SettingsFragment settings = (SettingsFragment) start().fragments.get(2);
        // The switch starts checked while mute is unset. One click unchecks it and stores mute as
        // true, the inverse of the switch.
        assertTrue(settings.muteSwitch.isChecked());
        settings.muteSwitch.performClick();
        assertTrue(AppPreferences.getInstance().getBoolean("mute"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The newest broadcast is the one from this click, and its music extra carries the same
        // true value.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.action.live.wallpaper", last.getAction());
        assertTrue(last.getBooleanExtra("music", false));
    }

    private static boolean isLight(MainActivity activity) {
        TypedValue value = new TypedValue();
        // isLightTheme resolves to nonzero data only in a light style; a missing attribute also
        // counts as not light.
        return activity.getTheme().resolveAttribute(R.attr.isLightTheme, value, true) && value.data != 0;
    }

    @Test
    public void themeRowFlipsThemeAndRecreatesInTheOtherStyle() {
        // The controller is kept because recreating swaps the activity instance it holds.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity before = controller.get();
        assertTrue(isLight(before));
        ((SettingsFragment) before.fragments.get(2)).getView().findViewById(R.id.item_theme).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(AppPreferences.getInstance().getBoolean("theme_dark"));
        assertNotSame(before, controller.get());
        // The new instance uses the dark style chosen by the stored theme_dark flag.
        assertFalse(isLight(controller.get()));
    }

    @Test
    public void settingsRowsStartTheirIntentsAndShowTheVersion() {
        MainActivity main = start();
        SettingsFragment settings = (SettingsFragment) main.fragments.get(2);
        // The store links all end with this details path, whichever scheme the rate row uses.
        String store = "details?id=" + main.getPackageName();
        // The version label is followed by a space and the version name 1.0.
        assertEquals(main.getString(R.string.version_label) + " 1.0", settings.versionView.getText().toString());

        settings.getView().findViewById(R.id.item_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));

        settings.getView().findViewById(R.id.item_policy).performClick();
        assertEquals(main.getString(R.string.policy_url), shadowOf(main).getNextStartedActivity().getDataString());

        settings.getView().findViewById(R.id.item_rate).performClick();
        assertEquals("market://" + store, shadowOf(main).getNextStartedActivity().getDataString());

        // No market app answers: the web page opens instead.
        String web = "http://play.google.com/store/apps/" + store;
        // A made-up browser that answers only the web URL.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // checkActivities(true) makes starting an intent that nothing resolves throw. Only the web
        // URL resolves now, so the rate row falls back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.getView().findViewById(R.id.item_rate).performClick();
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
    }
}
