/*
 * Maps category keys to drawable resource ids through one lazily created instance. The constructor
 * fills the `icons` map it inherits once, and `getInstance` hands back that same object on every
 * later call.
 */
package app.data;

import res.DrawableRes;

public class CategoryIcons extends IconMap {
    private static CategoryIcons instance;

    /**
     * The constructor is private, so `getInstance` is the only way to get a filled map.
     */
    private CategoryIcons() {
        icons.put("custom", DrawableRes.cat_ic_custom);
        icons.put("animals", DrawableRes.cat_ic_animals);
        icons.put("body", DrawableRes.cat_ic_body_parts);
        icons.put("clothing", DrawableRes.cat_ic_clothing);
        icons.put("colors", DrawableRes.cat_ic_colors);
        icons.put("emotions", DrawableRes.cat_ic_emotions_moods);
        icons.put("family", DrawableRes.cat_ic_family);
        icons.put("food", DrawableRes.cat_ic_food);
        // Keys and drawable names do not always match ("materials" uses the wood icon, "nature"
        // the trees icon, "professions" the career icon), so lookups must use the key strings
        // exactly as written here.
        icons.put("materials", DrawableRes.cat_ic_wood);
        icons.put("nature", DrawableRes.cat_ic_trees);
        icons.put("numbers", DrawableRes.cat_ic_numbers);
        icons.put("numbers_ordinals", DrawableRes.cat_ic_numbers_ordinals);
        icons.put("professions", DrawableRes.cat_ic_career);
        icons.put("sports", DrawableRes.cat_ic_sport);
        icons.put("time", DrawableRes.cat_ic_time);
        icons.put("time_days_of_week", DrawableRes.cat_ic_days_of_week);
        icons.put("time_months", DrawableRes.cat_ic_months);
        icons.put("time_seasons", DrawableRes.cat_ic_seasons);
        icons.put("top100", DrawableRes.cat_ic_top100);
        icons.put("top1000", DrawableRes.cat_ic_top1000);
        icons.put("top2000", DrawableRes.cat_ic_top2000);
        icons.put("top3000", DrawableRes.cat_ic_top3000);
        icons.put("transport", DrawableRes.cat_ic_transport);
        icons.put("weather", DrawableRes.cat_ic_weather);
    }

    public static CategoryIcons getInstance() {
        // Only the first call builds the map; later calls return the stored instance without
        // refilling it.
        if (instance == null) {
            instance = new CategoryIcons();
        }
        return instance;
    }

}
