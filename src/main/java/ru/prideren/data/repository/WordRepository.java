/*
 * Runs raw SQL on the shared DatabaseSession connection for categories, pictures and audio, and
 * uses WordDao for WORD rows. The Rx methods defer their work to subscription. getPictureOf,
 * getPictureBytes and getAudios run at once on the caller's thread. addWords ties picture, word,
 * category link and audio inserts into one transaction.
 */
package ru.prideren.data.repository;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.data.DatabaseSession;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import model.Audio;
import model.Category;
import model.Picture;
import ru.prideren.data.entities.db.Word;
import sorting.SortOrder;
import transfer.WordWithMedia;

/**
 * Categories, words and their media in the app's database. The Singles and Completables read and
 * write when subscribed, on whatever thread that is.
 */
@Singleton
public class WordRepository {

	private final DatabaseSession session;

	@Inject
	public WordRepository(DatabaseSession session) {
		this.session = session;
	}

	/**
	 * With createIfMissing false a missing category fails the Single with NoSuchElementException,
	 * so an export never makes an empty category of a wrong name; with true it is created.
	 */
	public Single<Category> getCategoryByName(String name, boolean createIfMissing) {
		// Nothing touches the database until subscription, and each new subscription runs the
		// query, and a possible insert, again.
		return Single.fromCallable(() -> {
			try (Cursor cursor = session.getDatabase().rawQuery(
					"SELECT NAME, ICON FROM CATEGORY WHERE NAME = ?", new String[]{name})) {
				Category category = new Category();
				category.setName(name);
				if (cursor.moveToFirst()) {
					category.setIcon(cursor.getString(1));
				} else if (createIfMissing) {
					// A created category has no icon: the insert sets only NAME, and the returned
					// Category's icon stays null.
					session.getDatabase().execSQL("INSERT INTO CATEGORY (NAME) VALUES (?)", new Object[]{name});
				} else {
					throw new NoSuchElementException("No category " + name);
				}
				// imported is never set here, so it is always false on the result.
				return category;
			}
		});
	}

	/**
	 * DEFAULT, the only order, is the order the words were stored in.
	 */
	public Single<List<Word>> getWordsByCategory(String categoryName, SortOrder sortOrder) {
		// queryRaw appends this clause to greenDAO's SELECT over WORD aliased T; ORDER BY T.ID
		// returns words in insertion order.
		return Single.fromCallable(() -> session.getWordDao().queryRaw(
				" WHERE T.ID IN (SELECT WORD_ID FROM WORD_CATEGORY WHERE CATEGORY = ?) ORDER BY T.ID",
				categoryName));
	}

	/**
	 * Returns null both when the word has no picture id and when no PICTURE row has that id.
	 */
	public Picture getPictureOf(Word word) {
		if (word.getPictureId() == null) {
			return null;
		}
		try (Cursor cursor = session.getDatabase().rawQuery(
				"SELECT SOURCE, SOURCE_ID, CUSTOM, BYTES FROM PICTURE WHERE ID = ?",
				new String[]{String.valueOf(word.getPictureId())})) {
			if (!cursor.moveToFirst()) {
				return null;
			}
			// The author isn't read from the table, so it is always null here; CUSTOM is an
			// integer column read as true when non-zero.
			Picture picture = new Picture(word.getPictureId(), cursor.getString(0), cursor.getString(1), null, cursor.getInt(2) != 0);
			picture.setBytes(cursor.getBlob(3));
			return picture;
		}
	}

	public ByteBuffer getPictureBytes(Picture picture) {
		// ByteBuffer.wrap shares the array rather than copying it, so writes through the buffer
		// change the Picture's bytes.
		return picture.getBytes() != null ? ByteBuffer.wrap(picture.getBytes()) : null;
	}

	/**
	 * Returns an empty list, never null, when the word has no audio rows, ordered by ROWID, which
	 * is insertion order.
	 */
	public List<Audio> getAudios(Long wordId) {
		List<Audio> audios = new ArrayList<>();
		try (Cursor cursor = session.getDatabase().rawQuery(
				"SELECT ID, CUSTOM, BYTES, VARIANT FROM AUDIO WHERE WORD_ID = ? ORDER BY ROWID",
				new String[]{String.valueOf(wordId)})) {
			while (cursor.moveToNext()) {
				// VARIANT is checked for NULL first because getLong can't return null.
				audios.add(new Audio(cursor.getString(0), cursor.getInt(1) != 0, cursor.getBlob(2),
						cursor.isNull(3) ? null : cursor.getLong(3)));
			}
		}
		return audios;
	}

	/**
	 * Stores each word as a new one, with its picture and audio, in the category, all or none.
	 */
	public Completable addWords(String categoryName, List<WordWithMedia> words) {
		return Completable.fromAction(() -> {
			Database db = session.getDatabase();
			// One transaction covers the whole list. An exception from any insert skips
			// setTransactionSuccessful, so endTransaction rolls back every picture, word, link and
			// audio row.
			db.beginTransaction();
			try {
				for (WordWithMedia item : words) {
					Word word = item.getWord();
					if (item.getPicture() != null) {
						// The picture goes first so the word row is inserted already pointing at
						// it; this changes the caller's Word object.
						word.setPictureId(insertPicture(db, item.getPicture()));
					}
					// The row id returned here keys both the category link and the audio rows.
					long wordId = session.getWordDao().insert(word);
					db.execSQL("INSERT INTO WORD_CATEGORY (WORD_ID, CATEGORY) VALUES (?, ?)", new Object[]{wordId, categoryName});
					for (Audio audio : item.getAudios()) {
						db.execSQL("INSERT INTO AUDIO (ID, WORD_ID, VARIANT, CUSTOM, BYTES) VALUES (?, ?, ?, ?, ?)",
								new Object[]{audio.getId(), wordId, audio.getVariant(), audio.isCustom() ? 1 : 0, audio.getBytes()});
					}
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		});
	}

	private long insertPicture(Database db, Picture picture) {
		db.execSQL("INSERT INTO PICTURE (SOURCE, SOURCE_ID, CUSTOM, BYTES) VALUES (?, ?, ?, ?)",
				new Object[]{picture.getSource(), picture.getSourceId(), picture.isCustom() ? 1 : 0, picture.getBytes()});
		// last_insert_rowid() is per connection, so it gives the PICTURE row inserted just above
		// on this same connection.
		try (Cursor cursor = db.rawQuery("SELECT last_insert_rowid()", null)) {
			cursor.moveToFirst();
			return cursor.getLong(0);
		}
	}
}
