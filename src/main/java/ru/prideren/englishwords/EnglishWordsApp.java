/*
 * Builds the Dagger component once per process.
 */
package ru.prideren.englishwords;

import android.app.Application;

/**
 * Holds the app's component, which creates the shared parts (database, repository, preferences)
 * once for the whole app.
 */
public class EnglishWordsApp extends Application {

	private AppComponent appComponent;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set only in onCreate, so getAppComponent returns null before that.
		appComponent = DaggerAppComponent.factory().create(this);
	}

	public AppComponent getAppComponent() {
		return appComponent;
	}
}
