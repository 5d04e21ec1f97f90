/*
 * Describes one paragraph's slice of a multi-paragraph layout: its character range from startIndex
 * to endIndex, its line range and its vertical band from top to bottom. The conversion methods
 * move between whole-text and paragraph-local coordinates: offsets shift on the y axis only, by
 * top, and packed ranges or single indexes shift by startIndex. equals and toString cover all
 * seven fields, so two infos are equal only when the paragraph and every bound match.
 */
package text.layout;

import geometry.Offset;

import support.KotlinSupport;

import hashing.ComposeUpdater;

import com.facebook.wearable.airship.api.a_2;

public final class ParagraphInfo {

    public final TextParagraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(TextParagraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    // The offset is packed as two float bit patterns: x in the high word, y in the low word.
    public final Offset toGlobal(Offset offset) {
        // The x shift is 0 and the y shift is top; toLocal passes -top instead, the mirror shift.
        return offset.translate((((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(this.top) & 4294967295L));
    }

    /**
     * The first index sits in the high 32 bits and the second in the low 32 bits; both are moved
     * by startIndex, so with startIndex 100 a local range of 3 to 7 becomes pack(103, 107).
     */
    public final long toGlobalRange(long range, boolean keepEmpty) {
        // With keepEmpty set, the EMPTY range is returned as is instead of being shifted into a
        // range that would look like real indexes.
        if (keepEmpty) {
            long empty = IndexRange.EMPTY;
            if (IndexRange.isSame(range, empty)) {
                return empty;
            }
        }
        int defaultIndex = IndexRange.DEFAULT_INDEX;
        int start = this.startIndex;
        return CachedPlans.pack(((int) (range >> 32)) + start, ((int) (range & 4294967295L)) + start);
    }

    public final Offset toLocal(Offset offset) {
        float shift = -this.top;
        return offset.translate((((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(shift) & 4294967295L));
    }

    public final int toLocalIndex(int index) {
        int start = this.startIndex;
        // The index is clamped into startIndex..endIndex before being made relative: with
        // startIndex 100 and endIndex 150, 90 gives 0, 120 gives 20 and 200 gives 50.
        return KotlinSupport.clamp(index, start, this.endIndex) - start;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphInfo)) {
            return false;
        }
        ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
        // top and bottom are compared with Float.compare, so NaN equals NaN and 0.0 differs from
        // -0.0, in line with Float.hashCode used for bottom.
        return this.paragraph.equals(paragraphInfo.paragraph) && this.startIndex == paragraphInfo.startIndex && this.endIndex == paragraphInfo.endIndex && this.startLineIndex == paragraphInfo.startLineIndex && this.endLineIndex == paragraphInfo.endLineIndex && Float.compare(this.top, paragraphInfo.top) == 0 && Float.compare(this.bottom, paragraphInfo.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom) + a_2.a(ComposeUpdater.mixHash(this.endLineIndex, ComposeUpdater.mixHash(this.startLineIndex, ComposeUpdater.mixHash(this.endIndex, ComposeUpdater.mixHash(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31), 31, this.top);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(this.paragraph);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(", startLineIndex=");
        sb.append(this.startLineIndex);
        sb.append(", endLineIndex=");
        sb.append(this.endLineIndex);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        return a_2.k(sb, this.bottom, ')');
    }
}
