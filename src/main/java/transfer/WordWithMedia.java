/*
 * Bundles one word with its picture, thumbnail and recordings so they are exported and imported as
 * one unit. As the tests use it, the picture may be null and the audio list may be empty.
 */
package transfer;

import java.util.List;

import model.Audio;
import model.Picture;
import ru.prideren.data.entities.db.Word;

/**
 * A word with the picture and recordings that travel with it in a .reword file.
 */
public class WordWithMedia {

    private final Word word;
    private final Picture picture;
    private final Picture thumbnail;
    private final List<Audio> audios;

    public WordWithMedia(Word word, Picture picture, Picture thumbnail, List<Audio> audios) {
        this.word = word;
        this.picture = picture;
        this.thumbnail = thumbnail;
        this.audios = audios;
    }

    public Word getWord() {
        return word;
    }

    public Picture getPicture() {
        return picture;
    }

    public List<Audio> getAudios() {
        return audios;
    }
}
