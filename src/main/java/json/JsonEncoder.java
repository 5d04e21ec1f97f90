/*
 * Joins the kotlinx Encoder with StructuredEncoder without adding any members.
 */
package json;

import app.encoding.StructuredEncoder;
import kotlinx.serialization.encoding.Encoder;

public interface JsonEncoder extends Encoder, StructuredEncoder {}
