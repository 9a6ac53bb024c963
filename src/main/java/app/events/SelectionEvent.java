package app.events;

/**
 * Posted by TitledListAdapter when the user picks an entry of a SearchableListDialog. The action is
 * "c" (chosen); the type is the tag the dialog was opened with ("b" bank, "s" state, "br" branch);
 * text and value are the entry's.
 */
public class SelectionEvent {
    private final String action;
    private final String type;
    private final String text;
    private final String value;

    public SelectionEvent(String action, String type, String text, String value) {
        this.action = action;
        this.type = type;
        this.text = text;
        this.value = value;
    }

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
