package res;

/**
 * Other name of R.string for the app.* code: just the ids that it reads.
 */
public final class StringRes {
    public static final int choose_portuguese_region_title = R.string.choose_portuguese_region_title;
    public static final int choose_portuguese_region_subtitle = R.string.choose_portuguese_region_subtitle;
    public static final int settings_portuguese_region = R.string.settings_portuguese_region;
    public static final int choose_portuguese_region_pt = R.string.choose_portuguese_region_pt;
    public static final int choose_portuguese_region_br = R.string.choose_portuguese_region_br;
    public static final int settings_portuguese_region_pt = R.string.settings_portuguese_region_pt;
    public static final int settings_portuguese_region_br = R.string.settings_portuguese_region_br;
}
