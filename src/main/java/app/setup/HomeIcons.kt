package app.setup

import ai.anthropic.AiProvider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** The AI chosen for the home screen's AI row: the provider and the label shown beside it. */
data class AiSelection(val provider: AiProvider, val label: String)

/** The home rows' icons. */
object AiIcons {
    fun aiIcon(): ImageVector = Icons.Filled.Face
}

object GlassesIcons {
    fun glassesIcon(): ImageVector = Icons.Filled.Search
}

/** Icons drawn once and kept for later compositions. */
object AppIcons {
    var star: ImageVector? = null
}
