/*
 * Packs one category, its words and their custom picture and audio bytes into a zip archive under
 * the app cache, and rebuilds a category with its words and media from such an archive. Export
 * clears the working directories, loads the category and its words together, turns each word into
 * a map of short keys, writes custom media as files and the whole map as JSON named "data" into a
 * temporary directory, then zips that directory. Import unzips into its own directory, parses
 * "data" into plain maps, lists and primitives, and rebuilds the objects, reading media files from
 * that directory before deleting it. The three cache subdirectories are the state shared by both
 * paths.
 */
package ru.prideren.data.importing;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import sorting.SortOrder;

import util.FileUtils;
import util.ProgressListener;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import category.CategoryFileNamer;
import category.IconProvider;

import app.AppFlavor;
import app.ZipUtils;

import ru.prideren.data.entities.db.Word;
import ru.prideren.data.preferences.AppPreferences;
import ru.prideren.data.repository.WordRepository;

import model.Audio;
import model.Category;
import model.Picture;

import transfer.ExtraFields;
import transfer.ImportedCategory;
import transfer.MapValues;
import transfer.WordWithMedia;

public class RewordCategoryExporterImporter {

	private final WordRepository repository;
	private final AppPreferences preferences;
	/**
	 * Used only to locate the cache directory under which all working directories live, and passed
	 * on to unzip.
	 */
	private final Context context;

	@Inject
	RewordCategoryExporterImporter(WordRepository repository, AppPreferences preferences, Context context) {
		this.repository = repository;
		this.preferences = preferences;
		this.context = context;
	}

	private String saveAudio(Audio audio) {
		if (audio.getBytes() == null) return null;
		// Audio files get an "au_" prefix while picture files are named by the bare picture id, so
		// the two kinds of media do not share names in the archive.
		return writeFile(ByteBuffer.wrap(audio.getBytes()), "au_" + audio.getId());
	}

	/**
	 * An IO failure is rethrown, so the export fails instead of leaving the file out of the
	 * archive.
	 */
	private String writeFile(ByteBuffer byteBuffer, String fileName) {
		// A null buffer, such as a picture with no stored bytes, yields a null file name and no
		// file is written.
		if (byteBuffer == null) {
			return null;
		}

		String dirPath = getTmpDir();
		ensureDir(dirPath);

		File file = new File(dirPath, fileName);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Copies from the buffer's position to its limit and advances the position, so the
			// buffer is consumed by this call.
			byte[] array = new byte[byteBuffer.remaining()];
			byteBuffer.get(array);
			out.write(array);
			return fileName;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private String savePicture(Picture picture) {
		ByteBuffer bytes = repository.getPictureBytes(picture);
		return writeFile(bytes, picture.getId().toString());
	}

	private Map<String, Object> audioToMap(Audio audio) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", audio.getId());
		map.put("var", audio.getVariant());
		map.put("cst", audio.isCustom());
		// Only custom audio is written out; other audio is exported as id and variant alone.
		if (audio.isCustom()) {
			map.put("fn", saveAudio(audio));
		}
		return map;
	}

	private Map<String, Object> categoryToMap(Category category, List<Word> words, ProgressListener progressListener) {
		List<Map<String, Object>> wordMaps = new ArrayList<>();
		int wordsCount = words.size();
		int wordMapsCreated = 0;
		for (Word word : words) {
			wordMaps.add(wordToMap(word));
			// Dividing by count plus one keeps word progress below 1 until the final call: with 3
			// words it reports 0, 0.25 and 0.5, then 1.
			progressListener.onProgress((float) wordMapsCreated / (wordsCount + 1));
			wordMapsCreated++;
		}

		Map<String, Object> map = new HashMap<>();
		map.put("type", "category");
		map.put("flavor", AppFlavor.get());
		// mapToCategory checks the flavor but does not read this version.
		map.put("version", "1.0");
		map.put("words", wordMaps);
		map.put("icon", IconProvider.getInstance().getIcon(category));
		ExtraFields.writeCategoryExtras(category, map);

		progressListener.onProgress(1f);

		return map;
	}

