package res;

/**
 * Other name of R.raw for the app.* code: just the ids that it reads.
 */
public final class RawRes {
    public static final int englishwordsdb = R.raw.englishwordsdb;
    public static final int migration_112 = R.raw.migration_112;
}
