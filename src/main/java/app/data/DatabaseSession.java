/*
 * Opens the word database once, at construction, and builds a DaoSession over that same
 * connection. Raw SQL goes through getDatabase and mapped WORD access through getWordDao, so both
 * see one database.
 */
package app.data;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

import javax.inject.Inject;
import javax.inject.Singleton;

import dd.DaoSession;
import ru.prideren.data.entities.db.WordDao;

/**
 * The app's open word database: the copied bundled file, upgraded by the migrations, with
 * greenDAO's session on it. The app's component creates one and shares it.
 */
@Singleton
public class DatabaseSession {

    private final Database database;
    private final DaoSession daoSession;

    @Inject
    public DatabaseSession(Context context) {
        // The name must be the one openDatabase() copies the bundled file to.
        database = new WordsDatabaseHelper(context, "english-words-db").openDatabase();
        // The session can only be built once the database above is open.
        daoSession = new DaoSession(database);
    }

    public Database getDatabase() {
        return database;
    }

    public WordDao getWordDao() {
        return daoSession.getWordDao();
    }
}
