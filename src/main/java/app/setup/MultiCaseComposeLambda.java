/*
 * A single Function2 whose behaviour is fixed at construction by marker. Cases 0 to 4 render
 * composable content from payload and return E6.A_2.a, while any other marker handles a drag and
 * returns Boolean.TRUE. payload must have the type its case casts to, or invoke throws
 * ClassCastException. The first argument is the composer in cases 0 to 4 and a Float in the
 * default case.
 */
package app.setup;

import kotlin.jvm.functions.Function2;

/** Shared body for several two-argument lambdas; {@code marker} picks the one to run. */
public final class MultiCaseComposeLambda implements Function2 {
    public final int marker;
    public final Object payload;

    /**
     * arity is accepted and discarded, so this constructor behaves exactly like the two-argument
     * one.
     */
    public MultiCaseComposeLambda(int arity, int marker, Object payload) {
        this.marker = marker;
        this.payload = payload;
    }

    public MultiCaseComposeLambda(int marker, Object payload) {
        this.marker = marker;
        this.payload = payload;
    }

    @Override public Object invoke(Object first, Object second) {
        switch (marker) {
        case 0: {
            SetupEntry entry = (SetupEntry) payload;
            c0.F_2 composer = (c0.F_2) first;
            // Case 0 ignores the second argument entirely.
            SetupEntryViews.Entry(entry, composer, c0.f_2.I(1));
            return E6.A_2.a;
        }
        case 1: {
            app.speech.VoiceOption voice = (app.speech.VoiceOption) payload;
            c0.F_2 composer = (c0.F_2) first;
            int flags = (Integer) second;
            // Drawing depends on bit 0 of flags and on whether the low two bits equal 2. For
            // example, with flags 2 the second test is false, and with flags 3 it is true. When
            // composer.T refuses, composer.W() runs instead of drawing.
            if (composer.T(flags & 1, (flags & 0x3) != 0x2)) {
                Z.P2_2.b(
                        voice.label,
                        null, 0L, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
                composer.W();
            }
            return E6.A_2.a;
        }
        case 2: {
            ai.anthropic.ModelInfo modelInfo = (ai.anthropic.ModelInfo) payload;
            c0.F_2 composer = (c0.F_2) first;
            int flags = (Integer) second;
            if (composer.T(flags & 1, (flags & 0x3) != 0x2)) {
                String label = modelInfo.displayName;
                // When a7.m_2.W0 returns true for displayName, modelId is shown in its place.
                if (a7.m_2.W0(label)) {
                    label = modelInfo.modelId;
                }
                Z.P2_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
                composer.W();
            }
            return E6.A_2.a;
        }
        case 3: {
            ai.anthropic.AiProvider provider = (ai.anthropic.AiProvider) payload;
            c0.F_2 composer = (c0.F_2) first;
            int flags = (Integer) second;
            if (composer.T(flags & 1, (flags & 0x3) != 0x2)) {
                Z.P2_2.b(provider.displayName(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
                composer.W();
            }
            return E6.A_2.a;
        }
        // Case 4 ignores the second argument and passes the composer as the second parameter of a.
        case 4:
            ((t.H_2) payload).a(c0.f_2.I(1), (c0.F_2) first);
            return E6.A_2.a;
        default: {
            // Default case: both arguments must be Floats, the delta and then the axis size; a
            // null or another type throws during the cast.
            x.Y0_2 drag = (x.Y0_2) payload;
            float delta = (Float) first;
            float axisSize = (Float) second;
            d7.D_2.B(drag.y0(), null, null,
                    new x.W0_2(drag, delta, axisSize, null), 3);
            return Boolean.TRUE;
        }
        }
    }
}
