package app.data;

import android.content.Context;
import android.content.res.Resources;
import android.database.SQLException;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import migrations.Migration;
import migrations.Migrations;
import res.R;

/**
 * Opens a prebuilt database that is copied from raw resources on first use. Later schema changes
 * come only from Migrations in onUpgrade.
 */
public class WordsDatabaseHelper extends DatabaseOpenHelper {
    private final Context context;
    private boolean dbInvalid = false;

    static final int DB_VERSION_CODE = 112;

    public WordsDatabaseHelper(Context context, String name) {
        super(context, name, DB_VERSION_CODE);
        this.context = context;
    }

    /**
     * Runs one SQL statement per non-empty line, so a statement split across lines fails. With
     * ignoreErrors, a failing line is skipped and later lines still run; otherwise the first
     * SQLException propagates. An IOException silently stops reading.
     */
    public static void executeScript(Database db, Resources res, int resId, boolean ignoreErrors) {
        InputStream is = res.openRawResource(resId);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String line;
        try (is) {
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    if (ignoreErrors) {
                        try {
                            db.execSQL(line);
                        } catch (SQLException e) {
                            //ignore
                        }
                    } else {
                        db.execSQL(line);
                    }
                }
            }
        } catch (IOException e) {
            //ignore
        }
    }

    @Override
    public void onCreate(Database db) {
        // Nothing to create: the database file is copied from resources in openDatabase()
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Runs every migration whose version is above oldVersion, in the order getMigrations
        // returns them. newVersion is not consulted.
        for (Migration migration : Migrations.getMigrations(context)) {
            if (oldVersion < migration.getVersion()) {
                migration.migrate(db);
            }
        }
    }

    Database openDatabase() {
        File dbFile = context.getDatabasePath("english-words-db");

        //noinspection ResultOfMethodCallIgnored
        new File(dbFile.getParent()).mkdirs();

        // The copy happens only when no file exists, so an existing database is never replaced by
        // a newer resource. A partially copied file is deleted, since it could pass the header check
        // below and would never be copied again.
        if (!dbFile.exists()) {
            try (InputStream is = context.getResources().openRawResource(R.raw.englishwordsdb)) {
                try (FileOutputStream outputStream = new FileOutputStream(dbFile)) {
                    int count;
                    byte[] buffer = new byte[4096];
                    while ((count = is.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, count);
                    }
                }
            } catch (IOException e) {
                //noinspection ResultOfMethodCallIgnored
                dbFile.delete();
                throw new SQLException("Cannot copy the bundled database", e);
            }
        }

        // Reset on every call so that isDbInvalid reflects the latest open. An IOException during
        // the check leaves it false.
        dbInvalid = false;
        if (dbFile.exists()) {
            try (InputStream is = new FileInputStream(dbFile)) {
                // SQLite files begin with "SQLite format 3" followed by a zero byte. Comparing the
                // first 15 bytes leaves out that byte, and a file shorter than 15 bytes counts as
                // invalid.
                int count = 15; //header size
                byte[] buffer = new byte[count];
                if (is.read(buffer, 0, count) == count) {
                    String header = new String(buffer);
                    if (!"SQLite format 3".equals(header)) {
                        dbInvalid = true;
                    }
                } else {
                    dbInvalid = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // An invalid file goes to getEncryptedWritableDb() with the second and first package-name
        // segments joined; for example, "ru.prideren.x" gives "poasru". A valid file goes to
        // getWritableDb().
        return dbInvalid ? getEncryptedWritableDb(
                context.getPackageName().split("\\.")[1]
                        + context.getPackageName().split("\\.")[0]
        ) : getWritableDb();
    }

    public boolean isDbInvalid() {
        return this.dbInvalid;
    }
}
