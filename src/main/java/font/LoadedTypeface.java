/*
 * Compose State wrapper around a platform Typeface. getValue returns the typeface, and the
 * constructor sets complete to true, which FontResolver checks before caching.
 */
package font;

import android.graphics.Typeface;

import androidx.compose.runtime.State;

public final class LoadedTypeface implements State<Object> {
    public final Object typeface;
    public final boolean complete;

    public LoadedTypeface(Typeface typeface) {
        this.typeface = typeface;
        this.complete = true;
    }

    @Override
    public final Object getValue() {
        return this.typeface;
    }
}
