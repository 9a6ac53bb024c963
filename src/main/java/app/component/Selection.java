package app.component;

import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide set of KeyValue entries that DefaultSummary appends to its fixed entries.
 */
public class Selection {
    private static final Selection INSTANCE = new Selection();

    private final Set<KeyValue> entries = new HashSet<>();

    public static Selection getInstance() {
        return INSTANCE;
    }

    public Set<KeyValue> getEntries() {
        return entries;
    }
}