	/**
	 * Numbers stay as the generic Number Gson returns, not as Long or Double, so readers of the
	 * map must convert them.
	 */
	private Object jsonToValue(JsonElement jsonElement) {
		if (jsonElement.isJsonObject()) {
			return jsonObjectToMap(jsonElement.getAsJsonObject());
		} else if (jsonElement.isJsonArray()) {
			return jsonArrayToList(jsonElement.getAsJsonArray());
		} else if (jsonElement.isJsonPrimitive()) {
			if (jsonElement.getAsJsonPrimitive().isBoolean()) {
				return jsonElement.getAsBoolean();
			} else if (jsonElement.getAsJsonPrimitive().isNumber()) {
				return jsonElement.getAsNumber();
			} else if (jsonElement.getAsJsonPrimitive().isString()) {
				return jsonElement.getAsString();
			} else {
				return null; // maybe exception?
			}
		} else if (jsonElement.isJsonNull()) {
			return null;
		}

		return null;
	}

	private void ensureDir(String dirPath) {
		File dirFile = new File(dirPath);
		// mkdir creates only the last path segment and its result is ignored, so an existing
		// directory is not an error.
		dirFile.mkdir();
	}

	private String getTmpDir() {
		return context.getCacheDir().getAbsolutePath() + "/export_tmp";
	}

	private String getExportDir() {
		return context.getCacheDir().getAbsolutePath() + "/export";
	}

	private String getExportFilePath(Category category, CategoryFileNamer categoryFileNamer) {
		// The file name comes from the user's chosen namer, with a ".reword" extension added.
		return getExportDir() + "/" + categoryFileNamer.getFileName(category) + ".reword";
	}

	private String getImportDir() {
		return context.getCacheDir().getAbsolutePath() + "/import_extract_tmp";
	}

	private ImportedCategory mapToCategory(Map<String, Object> map, ProgressListener progressListener) {
		String flavor = MapValues.getString(map, "flavor");
		// The comparison ignores case; a null flavor also fails it, because equalsIgnoreCase
		// returns false for null.
		if (!AppFlavor.get().equalsIgnoreCase(flavor)) {
			throw new WrongFlavorException(flavor);
		}
		Category category = new Category();
		ExtraFields.readCategoryExtras(category, map);
		category.setIcon((String) map.get("icon"));
		category.setImported(true);

		List<WordWithMedia> words = new ArrayList<>();
		// An archive without "words" imports as a category with no words.
		List<Map<String, Object>> wordMaps = (List<Map<String, Object>>) map.get("words");
		if (wordMaps != null) {
			int wordsCount = wordMaps.size();
			int wordsImported = 0;
			for (Map<String, Object> wordMap : wordMaps) {
				words.add(mapToWord(wordMap));
				// The count is at least 1 inside the loop, so there is no division by zero: 4
				// words report 0, 0.25, 0.5 and 0.75, then 1.
				progressListener.onProgress((float) wordsImported / wordsCount);
				wordsImported++;
			}
		}
		progressListener.onProgress(1f);
		return new ImportedCategory(category, words);
	}

	private List<Object> jsonArrayToList(JsonArray jsonArray) {
		List<Object> list = new ArrayList<>();
		for (JsonElement jsonElement : jsonArray) {
			list.add(jsonToValue(jsonElement));
		}
		return list;
	}

