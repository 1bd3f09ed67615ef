/*
 * Loads the target category and parses the file together, then keeps a set of selected positions.
 * After each change it pushes the whole list to the view, and importWords stores the selected
 * words in file order. The selection methods read importedCategory and the stored list reads
 * targetCategory, so they need start to have succeeded first.
 */
package ru.prideren.englishwords.importing;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.Category;

import ru.prideren.data.entities.db.Word;
import ru.prideren.data.importing.RewordCategoryExporterImporter;
import ru.prideren.data.preferences.AppPreferences;
import ru.prideren.data.repository.WordRepository;
import ru.prideren.englishwords.mvp.MvpPresenter;

import transfer.ImportedCategory;
import transfer.WordWithMedia;

import views.CategoryImportView;

/**
 * Reads a .reword file and stores the words the user selects into the target category. The file
 * and the database are worked on off the main thread; the view is only called on it. A word's
 * String id is its position in the file.
 */
public class CategoryImportPresenter extends MvpPresenter<CategoryImportView> {

	private final RewordCategoryExporterImporter exporterImporter;
	private final WordRepository repository;
	private final AppPreferences preferences;

	/**
	 * Posts work to the main Looper; it is used for observeOn and for progress updates.
	 */
	private final Scheduler mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);
	/**
	 * Holds every subscription and progress post, so detachView can cancel all of them.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();

	private Category targetCategory;
	private ImportedCategory importedCategory;
	// Positions in the file of the selected words, in file order.
	private final Set<Integer> selected = new TreeSet<>();

	@Inject
	CategoryImportPresenter(RewordCategoryExporterImporter exporterImporter, WordRepository repository,
			AppPreferences preferences) {
		this.exporterImporter = exporterImporter;
		this.repository = repository;
		this.preferences = preferences;
	}

	/**
	 * Every word of the file starts selected.
	 */
	public void start(String targetCategoryId, Uri uri) {
		view.setLoadingState(true);
		// Single.zip needs both to succeed. A missing category fails getCategoryByName with
		// NoSuchElementException, and the first error from either source reaches showError.
		disposables.add(Single.zip(
				repository.getCategoryByName(targetCategoryId, false),
				exporterImporter.importCategory(uri, progress ->
						disposables.add(mainThread.scheduleDirect(() -> view.showProgress(progress)))),
				Pair::create)
				.subscribeOn(Schedulers.io())
				.observeOn(mainThread)
				.subscribe(pair -> {
					targetCategory = pair.first;
					importedCategory = pair.second;
					view.setLoadingState(false);
					// Starts with every word selected and draws the first content.
					onSelectAllChanged(true);
				}, e -> view.showError(e, false)));
	}

	public void importWords() {
		List<WordWithMedia> words = new ArrayList<>();
		// A TreeSet iterates in ascending order, so selections made as 4, 0, 2 are stored as words
		// 0, 2, 4.
		for (int position : selected) {
			words.add(importedCategory.getWords().get(position));
		}
		// The view's button is disabled when nothing is selected, but this method itself doesn't
		// check, and would store an empty list.
		disposables.add(repository.addWords(targetCategory.getName(), words)
				.subscribeOn(Schedulers.io())
				.observeOn(mainThread)
				.subscribe(() -> view.onImportSuccess(), e -> view.showError(e, true)));
	}

	public void onSelectAllChanged(boolean checked) {
		selected.clear();
		if (checked) {
			for (int i = 0; i < importedCategory.getWords().size(); i++) {
				selected.add(i);
			}
		}
		showContent();
	}

	public void onItemClick(String wordId) {
		// Integer.parseInt throws NumberFormatException on an id that isn't a number; the
		// adapter's ids are indexes.
		int position = Integer.parseInt(wordId);
		// remove returns false when the position is absent, so this one call toggles: a selected
		// position is removed and a missing one is added.
		if (!selected.remove(position)) {
			selected.add(position);
		}
		showContent();
	}

	/**
	 * A long click selects or deselects the word, as a click does.
	 */
	public void onItemLongClick(String wordId) {
		onItemClick(wordId);
	}

	@Override
	public void detachView() {
		// clear, not dispose, leaves the container usable, so the presenter can attach and
		// subscribe again.
		disposables.clear();
		super.detachView();
	}

	private void showContent() {
		List<Word> words = new ArrayList<>();
		List<Word> togoList = new ArrayList<>();
		// words and togoList share the same Word objects, which the adapter's contains check
		// relies on.
		for (int i = 0; i < importedCategory.getWords().size(); i++) {
			Word word = importedCategory.getWords().get(i).getWord();
			words.add(word);
			if (selected.contains(i)) {
				togoList.add(word);
			}
		}
		// All-selected is true when every word is selected, and also for a file with no words,
		// since 0 equals 0.
		view.showContent(targetCategory, Collections.singletonList(importedCategory.getCategory()),
				preferences.getTargetLang(), togoList.size() == words.size(), togoList, words);
		view.setFabEnabled(!togoList.isEmpty());
	}
}
