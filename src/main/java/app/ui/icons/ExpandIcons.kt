package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

/** Shown on an open item: a tap closes it. */
fun collapseIcon(): ImageVector = Icons.Filled.KeyboardArrowUp

/** Shown on a closed item: a tap opens it. */
fun expandIcon(): ImageVector = Icons.Filled.KeyboardArrowDown
