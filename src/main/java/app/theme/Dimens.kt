package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Sizes shared by the app's cards, rows and chips. */
object Dimens {
    val cornerRadius = 16.dp
    val chipCornerRadius = 12.dp
    val contentPadding = 16.dp
    val iconBoxSize = 40.dp
    val itemSpacing = 12.dp
}

/** The colour that marks a finished or active item: green, apart from the primary colour. */
fun ColorScheme.accentColor(): Color = Color(0xFF2E7D32)
