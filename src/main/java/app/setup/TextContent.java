/*
 * Compose content lambda that draws one ChatScreens.IconTextRow from a long, a text, an s0.q_2
 * value, a second string and a click callback.
 */
package app.setup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final String contentDescription;
    public final int flags;
    public final long id;
    public final Function0 onClick;
    public final String text;
    public final s0.q_2 style;

    /**
     * The first int is dropped. The second is kept as flags and passed unchanged as the last
     * IconTextRow argument.
     */
    public TextContent(long j, String str, s0.q_2 style, String str2, Function0 function0, int i, int i2) {
        this.id = j;
        this.text = str;
        this.style = style;
        this.contentDescription = str2;
        this.onClick = function0;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c0.F_2 composer = (c0.F_2) obj;
        ((Number) obj2).intValue();
        // The incoming flags int is read and ignored, and c0.f_2.I(1) is passed in its place.
        ChatScreens.IconTextRow(this.id, this.text, this.style, this.contentDescription, this.onClick, composer, c0.f_2.I(1), this.flags);
        return E6.A_2.a;
    }
}
