package quotes;

/**
 * One entry of the quotes page, read from the asset quotes.json by NoteStore.load.
 */
public final class Quote {

    public final String text;
    public final String author;

    public Quote(String text, String author) {
        this.text = text;
        this.author = author;
    }
}
