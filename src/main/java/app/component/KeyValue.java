/*
 * Pair of a key and a value that cannot change after creation; the private constructor means
 * instances come only from of.
 */
package app.component;

/**
 * One key and value entry of a Summary.
 */
public class KeyValue {
    /**
     * There is no equals or hashCode override, so two entries with the same key and value are
     * separate members of a HashSet.
     */
    private final String key;
    private final String value;

    private KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static KeyValue of(String key, String value) {
        return new KeyValue(key, value);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
