package ui.viewtree

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner

/** Resolves the [LifecycleOwner] from the composition or, failing that, from the view tree. */
object ViewTreeOwners {

    private val LocalViewTreeOwner = compositionLocalOf<LifecycleOwner?> { null }

    /**
     * An owner provided to the composition takes precedence over any view tag.
     */
    @Composable
    fun findViewTreeOwner(): LifecycleOwner? {
        // Prefer an owner provided to the composition.
        LocalViewTreeOwner.current?.let { return it }

        // Otherwise walk up from the hosting view until one carries the owner tag.
        var view: View? = LocalView.current
        while (view != null) {
            val owner = view.getTag(2131296485) as? LifecycleOwner
            if (owner != null) return owner
            // The walk ends at the root or at a parent that is not a View.
            view = view.parent as? View
        }
        return null
    }
}
