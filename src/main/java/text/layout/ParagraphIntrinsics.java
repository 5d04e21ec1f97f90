/*
 * Exposes a paragraph's maximum and minimum intrinsic widths and a stale flag.
 */
package text.layout;

public interface ParagraphIntrinsics {
    float getMaxIntrinsicWidth();

    float getMinIntrinsicWidth();

    boolean isStale();
}
