/*
 * Ties a screen to its presenter's lifecycle and reaches the application's Dagger component.
 * setInsetsListener makes the window draw edge to edge and reports the system bar sizes.
 */
package ru.prideren.englishwords.mvp;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Bundle;
import android.view.WindowInsets;

import javax.inject.Inject;

import ru.prideren.englishwords.AppComponent;
import ru.prideren.englishwords.EnglishWordsApp;

/**
 * A screen whose presenter the subclass gets injected before super.onCreate; the screen is the
 * presenter's view from onCreate until onDestroy.
 */
public abstract class BaseMvpActivity<V, P extends MvpPresenter<V>> extends Activity {

	@Inject
	protected P presenter;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast is unchecked because of erasure, so a subclass that doesn't implement V fails
		// only when the presenter uses the view.
		presenter.attachView((V) this);
	}

	@Override
	protected void onDestroy() {
		// Detaching before super.onDestroy clears the presenter's subscriptions, so late results
		// can't reach a destroyed screen.
		presenter.detachView();
		super.onDestroy();
	}

	public AppComponent getComponent() {
		// The application must be an EnglishWordsApp, or this cast throws ClassCastException.
		return ((EnglishWordsApp) getApplication()).getAppComponent();
	}

	/**
	 * The screen draws under the system bars and gets their heights here to keep its content
	 * clear of them.
	 */
	protected void setInsetsListener(InsetsListener listener) {
		// setDecorFitsSystemWindows and WindowInsets.Type need API 30 or later.
		getWindow().setDecorFitsSystemWindows(false);
		getWindow().getDecorView().setOnApplyWindowInsetsListener((view, insets) -> {
			Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
			listener.onInsets(bars.top, bars.bottom);
			// The insets are returned unconsumed, so child views still receive them.
			return insets;
		});
	}

	public interface InsetsListener {
		void onInsets(int topInset, int bottomInset);
	}
}
