/*
 * Keeps a screen's view reference; subclasses must expect view to be null outside the
 * attach–detach window.
 */
package ru.prideren.englishwords.mvp;

/**
 * A screen's logic; its view is there from attachView until detachView.
 */
public abstract class MvpPresenter<V> {

	protected V view;

	public void attachView(V view) {
		this.view = view;
	}

	public void detachView() {
		this.view = null;
	}
}
