/*
 * Zero-argument callback that feeds one fixed value, chosen by mode, to a stored one-argument
 * callback and returns Unit. Modes 0, 3 and 6 pass Permission.MICROPHONE, and modes 1, 2, 4 and 5
 * pass Permission.CAMERA. Modes 7 and 8 pass fixed web address strings, and any other mode passes
 * an empty string.
 */
package app.setup;

import com.meta.wearable.dat.core.types.Permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionCallbackFunction implements Function0 {
    /**
     * Left untyped because it receives a Permission in some modes and a String in others. The
     * callback must accept whatever the mode supplies.
     */
    public final Function1 callback;
    public final int mode;

    public PermissionCallbackFunction(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.callback.invoke(Permission.MICROPHONE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Permission.CAMERA);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Permission.CAMERA);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(Permission.MICROPHONE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Permission.CAMERA);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(Permission.CAMERA);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(Permission.MICROPHONE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke("https://app.link.com");
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke("https://buymeacoffee.com/example-creator/membership");
                return Unit.INSTANCE;
            default:
                this.callback.invoke("");
                return Unit.INSTANCE;
        }
    }
}
