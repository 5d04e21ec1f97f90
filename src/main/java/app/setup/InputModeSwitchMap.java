/*
 * Fills the InputMode case table once at class load. Ordinals 1 to 5 map to cases 1 to 5, and
 * ordinal 0 maps to case 6, so the first declared constant is handled last.
 */
package app.setup;

import app.input.InputMode;

// Ordinal lookup table used by switches over InputMode.
public abstract class InputModeSwitchMap {
    public static final int[] $SwitchMap$app$input$InputMode;

    static {
        int[] is = new int[InputMode.values().length];
        // Positions are fixed numbers, so this mapping holds only while InputMode keeps its
        // declaration order. A NoSuchFieldError leaves that slot 0.
        try {
            InputMode mode = InputMode.VOICE_KEYBOARD;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            InputMode mode = InputMode.VOICE_KEYBOARD;
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            InputMode mode = InputMode.VOICE_KEYBOARD;
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            InputMode mode = InputMode.VOICE_KEYBOARD;
            is[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            InputMode mode = InputMode.VOICE_KEYBOARD;
            is[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            InputMode mode = InputMode.VOICE_KEYBOARD;
            is[0] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$input$InputMode = is;
    }
}
