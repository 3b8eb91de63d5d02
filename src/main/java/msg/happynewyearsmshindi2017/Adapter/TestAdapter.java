/*
 * Copies a read-only SQLite database of messages from the app's assets on first use, then answers
 * two queries on it: one random row, and a lookup by sid. Callers must chain createDatabase, then
 * open, before any query, and call close when done. The db field stays null until open runs.
 */
package msg.happynewyearsmshindi2017.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Reads the messages from the prebuilt database that ships in assets.
 */
public class TestAdapter {

    private static final String DB_NAME = "messages.db";
    private Context context;
    private SQLiteDatabase db;

    public TestAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the database from assets unless it is already there.
     */
    public TestAdapter createDatabase() {
        File file = context.getDatabasePath(DB_NAME);
        // An existing file is returned as is, so a database copied earlier is never replaced by
        // the one in assets.
        if (file.exists()) {
            return this;
        }
        // Files.copy fails when the parent directory is missing, as it can be on a fresh install.
        // mkdirs returns false when the directory already exists, and that result is ignored.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME)) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            // The IOException is wrapped as unchecked so the fluent chain needs no throws clause.
            throw new RuntimeException("Cannot copy " + DB_NAME, e);
        }
        return this;
    }

    public TestAdapter open() {
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        return this;
    }

    /**
     * Returns a cursor already on one random message, with columns "sid" and "msg".
     */
    public Cursor getRandomData() {
        // RANDOM() reorders every row on each call, so successive calls may pick different rows.
        // The caller owns the returned cursor and must close it. On an empty table, moveToFirst
        // returns false and the cursor has no row to read.
        Cursor cursor = db.rawQuery("SELECT sid, msg FROM messages ORDER BY RANDOM() LIMIT 1", null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Returns the message with this sid, or null when there is none.
     */
    public String getMessage(int sid) {
        // The sid is bound as a string argument. try-with-resources closes the cursor before the
        // value is returned.
        try (Cursor cursor = db.rawQuery("SELECT msg FROM messages WHERE sid = ?",
                new String[]{String.valueOf(sid)})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public void close() {
        db.close();
    }
}
