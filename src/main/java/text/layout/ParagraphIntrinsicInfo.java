/*
 * Pairs one paragraph's platform intrinsics with the character range startIndex to endIndex it
 * covers in the full text; equals, hashCode and toString all use the three fields, so it behaves
 * as a value type.
 */
package text.layout;

import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;

public final class ParagraphIntrinsicInfo {

    public final AndroidParagraphIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(AndroidParagraphIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphIntrinsicInfo)) {
            return false;
        }
        ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) obj;
        return this.intrinsics.equals(paragraphIntrinsicInfo.intrinsics) && this.startIndex == paragraphIntrinsicInfo.startIndex && this.endIndex == paragraphIntrinsicInfo.endIndex;
    }

    @Override
    public final int hashCode() {
        // Combines as (intrinsics * 31 + start) * 31 + end, so swapping start and end generally
        // changes the hash.
        return Integer.hashCode(this.endIndex) + (this.intrinsics.hashCode() * 31 + Integer.hashCode(this.startIndex)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(this.intrinsics);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        return sb.append(this.endIndex).append(')').toString();
    }
}
