/*
 * Shows an import list: row 0 toggles all words, and each later row shows one word from setData's
 * last list. Clicks don't change this adapter's state; they go to the Listener. Rows change only
 * when setData is called again, which rebinds every row.
 */
package ru.prideren.englishwords.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import model.Category;

import res.R;

import ru.prideren.data.entities.db.Word;
import ru.prideren.data.preferences.AppPreferences;

/**
 * The select-all row, then a row per word of the file with its translation and whether it is
 * selected. A word's id is its position among the words.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.RowHolder> {

	private static final int TYPE_SELECT_ALL = 0;
	private static final int TYPE_WORD = 1;

	private final Context context;
	private Listener listener;

	private List<Category> otherCategories = Collections.emptyList();
	private String targetLang;
	private boolean allSelected;
	/**
	 * Checked with contains, which falls back to identity because Word has no equals, so it must
	 * hold the same Word objects as words.
	 */
	private List<Word> togoList = Collections.emptyList();
	private List<Word> words = Collections.emptyList();

	public CategoryAdapter(Listener listener, AppPreferences preferences, Context context) {
		this.listener = listener;
		this.context = context;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * Replaces all lists at once; only the first of otherCategories is named in the select-all
	 * row.
	 */
	public void setData(Category targetCategory, List<Category> otherCategories, String targetLang,
			boolean allSelected, List<Word> togoList, List<Word> exportedInOther) {
		this.otherCategories = otherCategories;
		this.targetLang = targetLang;
		this.allSelected = allSelected;
		this.togoList = togoList;
		this.words = exportedInOther;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// There is no select-all row when the list is empty; otherwise one extra row. For example,
		// 3 words give 4 rows, with positions 1 to 3 showing words 0 to 2.
		return words.isEmpty() ? 0 : words.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? TYPE_SELECT_ALL : TYPE_WORD;
	}

	@Override
	public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int layout = viewType == TYPE_SELECT_ALL ? R.layout.item_import_select_all : R.layout.item_import_word;
		return new RowHolder(LayoutInflater.from(context).inflate(layout, parent, false));
	}

	@Override
	public void onBindViewHolder(RowHolder holder, int position) {
		if (position == 0) {
			holder.checkBox.setChecked(allSelected);
			// An empty name when otherCategories is empty, so the format string still gets its
			// argument.
			String from = otherCategories.isEmpty() ? "" : otherCategories.get(0).getName();
			holder.wordView.setText(context.getString(R.string.import_words_select_all, from));
			// Sends the opposite of the state at bind time; the checkbox keeps showing allSelected
			// until setData rebinds it.
			holder.itemView.setOnClickListener(v -> listener.onSelectAllChanged(!allSelected));
			return;
		}
		Word word = words.get(position - 1);
		// The id is the word's index: position 3 gives "2", which the presenter parses back as a
		// position in the file.
		String wordId = String.valueOf(position - 1);
		holder.checkBox.setChecked(togoList.contains(word));
		holder.wordView.setText(word.getWord());
		holder.translationView.setText(getTranslation(word));
		holder.itemView.setOnClickListener(v -> listener.onItemClick(wordId));
		// Returning true consumes the long press, so the click listener doesn't fire for it as
		// well.
		holder.itemView.setOnLongClickListener(v -> {
			listener.onItemLongClick(wordId);
			return true;
		});
	}

	private String getTranslation(Word word) {
		// targetLang must not be null here, because a switch on a null String throws
		// NullPointerException.
		switch (targetLang) {
			case "rus":
				return word.getRus();
			case "deu":
				return word.getDeu();
			case "spa":
				return word.getSpa();
			case "ita":
				return word.getIta();
			case "fra":
				return word.getFra();
			case "ukr":
				return word.getUkr();
			default:
				return word.getEng();
		}
	}

	/**
	 * One holder type for both layouts; the select-all row binds only checkBox and wordView.
	 */
	static class RowHolder extends RecyclerView.ViewHolder {

		final CheckBox checkBox;
		final TextView wordView;
		final TextView translationView;

		RowHolder(View itemView) {
			super(itemView);
			checkBox = itemView.findViewById(R.id.row_check);
			wordView = itemView.findViewById(R.id.row_word);
			translationView = itemView.findViewById(R.id.row_translation);
		}
	}

	public interface Listener {
		void onSelectAllChanged(boolean checked);

		void onItemClick(String wordId);

		void onItemLongClick(String wordId);
	}
}
