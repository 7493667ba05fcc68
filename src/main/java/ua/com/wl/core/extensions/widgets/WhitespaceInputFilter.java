/*
 * An Android input filter that blocks any edit whose inserted characters include whitespace.
 */
package ua.com.wl.core.extensions.widgets;

import android.text.InputFilter;
import android.text.Spanned;

public final class WhitespaceInputFilter implements InputFilter {

    // Rejects the whole inserted text if it contains any whitespace.
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (Character.isWhitespace(source.charAt(i))) {
                // An empty result replaces the inserted range start..end with nothing, so pasting
                // "a b" inserts no characters at all.
                return "";
            }
        }
        // Null tells Android to accept the inserted text unchanged.
        return null;
    }
}
