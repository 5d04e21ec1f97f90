package app.setup;

import androidx.navigation.NavController;
import androidx.compose.runtime.State;

import app.ui6.NavRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chooses a route string and passes it to navigate. It uses the keyboard settings route when the
 * state is true and the literal "keyboard" otherwise. Both variants pick the same route.
 */
public final class KeyboardSourceAction
implements Function0 {
    public final int variant;
    public final NavController sheet;
    public final State state;

    public KeyboardSourceAction(NavController navController, State state, int n) {
        this.variant = n;
        this.sheet = navController;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                String string = "keyboard";
                if (((Boolean)this.state.getValue()).booleanValue()) {
                    string = NavRoutes.settingsRoute(DeviceType2.KEYBOARD);
                }
                this.sheet.navigate(string);
                return Unit.INSTANCE;
            }
        }
        if (ChatScreens.getBooleanValue(this.state)) {
            this.sheet.navigate(NavRoutes.settingsRoute(DeviceType2.KEYBOARD));
        } else {
            this.sheet.navigate("keyboard");
        }
        return Unit.INSTANCE;
    }
}
