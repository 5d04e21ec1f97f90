package crypto.asn1;

import K7.H_2;
import K7.Y_2;
import K7.g_2;
import K7.l_2;
import K7.m_2;
import K7.q_2;
import K7.s_2;
import K7.w_2;

/**
 * The three required fields are always written first and must be set before encoding.
 */
public final class TaggedFieldSequence extends m_2 {

    public l_2 identifier;
    public b8.a_2 parameters;
    public q_2 content;
    public w_2 optionalFieldZero;
    public K7.b_2 optionalFieldOne;

    @Override
    public final s_2 e() {
        // Five is the most elements added below: three required plus both optional.
        g_2 v = new g_2(5);
        v.a(this.identifier);
        v.a(this.parameters);
        v.a(this.content);

        // Optional fields are added only when non-null, always in the order 0 then 1.
        if (this.optionalFieldZero != null) {
            v.a(new H_2(false, 0, this.optionalFieldZero, 1));
        }
        if (this.optionalFieldOne != null) {
            v.a(new H_2(false, 1, this.optionalFieldOne, 1));
        }

        Y_2 sequence = new Y_2(v);
        sequence.g = -1;
        return sequence;
    }
}
