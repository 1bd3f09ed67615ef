/*
 * Pairs a target version with a raw SQL script resource. migrate runs that script through
 * WordsDatabaseHelper.executeScript on the given database. Nothing here checks the database's
 * current version.
 */
package migrations;

import android.content.res.Resources;

import org.greenrobot.greendao.database.Database;

import app.data.WordsDatabaseHelper;

/**
 * One schema step: the SQL script in res/raw that brings a database up to getVersion().
 */
public class Migration {

    private final int version;
    private final Resources resources;
    /**
     * A raw resource id, read through resources only when migrate runs.
     */
    private final int scriptRes;

    public Migration(int version, Resources resources, int scriptRes) {
        this.version = version;
        this.resources = resources;
        this.scriptRes = scriptRes;
    }

    public int getVersion() {
        return version;
    }

    public void migrate(Database db) {
        WordsDatabaseHelper.executeScript(db, resources, scriptRes, false);
    }
}
