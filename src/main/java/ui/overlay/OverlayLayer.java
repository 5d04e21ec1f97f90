/*
 * An empty final subclass of IconsKt that adds no members of its own.
 */
package ui.overlay;

import app.work.IconsKt;

public final class OverlayLayer extends IconsKt {
}
