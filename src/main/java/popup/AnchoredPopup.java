/*
 * Builds, caches and shows a popup anchored to a view, choosing a large- or small-screen popup
 * from the real display size. Gravity, overlap and the menu callback are copied into the popup
 * only when it is built, so later changes apply after dismiss clears the cache.
 */
package popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class AnchoredPopup {
    public final Context context;
    public final ApiResponse menu;
    public View anchorView;
    public final boolean forceOverflow;
    public final int maxWidth;


    public ParagraphStyle currentPopup;

    public PopupCallback menuCallback;

    /**
     * Also decides in showAt whether the anchor width is subtracted from x.
     */
    public int gravity = Gravity.START;

    public boolean overlapAnchor;

    public PopupWindow.OnDismissListener dismissListener;

    public final AudioOutput cancelCallback = new AudioOutput(this);

    public AnchoredPopup(Context context, ApiResponse menu, View anchorView, boolean forceOverflow, int maxWidth, int popupStyle) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.forceOverflow = forceOverflow;
        this.maxWidth = maxWidth;
    }

    public final ParagraphStyle getPopup() {
        if (currentPopup == null) {

            Context context = this.context;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = windowManager.getDefaultDisplay();
            Point outPoint = new Point();
            // getRealSize gives the full display size in pixels, including system decorations.
            defaultDisplay.getRealSize(outPoint);

            ParagraphStyle popup;

            // The large-screen variant is used once the display's smaller side reaches the threshold dimension.
            popup = (Math.min(outPoint.x, outPoint.y) >= context.getResources().getDimensionPixelSize(2131165206)) ? new LargeScreenPopup(context, this.anchorView, this.maxWidth, this.forceOverflow) : new SmallScreenPopup(context, this.menu, this.anchorView, this.maxWidth, this.forceOverflow);

            popup.setMenu(this.menu);
            popup.setCancelCallback(this.cancelCallback);
            popup.setAnchorView(this.anchorView);
            popup.setMenuCallback(this.menuCallback);
            popup.setOverlapAnchor(this.overlapAnchor);
            popup.setGravity(this.gravity);
            this.currentPopup = popup;
        }
        return this.currentPopup;
    }

    public final boolean isShowing() {
        ShowablePopup popup = this.currentPopup;
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        // Dismisses a showing popup and drops the cached one. The next getPopup builds a fresh one
        // from the current settings.
        if (isShowing()) {
            this.currentPopup.dismiss();
        }
        this.currentPopup = null;
        // The listener is called even when no popup was showing or built.
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean applyOffset, boolean showOption) {
        ParagraphStyle popup = getPopup();
        popup.setShowOption(showOption);
        if (applyOffset) {
            // Start and end gravity are resolved against the anchor's layout direction; masking
            // with 7 keeps the horizontal bits, and 5 means right, so x moves left by the anchor
            // width.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // The touch area is a square 48 dp wide centred on the possibly shifted point; at
            // density 2.0 halfSize is 48 px, giving a 96 by 96 px rect.
            int halfSize = (int) ((this.context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            popup.touchArea = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        // Without applyOffset the popup keeps whatever offsets and touch area it already had.
        popup.show();
    }

}
