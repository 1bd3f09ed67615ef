/*
 * Lists the migrations the database is upgraded through.
 */
package migrations;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import res.R;

/**
 * The migrations in the order they run, oldest first.
 */
public final class Migrations {

    /**
     * singletonList is immutable, so adding a second migration needs another list type, kept in
     * ascending version order.
     */
    public static List<Migration> getMigrations(Context context) {
        // 112 adds what users store beside the bundled words: pictures and audio.
        return Collections.singletonList(
                new Migration(112, context.getResources(), R.raw.migration_112));
    }
}
