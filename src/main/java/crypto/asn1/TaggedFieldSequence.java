/*
 * Encodes five fields as one DER sequence: an integer, an algorithm identifier and an octet string
 * in that order, then up to two optional trailing elements. The set and the bit string are written
 * only when non-null, under implicit tags 0 and 1, so the context tags replace their own type
 * tags.
 */
package crypto.asn1;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class TaggedFieldSequence extends ASN1Object {

    public ASN1Integer identifier;
    public AlgorithmIdentifier parameters;
    public ASN1OctetString content;
    public ASN1Set optionalFieldZero;
    public ASN1BitString optionalFieldOne;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(5);
        // The three leading fields are written unconditionally, in this fixed order.
        v.add(this.identifier);
        v.add(this.parameters);
        v.add(this.content);

        if (this.optionalFieldZero != null) {
            v.add(new DERTaggedObject(false, 0, this.optionalFieldZero));
        }
        if (this.optionalFieldOne != null) {
            v.add(new DERTaggedObject(false, 1, this.optionalFieldOne));
        }

        DERSequence sequence = new DERSequence(v);
        return sequence;
    }
}
