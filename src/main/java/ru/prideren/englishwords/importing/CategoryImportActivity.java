/*
 * The MVP view for importing words into a target category. createIntent puts the target category
 * id in an extra. onCreate builds the header, word list and import button, forwards list events to
 * the presenter, and finally starts the presenter with that id and the intent's data URI. After
 * that the presenter drives the screen through the view methods. It reports loading progress,
 * fills the list, enables the button, reports errors, and on success sets RESULT_OK and closes.
 */
package ru.prideren.englishwords.importing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import res.R;

import java.util.List;

import javax.inject.Inject;

import utils.Dialogs;
import utils.DividerItemDecoration;
import utils.Dimens;
import utils.HeaderHelper;
import utils.ViewStateHelper;

import analytics.AdsAnalytics;

import ru.prideren.data.entities.db.Word;
import ru.prideren.data.importing.RewordCategoryExporterImporter;
import ru.prideren.data.preferences.AppPreferences;
import ru.prideren.englishwords.category.CategoryAdapter;
import ru.prideren.englishwords.mvp.BaseMvpActivity;
import ru.prideren.englishwords.onboarding.collapsing.CollapsingAppBarLayout;
import ru.prideren.englishwords.widget.ActionFAB;
import ru.prideren.englishwords.widget.CircularProgressView;
import ru.prideren.englishwords.widget.CollapsingHeaderView;
import ru.prideren.englishwords.widget.Toaster;
import ru.prideren.englishwords.widget.DividerDecoration;

import views.CategoryImportView;

import model.Category;

