/*
 * Function0 that reads one metric from the owner's layoutInfo each time it is called. Mode 0
 * returns the offset fraction, mode 1 returns the spacing, and any other mode returns count minus
 * first index.
 */
package app.lazylist;

import kotlin.jvm.functions.Function0;

public final class LazyMetricsFunction implements Function0 {
    public final int mode;
    public final RecognizerState owner;

    public LazyMetricsFunction (RecognizerState recognizerState, int n) {
        this.mode = n;
        this.owner = recognizerState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                RecognizerState recognizerState = this.owner;
                // For example, a count of 10 and a first index of 4 give 6.0f.
                return (float)(recognizerState.layoutInfo.getCount() - recognizerState.layoutInfo.getFirstIndex());
            }
            case 1: {
                return this.owner.layoutInfo.getSpacing();
            }
            case 0: 
        }
        return this.owner.layoutInfo.getOffsetFraction();
    }
}
