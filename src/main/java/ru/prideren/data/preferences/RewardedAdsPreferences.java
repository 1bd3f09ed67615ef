/*
 * Keeps a history of word grants as one JSON array string under a single preferences key. addWords
 * reads the whole list through getHistory, appends one entry stamped with the current date, and
 * writes the whole array back, so each call rewrites the stored value. The Gson instance and list
 * type are shared statically for both reading and writing.
 */
package ru.prideren.data.preferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import dates.DateTime;

public class RewardedAdsPreferences extends BasePreferences {

	private static final String KEY_HISTORY = "rewarded_ads_watching_history";

	private static final Gson gson = new Gson();
	/**
	 * Captures the generic List<HistoryItem> type so Gson builds HistoryItem objects rather than
	 * untyped maps.
	 */
	private static final Type historyType = new TypeToken<List<HistoryItem>>() {}.getType();

	RewardedAdsPreferences(PreferencesStorage preferencesStorage) {
		super(preferencesStorage);
	}

	/**
	 * Each call appends a separate entry, even when an entry with the same date already exists.
	 */
	public void addWords(int count) {
		List<HistoryItem> oldHistory = getHistory();
		// Copies into a new list because getHistory can return the immutable
		// Collections.emptyList().
		ArrayList<HistoryItem> newHistory = new ArrayList<>(oldHistory.size() + 1);
		newHistory.addAll(oldHistory);

		DateTime now = DateTime.of(TimeZone.getDefault());

		// The date comes from the device's default time zone and is stored as the formatted
		// string.
		newHistory.add(new HistoryItem(now.format("YYYY-MM-DD"), count));
		putString(KEY_HISTORY, gson.toJson(newHistory, historyType));
	}

	public List<HistoryItem> getHistory() {
		try {
			// A missing key is read as "[]", which parses to an empty list.
			String json = getString(KEY_HISTORY, "[]");
			List<HistoryItem> history = gson.fromJson(json, historyType);
			if (history != null) {
				return history;
			}
		} catch (Throwable ignored) {}
		return Collections.emptyList();
	}

	public static class HistoryItem {

		@SerializedName("date")
		private final String date;

		@SerializedName("words")
		private final int wordsAdded;

		public HistoryItem(String date, int wordsAdded) {
			this.date = date;
			this.wordsAdded = wordsAdded;
		}

		public String getDate() {
			return date;
		}

		public int getWordsAdded() {
			return wordsAdded;
		}
	}
}
