/*
 * Holds the four RSASSA-PSS signature parameters and converts them to and from their DER sequence
 * form. getInstance starts from the defaults and overwrites each field found as an explicitly
 * tagged element, and toASN1Primitive writes only fields that differ from their defaults. Decoding
 * and re-encoding therefore drops any default value the input carried explicitly, and a parameter
 * set made of defaults only encodes as an empty sequence.
 */
package crypto.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class RsaPssParameters extends ASN1Object {

    public AlgorithmIdentifier hashAlgorithm;
    public AlgorithmIdentifier maskGenAlgorithm;
    public ASN1Integer saltLength;
    public ASN1Integer trailerField;

    /**
     * Default hash is SHA-1 with an explicit NULL parameter; since encoding compares with equals,
     * SHA-1 without parameters counts as different and is written out.
     */
    public static final AlgorithmIdentifier DEFAULT_HASH_ALGORITHM
            = new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1, DERNull.INSTANCE);

    /**
     * Uses DEFAULT_HASH_ALGORITHM as its parameter, which is why that constant is declared first.
     */
    public static final AlgorithmIdentifier DEFAULT_MGF_ALGORITHM
            = new AlgorithmIdentifier(PKCSObjectIdentifiers.id_mgf1, DEFAULT_HASH_ALGORITHM);

    /**
     * Salt length 20 and trailer field 1 are the values left out when encoding.
     */
    public static final ASN1Integer DEFAULT_SALT_LENGTH = new ASN1Integer(20);
    public static final ASN1Integer DEFAULT_TRAILER_FIELD = new ASN1Integer(1);

    /**
     * @param hashAlgorithm The hash algorithm.
     * @param maskGenAlgorithm The mask generation algorithm.
     * @param saltLength The length of the salt.
     * @param trailerField The trailer field.
     */
    public RsaPssParameters(
            AlgorithmIdentifier hashAlgorithm,
            AlgorithmIdentifier maskGenAlgorithm,
            ASN1Integer saltLength,
            ASN1Integer trailerField) {
        this.hashAlgorithm = hashAlgorithm;
        this.maskGenAlgorithm = maskGenAlgorithm;
        this.saltLength = saltLength;
        this.trailerField = trailerField;
    }

    /**
     * Returns an existing instance unchanged, null for null, and otherwise parses obj as a
     * sequence.
     */
    public static RsaPssParameters getInstance(Object obj) {
        if (obj instanceof RsaPssParameters) {
            return (RsaPssParameters) obj;
        }

        if (obj != null) {
            // ASN1Sequence.getInstance throws IllegalArgumentException when obj cannot be read as
            // a sequence.
            ASN1Sequence seq = ASN1Sequence.getInstance(obj);

            // Fields start at the defaults so that elements absent from the input keep them; an
            // empty sequence yields all four defaults.
            RsaPssParameters result = new RsaPssParameters();
            result.hashAlgorithm = DEFAULT_HASH_ALGORITHM;
            result.maskGenAlgorithm = DEFAULT_MGF_ALGORITHM;
            result.saltLength = DEFAULT_SALT_LENGTH;
            result.trailerField = DEFAULT_TRAILER_FIELD;

            // Elements are matched by their number 0 to 3, not by position, so any subset in any
            // order is accepted. A repeated number overwrites the earlier value. An element that
            // is not a tagged object fails the cast with ClassCastException.
            for (int i = 0; i != seq.size(); i++) {
                ASN1TaggedObject o = (ASN1TaggedObject) seq.getObjectAt(i);
                switch (o.getTagNo()) {
                    case 0:
                        // true selects explicit tagging, matching the explicit tags
                        // toASN1Primitive writes.
                        result.hashAlgorithm = AlgorithmIdentifier.getInstance(o, true);
                        break;
                    case 1:
                        result.maskGenAlgorithm = AlgorithmIdentifier.getInstance(o, true);
                        break;
                    case 2:
                        result.saltLength = ASN1Integer.getInstance(o, true);
                        break;
                    case 3:
                        result.trailerField = ASN1Integer.getInstance(o, true);
                        break;
                    default:
                        // Any tag number of 4 or more rejects the whole input.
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
    public final ASN1Primitive toASN1Primitive() {
        // Fields are tested in tag order 0 to 3, so elements come out sorted by tag, and each
        // field must be non-null because equals is called on it. Example: a SHA-256 hash with
        // every other field at its default gives a one-element sequence holding only [0].
        ASN1EncodableVector v = new ASN1EncodableVector(4);

        if (!this.hashAlgorithm.equals(DEFAULT_HASH_ALGORITHM)) {
            v.add(new DERTaggedObject(true, 0, this.hashAlgorithm));
        }

        if (!this.maskGenAlgorithm.equals(DEFAULT_MGF_ALGORITHM)) {
            v.add(new DERTaggedObject(true, 1, this.maskGenAlgorithm));
        }

        if (!this.saltLength.equals(DEFAULT_SALT_LENGTH)) {
            v.add(new DERTaggedObject(true, 2, this.saltLength));
        }

        if (!this.trailerField.equals(DEFAULT_TRAILER_FIELD)) {
            v.add(new DERTaggedObject(true, 3, this.trailerField));
        }

        DERSequence sequence = new DERSequence(v);
        return sequence;
    }

    /**
     * Leaves all four fields null; getInstance fills them before returning.
     */
    public RsaPssParameters() {}

}
