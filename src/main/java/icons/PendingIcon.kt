package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** The mark on a key found in the clipboard and waiting to be saved. */
fun pendingIcon(): ImageVector = Icons.Filled.Lock
