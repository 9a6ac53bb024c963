/*
 * Builds Firebase components that each add one KeyValue to the container's set of KeyValue. The
 * value is either fixed when the component is built or computed from the Context when the
 * container resolves the component.
 */
package app.component;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class ComponentFactory {
    public static Component<?> keyValueComponent(String key, String value) {
        return Component.intoSet(KeyValue.of(key, value), KeyValue.class);
    }

    /**
     * Context is declared as a required dependency, so the container must supply it. The converter
     * runs inside the factory, when the set is resolved, not here.
     */
    public static Component<?> contextComponent(String key, Converter<Context> transform) {
        return Component.intoSetBuilder(KeyValue.class)
                .add(Dependency.required(Context.class))
                .factory(c -> createKeyValue(key, transform, c))
                .build();
    }

    /**
     * Takes the Context from the container, runs the converter on it, and pairs the result with
     * the key.
     */
    public static KeyValue createKeyValue(String key, Converter transform, ComponentContainer c) {
        return KeyValue.of(key, transform.convert(c.get(Context.class)));
    }

    public static interface Converter<T> {
        public String convert(T input);
    }
}
