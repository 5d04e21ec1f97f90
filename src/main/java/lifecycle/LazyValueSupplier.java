/*
 * Zero-argument factory whose kind picks what it builds: 0 makes a NavDeepLink from text, and any
 * other kind makes a Compose mutable state that starts true when text is non-empty.
 */
package lifecycle;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
    public final int kind;
    public final String text;

    public LazyValueSupplier(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new androidx.navigation.NavDeepLink(this.text);
            default:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.text.length() > 0, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