	private Map<String, Object> jsonObjectToMap(JsonObject jsonObject) {
		Map<String, Object> map = new HashMap<>();
		for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
			map.put(entry.getKey(), jsonToValue(entry.getValue()));
		}
		return map;
	}

	private WordWithMedia mapToWord(Map<String, Object> map) {
		Word word = new Word();
		word.setWord(MapValues.getString(map, "wrd"));
		word.setTranscription(MapValues.getNullableString(map, "tsc"));
		word.setRegion(MapValues.getLong(map, "reg"));
		word.setExtSource(MapValues.getString(map, "ext_src"));
		word.setExtSourceId(MapValues.getString(map, "ext_sid"));
		word.setPartsOfSpeech(MapValues.getList(map, "pos"));
		ExtraFields.readWordExtras(word, map);

		List<Audio> audios = new ArrayList<>();

		Picture picture;
		String pictureSource = MapValues.getString(map, "pic_src");
		String pictureSourceId = MapValues.getString(map, "pic_id");
		// A picture is rebuilt only when both source and id are present; bytes are attached only
		// when a file name is also given.
		if (pictureSource != null && pictureSourceId != null) {
			String pictureFileName = MapValues.getString(map, "pic_fn");
			// Without "pic_cst", pictures from "user" or "url" count as custom and any other
			// source does not.
			boolean defaultIsCustom = pictureSource.equals("user") || pictureSource.equals("url");
			boolean cst = MapValues.getBoolean(map, "pic_cst", defaultIsCustom);
			picture = new Picture(null, pictureSource, pictureSourceId, null, cst);
			if (pictureFileName != null) {
				picture.setBytes(readFile(pictureFileName));
			}
		} else {
			picture = null;
		}

		if (map.containsKey("aud")) {
			List<Map<String, Object>> audiosMapList = (List<Map<String, Object>>) map.get("aud");
			if (audiosMapList != null) {
				for (Map<String, Object> aud : audiosMapList) {
					String audioId = MapValues.getString(aud, "id");
					String fileName = MapValues.getString(aud, "fn");
					Long variant = MapValues.getLong(aud, "var");
					byte[] audioBytes = fileName != null ? readFile(fileName) : null;
					// Without "cst", an audio counts as custom exactly when its file was found and
					// read.
					boolean cst = MapValues.getBoolean(aud, "cst", audioBytes != null);
					audios.add(new Audio(audioId, cst, audioBytes, variant));
				}
			}
		}

		return new WordWithMedia(word, picture, null, audios);
	}

	private byte[] readFile(String fileName) {
		File importDir = new File(getImportDir());
		File file = new File(importDir, fileName);
		// Names that resolve outside the import directory, such as "../x", or that name no file,
		// give null, so the media is left empty instead of failing the import.
		if (!isInsideDir(importDir, file) || !file.exists()) {
			return null;
		}

		try (FileInputStream inputStream = new FileInputStream(file);
			 ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
			// Copies in 1024-byte chunks until read returns -1 at end of stream.
			byte[] buffer = new byte[1024];
			int length;

			while ((length = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, length);
			}

			return outputStream.toByteArray();
		} catch (IOException e) {
			// A read failure is logged and treated like a missing file.
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isInsideDir(File dir, File file) {
		try {
			// The trailing separator stops a sibling such as "import_extract_tmp2" from passing
			// the prefix test against "import_extract_tmp".
			String dirPath = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(dirPath);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Any read or parse failure, including a top-level value that is not an object, is rethrown
	 * with its cause. The reader uses the platform default charset, which is UTF-8 on Android.
	 */
	private Map<String, Object> readJsonFile(Uri uri) {
		// The Uri is built from a plain file path, so its path is the file to open.
		try (InputStream is = new FileInputStream(uri.getPath());
			 InputStreamReader isr = new InputStreamReader(is)) {
			JsonElement jsonElement = JsonParser.parseReader(isr);
			if (jsonElement.isJsonObject()) {
				return jsonObjectToMap(jsonElement.getAsJsonObject());
			} else {
				throw new IllegalStateException("Expected JSON object");
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read the category data", e);
		}
	}

	private Map<String, Object> wordToMap(Word word) {
		Map<String, Object> map = new HashMap<>();
		map.put("wrd", word.getWord());
		map.put("reg", word.getRegion());
		map.put("ext_src", word.getExtSource());
		map.put("ext_sid", word.getExtSourceId());
		map.put("pos", word.getPartsOfSpeech());
		map.put("tsc", word.getTranscription());

		Picture picture = repository.getPictureOf(word);
		if (picture != null) {
			map.put("pic_src", picture.getSource());
			map.put("pic_id", picture.getSourceId());
			map.put("pic_cst", picture.isCustom());
			// Only custom pictures that have bytes get a "pic_fn" file; others travel as source
			// and id only.
			if (picture.getBytes() != null) {
				if (picture.isCustom()) {
					map.put("pic_fn", savePicture(picture));
				}
			}
		}

		List<Audio> audios = repository.getAudios(word.getId());
		// "aud" is left out when a word has no audio, and mapToWord treats a missing key as no
		// audio.
		if (!audios.isEmpty()) {
			List<Map<String, Object>> audioMaps = new ArrayList<>();
			for (Audio audio : audios) {
				audioMaps.add(audioToMap(audio));
			}

			map.put("aud", audioMaps);
		}

		ExtraFields.writeWordExtras(word, map);

		return map;
	}

	public void writeTextFile(String fileName, String text) throws IOException {
		String dirPath = getTmpDir();
		ensureDir(dirPath);

		File file = new File(dirPath, fileName);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// getBytes uses the platform default charset, which is UTF-8 on Android and matches
			// readJsonFile.
			out.write(text.getBytes());
		}
	}

	public Completable cleanupTempDirs() {
		// The deletion is deferred until the Completable is subscribed.
		return Completable.fromAction(() -> {
			FileUtils.delete(new File(getExportDir()));
			FileUtils.delete(new File(getTmpDir()));
			FileUtils.delete(new File(getImportDir()));
		});
	}

	public Single<Uri> exportCategory(String categoryName, ProgressListener progressListener) {
		// Cleanup runs first so leftover media from an earlier run does not end up in the new
		// archive; the category and its words load in parallel and are paired.
		return cleanupTempDirs().andThen(
			Single.zip(
				repository.getCategoryByName(categoryName, false),
				repository.getWordsByCategory(categoryName, SortOrder.DEFAULT),
				Pair::create
			)).map(pair -> {
			try {
				// Progress is split in halves: building the map fills 0 to 0.5 and zipping fills
				// 0.5 to 1.
				Map<String, Object> data = categoryToMap(pair.first, pair.second, p -> progressListener.onProgress(0.5f * p));
				String json = new Gson().toJson(data);
				// The JSON is written after every media file, into the same directory, so the zip
				// includes the data file and all media together.
				writeTextFile("data", json);
				String exportDirPath = getExportDir();
				String exportFilePath = getExportFilePath(pair.first, preferences.getCategoryFileNamer());
				ensureDir(exportDirPath);
				ZipUtils.zip(getTmpDir(), exportFilePath, p -> progressListener.onProgress(0.5f + 0.5f * p));
				Uri uri = Uri.parse(exportFilePath);
				if (uri.getPath() != null) {
					return uri;
				} else {
					throw new IOException("Exported category file uri has path == null");
				}
			} finally {
				// The temporary directory is removed even on failure, while the export directory
				// stays because the returned Uri points into it.
				FileUtils.delete(new File(getTmpDir()));
			}
		});
	}

	public Single<ImportedCategory> importCategory(Uri uri, ProgressListener progressListener) {
		String dirPath = getImportDir();
		// The directory is prepared and the archive unpacked only on subscription; unzip reports
		// the first half of progress.
		return Completable.fromAction(() -> {
			ensureDir(dirPath);
			ZipUtils.unzip(dirPath, uri, p -> progressListener.onProgress(p * 0.5f), context);
		}).andThen(Single.fromCallable(() -> {
			try {
				Map<String, Object> data = readJsonFile(Uri.parse(dirPath + "/data"));
				return mapToCategory(data, p -> progressListener.onProgress(0.5f + 0.5f * p));
			} finally {
				// Deletion runs only after mapToCategory has read every media file into memory, so
				// the words keep their bytes once the files are gone.
				FileUtils.delete(new File(dirPath));
			}
		}));
	}

	/**
	 * Carries the flavor found in the archive, which may be null, so callers can report which
	 * build it belongs to.
	 */
	public static class WrongFlavorException extends RuntimeException {

		public final String flavor;

		public WrongFlavorException(String flavor) {
			this.flavor = flavor;
		}
	}
}
