/*
 * A ViewGroup that holds one child view from construction and takes no space or layout work of its
 * own. It measures to zero by zero, lays out nothing and ignores requestLayout calls. Clipping is
 * turned off, so children may draw beyond its bounds.
 */
package ui.ripple;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

import common.ObjectPool;

public final class PageIndicatorView extends ViewGroup {
    public final int maxVisibleItems;
    public final ArrayList visibleItems;
    public final ArrayList itemViews;
    public final ObjectPool itemPool;
    public int currentIndex;

    public PageIndicatorView(Context context) {
        super(context);
        this.maxVisibleItems = 5;
        this.visibleItems = new ArrayList();
        this.itemViews = new ArrayList();
        this.itemPool = new ObjectPool(7);
        setClipChildren(false);
        Mp4Writer mp4Writer = new Mp4Writer(context);
        addView(mp4Writer);
        this.visibleItems.add(mp4Writer);
        this.itemViews.add(mp4Writer);
        this.currentIndex = 1;
        setTag(R.id.matrix, Boolean.TRUE);
    }

    /**
     * Empty, so a layout request from this view or its children never reaches the parent
     * hierarchy.
     */
    @Override // android.view.View
    public final void requestLayout() {
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }
}
