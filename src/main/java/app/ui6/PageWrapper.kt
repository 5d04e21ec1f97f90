/*
 * Holds two page pieces. PageWrapper is a top bar whose mirrored arrow button calls onBack beside
 * the page title. InfoCard is a column on the primary container colour with rounded corners and
 * inner padding taken from Dimens.
 */
package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import ca.weltatec.belvito.R

/** A page's top bar: a back button that calls [onBack] and the page [title]. */
@Composable
fun PageWrapper(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            // The arrow's accessibility description is read from the current context's resources.
            // The auto-mirrored icon flips in right-to-left layouts.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, LocalContext.current.resources.getString(R.string.page_back))
        }
        Text(title, style = MaterialTheme.typography.titleLarge)
    }
}

/** A card in the primary container colour around [content]. */
@Composable
fun InfoCard(content: @Composable ColumnScope.() -> Unit) {
    // The background is applied before the padding, so the colour and rounded shape fill the whole
    // card and the content sits inset by Dimens.contentPadding.
    Column(
        Modifier.fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(Dimens.cornerRadius))
            .padding(Dimens.contentPadding),
        content = content,
    )
}
