/*
 * Computes an intrinsic width for a multi-paragraph text as a Function0, scanning the holder's
 * per-paragraph intrinsics on every call and returning a boxed Float. Mode 0 works on maximum
 * intrinsic widths, the widths each paragraph would need to lay out on lines without wrapping;
 * every other mode works on minimum widths. Both branches run the same linear scan that keeps the
 * paragraph with the strictly largest value, and an empty paragraph list gives 0.0f. Nothing is
 * cached, so each invoke repeats the scan.
 */
package text.layout;

import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.ParagraphIntrinsicInfo;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class MaxParagraphMetric implements Function0 {

    /**
     * Only 0 selects maximum widths; 1 and every other value select minimums.
     */
    public final int mode;
    public final MultiParagraphIntrinsics holder;

    public MaxParagraphMetric(MultiParagraphIntrinsics paragraphHolder, int mode) {
        this.mode = mode;
        this.holder = paragraphHolder;
    }

    // Largest per-paragraph width: mode 0 reads the maximum intrinsic width, any other mode the minimum one.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The returned list is cast to ArrayList, so any other List type makes this cast
                // throw.
                ArrayList infoList = (ArrayList) this.holder.getInfoList$ui_text_release();
                Object obj;
                // With no paragraphs there is no winner, and the null check below returns 0.0f.
                if (infoList.isEmpty()) {
                    obj = null;
                } else {
                    obj = infoList.get(0);
                    // The first paragraph seeds the running best; the loop then visits indexes 1
                    // through lastIndex once each.
                    float maxWidth = ((ParagraphIntrinsicInfo) obj).getIntrinsics().getMaxIntrinsicWidth();
                    int lastIndex = CollectionsKt.getLastIndex(infoList);
                    int index = 1;
                    // With a single paragraph lastIndex is 0, the loop is skipped and that
                    // paragraph's width is returned.
                    if (1 <= lastIndex) {
                        while (true) {
                            Object next = infoList.get(index);
                            float width = ((ParagraphIntrinsicInfo) next).getIntrinsics().getMaxIntrinsicWidth();
                            // Only a strictly larger width replaces the best, so ties keep the
                            // earlier paragraph; widths 40, 90 and 90 select the second paragraph.
                            // Float.compare ranks NaN above every number, so a NaN width would be
                            // selected.
                            if (Float.compare(maxWidth, width) < 0) {
                                obj = next;
                                maxWidth = width;
                            }
                            if (index == lastIndex) {
                                break;
                            }
                            index++;
                        }
                    }
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) obj;
                if (paragraphIntrinsicInfo != null) {
                    return Float.valueOf(paragraphIntrinsicInfo.getIntrinsics().getMaxIntrinsicWidth());
                }
                return Float.valueOf(0.0f);
            }
            // Same scan over the intrinsics' minimum width, returning the largest minimum.
            // Example: minimums 12, 30 and 18 give 30.
            default: {
                ArrayList infoList2 = (ArrayList) this.holder.getInfoList$ui_text_release();
                Object obj2;
                if (infoList2.isEmpty()) {
                    obj2 = null;
                } else {
                    obj2 = infoList2.get(0);
                    float maxWidth2 = ((ParagraphIntrinsicInfo) obj2).getIntrinsics().getMinIntrinsicWidth();
                    int lastIndex2 = CollectionsKt.getLastIndex(infoList2);
                    int index2 = 1;
                    if (1 <= lastIndex2) {
                        while (true) {
                            Object next2 = infoList2.get(index2);
                            float width2 = ((ParagraphIntrinsicInfo) next2).getIntrinsics().getMinIntrinsicWidth();
                            // Same strict comparison as above: equal minimum widths keep the
                            // earlier paragraph.
                            if (Float.compare(maxWidth2, width2) < 0) {
                                obj2 = next2;
                                maxWidth2 = width2;
                            }
                            if (index2 == lastIndex2) {
                                break;
                            }
                            index2++;
                        }
                    }
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo2 = (ParagraphIntrinsicInfo) obj2;
                if (paragraphIntrinsicInfo2 != null) {
                    return Float.valueOf(paragraphIntrinsicInfo2.getIntrinsics().getMinIntrinsicWidth());
                }
                return Float.valueOf(0.0f);
            }
        }
    }
}
