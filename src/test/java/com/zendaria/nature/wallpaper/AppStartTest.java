/*
 * Checks the state the application class sets up at start, before any activity runs. That state is
 * a 16-digit download key with its reverse, the default shared preferences, and an empty database
 * with the photos and favourites tables. It also includes a download configuration with an HTTP
 * client and 30-second timeouts.
 */
package com.zendaria.nature.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.holder.DatabaseHelper;
import app.holder.TaggedWrapper;
import app.prefs.AppPreferences;
import download.DownloadConfig;
import download.DownloadManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startSetsUpKeyPreferencesDatabaseAndDownloader() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ZendaRiaApp);
        String key = DownloadManager.getInstance().key;
        assertTrue(key.matches("\\d{16}"));
        // The reversed key must equal the key reversed by hand.
        assertEquals(new StringBuilder(key).reverse().toString(), DownloadManager.getInstance().reversedKey);
        assertSame(PreferenceManager.getDefaultSharedPreferences(app), AppPreferences.getInstance().preferences);

        assertTrue(app.getDatabasePath("data.db").exists());
        SQLiteDatabase db = ((DatabaseHelper) TaggedWrapper.getInstance().delegate).getReadableDatabase();
        for (String table : new String[]{"tb_photos", "tb_favorite"}) {
            // Querying all four columns fails if either table lacks one, so this checks the schema
            // as well as that both tables start empty.
            try (Cursor cursor = db.query(table, new String[]{"created", "thumb", "opath", "duration"}, null, null, null, null, null)) {
                assertEquals(0, cursor.getCount());
            }
        }

        DownloadConfig config = DownloadConfig.instance;
        // Timeouts are in milliseconds, so 30000 is 30 seconds.
        assertEquals(30000, config.readTimeout);
        assertEquals(30000, config.connectTimeout);
        assertTrue(config.httpClient != null && config.get() != null);
        assertTrue(DownloadManager.getTaskManager().tasks != null);
    }
}
