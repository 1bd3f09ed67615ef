/*
 * Lists the Portuguese variants, each with a short code that `fromCode` matches to turn stored
 * text back into a constant. Switch methods map each variant to a flag drawable, label strings and
 * numeric ids. `NONE` carries an empty code and gets 0 or null from every getter, so callers must
 * check for it before using those values. `selectableRegions` and the static title ids give a
 * picker only the two real variants.
 */
package app.data;

import res.R;

public enum PortugueseRegion {

    NONE(""),
    EUROPEAN("pt"),
    BRAZILIAN("br");

    /**
     * `NONE` is left out so a picker offers exactly two choices.
     */
    public static final PortugueseRegion[] selectableRegions = {EUROPEAN, BRAZILIAN};
    public static final int chooseTitleRes = R.string.choose_portuguese_region_title;
    public static final int chooseSubtitleRes = R.string.choose_portuguese_region_subtitle;
    public static final int settingsTitleRes = R.string.settings_portuguese_region;

    private final String code;

    PortugueseRegion(String code) {
        this.code = code;
    }

    /**
     * Matching ignores case, so `fromCode("BR", NONE)` gives `BRAZILIAN`. An empty code matches
     * `NONE` itself, not the default. A null or unknown code such as "es" matches nothing and
     * returns `defaultRegion`.
     */
    public static PortugueseRegion fromCode(String code, PortugueseRegion defaultRegion) {
        for (PortugueseRegion region : values()) {
            if (region.code.equalsIgnoreCase(code)) {
                return region;
            }
        }
        return defaultRegion;
    }

    public int getFlagRes() {
        switch (this) {
            case EUROPEAN:
                return R.drawable.ic_flag_pt_ep;
            case BRAZILIAN:
                return R.drawable.ic_flag_pt_bp;
            default:
                // `NONE` gets 0, which Android never assigns as a valid resource id.
                return 0;
        }
    }

    /**
     * `WordFormatter.getLocale` relies on these numbers: 1 selects pt-PT, 2 selects pt-BR, and
     * null falls back to plain pt.
     */
    public Long getLocaleId() {
        switch (this) {
            case EUROPEAN:
                return 1L;
            case BRAZILIAN:
                return 2L;
            default:
                return null;
        }
    }

    /**
     * This method returns the same numbers as `getLocaleId` but is a separate switch, so changing
     * one does not change the other.
     */
    public Long getRegionId() {
        switch (this) {
            case EUROPEAN:
                return 1L;
            case BRAZILIAN:
                return 2L;
            default:
                return null;
        }
    }

    public int getChooseLabelRes() {
        switch (this) {
            case EUROPEAN:
                return R.string.choose_portuguese_region_pt;
            case BRAZILIAN:
                return R.string.choose_portuguese_region_br;
            default:
                return 0;
        }
    }

    public int getSettingsLabelRes() {
        switch (this) {
            case EUROPEAN:
                return R.string.settings_portuguese_region_pt;
            case BRAZILIAN:
                return R.string.settings_portuguese_region_br;
            default:
                return 0;
        }
    }

    public String getCode() {
        return code;
    }
}
