/*
 * Reads user settings from one private SharedPreferences file opened in the constructor, and hands
 * out a CategoryFileNamer. As a @Singleton it gives one file handle and one namer per component.
 */
package ru.prideren.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

import category.CategoryFileNamer;

/**
 * The user's settings, kept in the app's shared preferences.
 */
@Singleton
public class AppPreferences {

	private static final String KEY_TARGET_LANG = "target_lang";

	private final SharedPreferences preferences;
	private final CategoryFileNamer categoryFileNamer = new CategoryFileNamer();

	@Inject
	public AppPreferences(Context context) {
		// MODE_PRIVATE keeps the file readable by this app only.
		preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
	}

	public CategoryFileNamer getCategoryFileNamer() {
		return categoryFileNamer;
	}

	/**
	 * The language that words are translated into: a Word column name in lower case, "eng" unless
	 * the user chose another.
	 */
	public String getTargetLang() {
		// Returns the stored value as it is, so an unknown code reaches CategoryAdapter, whose
		// switch then shows the English translation.
		return preferences.getString(KEY_TARGET_LANG, "eng");
	}
}
