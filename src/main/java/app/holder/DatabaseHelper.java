/*
 * Copies a bundled database from assets into the app's database directory, then lets
 * SQLiteOpenHelper open it. onCreate and onUpgrade build nothing, so createDatabase has to run
 * before the helper first opens the database.
 */
package app.holder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the catalogue database, copied once from assets/data.db.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public Context context;

    private final String name;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
    }

    public void createDatabase() throws IOException {
        File path = context.getDatabasePath(name);
        // An existing file is kept as it is, so a later call does not overwrite data written since
        // the first copy.
        if (path.exists()) {
            return;
        }
        // The databases directory may not exist yet if no database has been opened before.
        path.getParentFile().mkdirs();
        // The asset has the same name as the database file, and it is copied in 4096-byte chunks
        // until read returns -1.
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