public class CategoryImportActivity extends BaseMvpActivity<CategoryImportView, CategoryImportPresenter>
		implements CategoryImportView {

	@Inject
	AppPreferences preferences;
	AdsAnalytics adsAnalytics;

	private CategoryAdapter categoryAdapter;
	/**
	 * Stays null until the presenter calls setLoadingState, so earlier header offsets are dropped.
	 */
	private HeaderHelper.OffsetListener headerOffsetListener;

	private RecyclerView wordsList;
	private ViewStateHelper viewStateHelper;
	private HeaderHelper headerHelper;
	private ActionFAB importFab;
	private CircularProgressView loadingView;

	public static Intent createIntent(Context context, String targetCategoryId) {
		// The extra key must match the one read when onCreate starts the presenter.
		return new Intent(context, CategoryImportActivity.class).putExtra("target_category_id", targetCategoryId);
	}

	/**
	 * The button starts disabled, so this runs only after the presenter has called
	 * setFabEnabled(true).
	 */
	private void onImportClick(View view) {
		presenter.importWords();
	}

	@Override
	public void onHeaderOffsetChanged(float offset) {
		if (headerOffsetListener != null) {
			headerOffsetListener.onOffsetChanged(offset);
		}
	}

	@Override
	public void showProgress(float progress) {
		loadingView.setProgress(progress);
	}

	@Override
	public void showContent(Category targetCategory, List<Category> otherCategories, String targetLang,
			boolean allSelected, List<Word> togoList, List<Word> exportedInOther) {
		// Switches from the loading view to the word list.
		viewStateHelper.setState(ViewStateHelper.State.Content);
		categoryAdapter.setData(targetCategory, otherCategories, targetLang, allSelected, togoList, exportedInOther);
	}

	@Override
	public void setFabEnabled(boolean enabled) {
		importFab.setEnabled(enabled);
	}

	@Override
	public void showError(Throwable e, boolean importing) {

		// Looks the flavor code up in other_langs_codes and shows the name at the same index of
		// other_langs_names, so the two arrays must stay in the same order. If no code matches,
		// the raw flavor code is shown.
		if (e instanceof RewordCategoryExporterImporter.WrongFlavorException) {
			String flavor = ((RewordCategoryExporterImporter.WrongFlavorException) e).flavor;

			String[] langsCodes = getResources().getStringArray(R.array.other_langs_codes);
			String[] langsNames = getResources().getStringArray(R.array.other_langs_names);

			int nameIndex = -1;
			for (int i = 0; i < langsCodes.length; i++) {
				if (langsCodes[i].equals(flavor)) {
					nameIndex = i;
					break;
				}
			}

			String msg = getString(
					R.string.import_words_error_message_bad_flavor,
					nameIndex >= 0 ? langsNames[nameIndex] : flavor
			);

			Dialogs.showAlertDialog(
					getString(R.string.error),
					msg,
					getString(android.R.string.ok),
					(dialog, which) -> {
						// Dismissing the dialog closes the screen only when importing is true.
						// Otherwise the user stays on the screen.
						if (importing) {
							finish();
						}
					},
					this
			);
			return;
		}

		// Every other exception gets the same no-words message, whatever its cause.
		Dialogs.showAlertDialog(
				getString(R.string.error),
				getString(R.string.import_words_error_message_no_words),
				getString(android.R.string.ok),
				(dialog, which) -> {
					if (importing) {
						finish();
					}
				},
				this
		);
	}

	@Override
	public void setLoadingState(boolean loading) {
		// Replaces the header listener for the new state. onHeaderOffsetChanged forwards offsets
		// to whichever listener was set last.
		this.headerOffsetListener = headerHelper.createListener(loading);
	}

	@Override
	public void onImportSuccess() {
		// Lets the launching activity see that the import succeeded before the screen closes.
		setResult(RESULT_OK);
		Toaster.show(R.string.import_words_success, this);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate, so the fields are set before the base class's
		// onCreate runs.
		getComponent().inject(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_import);
		CollapsingAppBarLayout appBar = findViewById(R.id.category_import_app_bar);
		importFab = findViewById(R.id.import_words_add_btn);
		CollapsingHeaderView header = findViewById(R.id.category_import_header);
		appBar.setShadowView(findViewById(R.id.category_import_shadow));
		header.setBackButtonClickListener(v -> onBackPressed());
		header.setTitle(R.string.import_words_btn);

		wordsList = findViewById(R.id.import_words_list);

		// The button margin becomes 16 dp plus the bottom inset. The list's bottom padding becomes
		// 80 dp (16+16+48) plus the inset, so its last rows can scroll clear of the button.
		setInsetsListener((topInset, bottomInset) -> {
			appBar.setTopPadding(topInset);
			((ViewGroup.MarginLayoutParams) importFab.getLayoutParams()).bottomMargin = Dimens.dpToPx(16) + bottomInset;
			wordsList.setPadding(wordsList.getPaddingLeft(),
								 wordsList.getPaddingTop(),
								 wordsList.getPaddingRight(),
								 Dimens.dpToPx(16 + 16 + 48) + bottomInset);
		});

		headerHelper = new HeaderHelper(this);

		// The screen starts in Progress, showing the loading view until showContent switches it to
		// the list.
		viewStateHelper = new ViewStateHelper(findViewById(R.id.root_layout), R.id.import_words_list, R.id.category_import_loading, -1);
		viewStateHelper.setState(ViewStateHelper.State.Progress);
		loadingView = findViewById(R.id.category_import_loading);
		loadingView.setDeterminateBackgroundColor(R.color.screenBackgroundDark);

		categoryAdapter = new CategoryAdapter(null, preferences, this);
		wordsList.setAdapter(categoryAdapter);
		wordsList.setLayoutManager(new LinearLayoutManager(this));
		wordsList.addItemDecoration(new DividerDecoration(this));
		wordsList.addItemDecoration(new DividerItemDecoration());

		importFab.setOnClickListener(this::onImportClick);
		importFab.setEnabled(false);

		categoryAdapter.setListener(new CategoryAdapter.Listener() {
			@Override
			public void onSelectAllChanged(boolean checked) {
				presenter.onSelectAllChanged(checked);
			}

			@Override
			public void onItemClick(String wordId) {
				presenter.onItemClick(wordId);
			}

			@Override
			public void onItemLongClick(String wordId) {
				presenter.onItemLongClick(wordId);
			}
		});

		// Called last, after the adapter, button and listeners exist, so every view method the
		// presenter calls finds them ready.
		presenter.start(getIntent().getStringExtra("target_category_id"), getIntent().getData());

	}
}
