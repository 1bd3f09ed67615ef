/*
 * Declares access to remote configuration: a fetch started from an activity, typed getters in two
 * forms (one with a default, one returning a nullable boxed value), and a status task with a
 * timeout and a force flag.
 */
package ru.prideren.data.repository.remote_config;

import android.app.Activity;

import tasks.CompletableTask;

public interface RemoteConfigStorage {

	void fetch(Activity activity);

	boolean getBoolean(String key, boolean defValue);

	Boolean getBooleanOrNull(String key);

	int getInt(String key, int defValue);

	Integer getIntOrNull(String key);

	String getString(String key, String defValue);

	String getStringOrNull(String key);

	CompletableTask fetchStatus(int timeoutMillis, boolean force);

	enum LoadState {
		NOT_STARTED, PROGRESS, SUCCESS, FAILED
	}

	class FetchException extends Exception {}
}
