/*
 * Covers the main screen's bottom tab bar, pager and title, and its back-button flow. Tab clicks
 * move the pager, and pager moves update both the title and the selected tab. Back depends on two
 * preference flags. The first back only records first_time and finishes. Later backs show the
 * rating dialog unless never_show_rate_app is set, and a rating from that dialog sets that flag
 * and finishes.
 */
package com.zendaria.nature.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zendaria.nature.wallpaper.besliveui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs everything that setup posted to the main looper before the tests read any
        // views.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /**
     * Depth-first search that returns the first RatingBar in the tree, or null when there is none.
     */
    private static RatingBar findRatingBar(View view) {
        if (view instanceof RatingBar) return (RatingBar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RatingBar found = findRatingBar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tabsPagerAndTitleFollowEachOther() {
        MainActivity main = start();
        RecyclerView bar = main.tabNavigator.recyclerView;
        assertEquals(main.getString(R.string.tab_wallpapers), main.titleView.getText().toString());
        // There is one tab cell per page, three in all, and the first is selected at start.
        assertEquals(3, bar.getChildCount());
        assertTrue(bar.getChildAt(0).isSelected());

        bar.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(main.getString(R.string.tab_favourites), main.titleView.getText().toString());
        assertTrue(bar.getChildAt(1).isSelected());

        // Moving the pager directly, not through the bar, must still move the selection and
        // deselect the previous tab.
        main.viewPager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals(main.getString(R.string.tab_settings), main.titleView.getText().toString());
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(1).isSelected());
    }

    @Test
    public void firstBackSetsFirstTimeAndFinishes() {
        MainActivity main = start();
        main.onBackPressed();
        // The first back press only records first_time and leaves without showing the rating
        // dialog.
        assertTrue(AppPreferences.getInstance().getBoolean("first_time"));
        assertTrue(main.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterBackShowsRatingDialogAndARatingStopsIt() {
        // Setting first_time beforehand makes this back press count as a later one.
        AppPreferences.getInstance().putBoolean("first_time", true);
        MainActivity main = start();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        // The rating dialog keeps its own preferences file and counts how often it has been shown;
        // one showing gives 1.
        assertEquals(1, main.getSharedPreferences("rating_dialog", 0).getInt("numOfAccess", 0));

        // Four stars followed by the positive button counts as rated, so never_show_rate_app is
        // set and the activity finishes.
        findRatingBar(dialog.getWindow().getDecorView()).setRating(4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(AppPreferences.getInstance().getBoolean("never_show_rate_app"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void neverShowRateAppFinishesAtOnce() {
        AppPreferences.getInstance().putBoolean("first_time", true);
        // With both flags set, back finishes straight away and no dialog is shown.
        AppPreferences.getInstance().putBoolean("never_show_rate_app", true);
        MainActivity main = start();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
