package crypto.asn1;

import K7.H_2;
import K7.T_2;
import K7.Y_2;
import K7.g_2;
import K7.l_2;
import K7.m_2;
import K7.s_2;
import K7.v_2;

/**
 * Holds four PSS parameters. getInstance fills any absent element with the default constant, and
 * e() writes only the fields that differ from it.
 */
public final class RsaPssParameters extends m_2 {

    public b8.a_2 hashAlgorithm;
    public b8.a_2 maskGenAlgorithm;
    public l_2 saltLength;
    public l_2 trailerField;

    public static final b8.a_2 DEFAULT_HASH_ALGORITHM
            = new b8.a_2(k8.a_2.a, T_2.e);

    /**
     * This default is built from DEFAULT_HASH_ALGORITHM, so it must stay declared after it because
     * static fields initialise in textual order.
     */
    public static final b8.a_2 DEFAULT_MGF_ALGORITHM
            = new b8.a_2(V7.a_2.c, DEFAULT_HASH_ALGORITHM);

    public static final l_2 DEFAULT_SALT_LENGTH = l_2.A(20);
    public static final l_2 DEFAULT_TRAILER_FIELD = l_2.j;

    /**
     * @param hashAlgorithm The hash algorithm.
     * @param maskGenAlgorithm The mask generation algorithm.
     * @param saltLength The length of the salt.
     * @param trailerField The trailer field.
     */
    public RsaPssParameters(
            b8.a_2 hashAlgorithm,
            b8.a_2 maskGenAlgorithm,
            l_2 saltLength,
            l_2 trailerField) {
        this.hashAlgorithm = hashAlgorithm;
        this.maskGenAlgorithm = maskGenAlgorithm;
        this.saltLength = saltLength;
        this.trailerField = trailerField;
    }

    /**
     * Returns the argument itself if it already has this type, and null for null. Anything else is
     * parsed as a sequence, starting from the defaults so omitted elements keep them.
     */
    public static RsaPssParameters getInstance(Object obj) {
        if (obj instanceof RsaPssParameters) {
            return (RsaPssParameters) obj;
        }

        if (obj != null) {
            v_2 seq = v_2.y(obj);

            RsaPssParameters result = new RsaPssParameters();
            result.hashAlgorithm = DEFAULT_HASH_ALGORITHM;
            result.maskGenAlgorithm = DEFAULT_MGF_ALGORITHM;
            result.saltLength = DEFAULT_SALT_LENGTH;
            result.trailerField = DEFAULT_TRAILER_FIELD;

            // Elements are matched by their number 0 to 3, not by position, so any subset in any
            // order is accepted. A repeated number overwrites the earlier value. An element that
            // is not an H_2 fails the cast with ClassCastException.
            for (int i = 0; i != seq.size(); i++) {
                H_2 o = (H_2) seq.z(i);
                switch (o.g) {
                    case 0:
                        result.hashAlgorithm = new b8.a_2(
                                (v_2) v_2.f.r(o, true));
                        break;
                    case 1:
                        result.maskGenAlgorithm = new b8.a_2(
                                (v_2) v_2.f.r(o, true));
                        break;
                    case 2:
                        result.saltLength = (l_2) l_2.g.r(o, true);
                        break;
                    case 3:
                        result.trailerField = (l_2) l_2.g.r(o, true);
                        break;
                    default:
                        // Numbers outside 0 to 3 reject the whole input rather than being skipped.
                        throw new IllegalArgumentException("unknown tag");
                }
            }

            return result;
        }

        return null;
    }

    /**
     * Encodes the fields that differ from their defaults as explicitly
     * tagged elements of a sequence.
     */
    @Override
    public final s_2 e() {
        // At most four elements, one per field. With all four at their defaults the sequence is
        // empty.
        g_2 v = new g_2(4);

        // The comparison is called on the field, so a null field throws NullPointerException here.
        // All four fields must be set before encoding.
        if (!this.hashAlgorithm.equals(DEFAULT_HASH_ALGORITHM)) {
            v.a(new H_2(true, 0, this.hashAlgorithm, 1));
        }

        if (!this.maskGenAlgorithm.equals(DEFAULT_MGF_ALGORITHM)) {
            v.a(new H_2(true, 1, this.maskGenAlgorithm, 1));
        }

        if (!this.saltLength.s(DEFAULT_SALT_LENGTH)) {
            v.a(new H_2(true, 2, this.saltLength, 1));
        }

        if (!this.trailerField.s(DEFAULT_TRAILER_FIELD)) {
            v.a(new H_2(true, 3, this.trailerField, 1));
        }

        Y_2 sequence = new Y_2(v);
        sequence.g = -1;
        return sequence;
    }

    /**
     * Leaves every field null. getInstance sets the defaults before reading any element.
     */
    public RsaPssParameters() {}

}
