/*
 * Builds WordDao over the given database once, in the constructor, and registers it for Word. That
 * lets the base session's generic entity calls find it.
 */
package dd;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import ru.prideren.data.entities.db.Word;
import ru.prideren.data.entities.db.WordDao;

/**
 * greenDAO's session over one open Database: it creates the DAOs and hands them out. WORD is the
 * only table mapped through greenDAO.
 */
public class DaoSession extends AbstractDaoSession {

    private final WordDao wordDao;

    public DaoSession(Database db) {
        super(db);
        // The DAO is created after super(db), so the session it receives is fully set up.
        wordDao = new WordDao(new DaoConfig(db, WordDao.class), this);
        registerDao(Word.class, wordDao);
    }

    public WordDao getWordDao() {
        return wordDao;
    }
}
