/*
 * A password transformation whose display text is a wrapper that keeps the source's length but
 * returns '*' at every position.
 */
package app.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import java.util.Arrays;

/** Shows every character of a field as '*'. */
public class MaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Returns a new wrapper on each call; it holds the source itself, so its length follows
        // the source.
        return new Masked(source);
    }

    private static class Masked implements CharSequence {
        private final CharSequence source;

        Masked(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            // Same length as the source, so cursor and selection offsets stay valid.
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // The slice is masked again, so it never exposes source characters.
            return new Masked(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            // Builds the full masked string, because callers that use toString never go through
            // charAt.
            char[] chars = new char[source.length()];
            Arrays.fill(chars, '*');
            return new String(chars);
        }
    }
}
