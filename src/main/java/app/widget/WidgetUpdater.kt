package app.widget

import android.content.Context
import ca.weltatec.belvito.entry.GlassesWidget

/** Refreshes the home-screen widget when the glasses link changes. */
object WidgetUpdater {
    @JvmStatic
    fun update(context: Context) = GlassesWidget.updateAll(context)
}
