package app.ui.content

import androidx.compose.ui.unit.dp

/** Spacing of the banner cards: the card's side margin, its corner radius and its text inset. */
object Spacing {
    val cardWidth = 16.dp
    val cornerRadius = 12.dp
    val rowStart = 16.dp
}
