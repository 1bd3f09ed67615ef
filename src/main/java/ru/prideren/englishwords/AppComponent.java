/*
 * A Dagger singleton component created from a Context. It injects CategoryImportActivity, and each
 * of its @Singleton classes gets one instance per component.
 */
package ru.prideren.englishwords;

import android.content.Context;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import ru.prideren.englishwords.importing.CategoryImportActivity;

@Singleton
@Component
public interface AppComponent {

	void inject(CategoryImportActivity activity);

	@Component.Factory
	interface Factory {
		AppComponent create(@BindsInstance Context context);
	}
}
