package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** The mark on a finished step. */
fun completedStepIcon(): ImageVector = Icons.Filled.Check
