package app.component;

/**
 * A one-line text made of KeyValue entries.
 */
public interface Summary {
    String summarize();
}
