package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The colour of a confirmation text: a green that reads on both light and dark surfaces. */
fun ColorScheme.successColor(): Color = Color(0xFF2E9E5B)
