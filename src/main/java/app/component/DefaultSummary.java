/*
 * Builds a summary string from every KeyValue in the Firebase set. The set is formatted once, in
 * the constructor. summarize then adds the current entries of the Selection singleton on each
 * call, so that part can change between calls. component() registers create as the factory, which
 * collects the set and the Selection.
 */
package app.component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultSummary implements Summary {
    public final String summary;
    public final Selection selection;

    public DefaultSummary(Set<KeyValue> summary, Selection selection) {
        this.summary = formatKeys(summary);
        this.selection = selection;
    }

    public static Component<Summary> component() {
        return Component.builder(Summary.class)
                .add(Dependency.setOf(KeyValue.class))
                .factory(c -> create(c))
                .build();
    }

    public static Summary create(ComponentContainer c) {
        return new DefaultSummary(c.setOf(KeyValue.class), Selection.getInstance());
    }

    // Joins the entries as "key/value", separated by spaces.
    public static String formatKeys(Set<KeyValue> summary) {
        // For example, entries a=1 and b=2 give "a/1 b/2", and an empty set gives "". The order
        // follows the set's iterator.
        StringBuilder sb = new StringBuilder();

        Iterator<KeyValue> keys = summary.iterator();

        while (keys.hasNext()) {
            KeyValue k = keys.next();
            sb.append(k.getKey()).append('/').append(k.getValue());

            // A space goes only between entries, never after the last one.
            if(keys.hasNext()) sb.append(' ');
        }

        return sb.toString();
    }

    @Override
    public String summarize() {
        // With no selection entries, it returns the stored text as it is, with no trailing space.
        // Otherwise "a/1" with a selection of x=9 gives "a/1 x/9".
        if (selection.getEntries().isEmpty()) return summary;

        return summary + " " + formatKeys(selection.getEntries());
    }
}
