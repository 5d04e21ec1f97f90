/*
 * Builds an information page with a back-navigating header, an info card, two titled lists of
 * expandable tutorial entries and a closing line that opens an external link. Entries come from
 * linkItems and extraItems. Each is drawn by drawItem, which keeps its own expanded flag and shows
 * the entry's steps through TutorialSteps only while expanded. Links go through openUrl, which
 * hands the URL to the hosting activity as a view intent.
 */
package app.setup

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.icons.collapseIcon
import app.ui.icons.expandIcon
import app.ui6.InfoCard
import app.ui6.PageWrapper
import ca.weltatec.belvito.MainActivity

object InfoScreen {

    @Composable
    fun showScreen(
        nav: NavController,
        padding: PaddingValues,
    ) {
        // This holds Resources rather than a Context, so every label below resolves through
        // getString with an integer resource id.
        val context = LocalContext.current.resources
        // The cast requires the screen to be hosted by MainActivity; any other host throws
        // ClassCastException here.
        val act = LocalContext.current as MainActivity

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The header's back action pops the navigation stack instead of going to a fixed
            // route.
            PageWrapper(context.getString(2131755259), { nav.navigateUp() })

            // Only this inner column scrolls, so the header above stays in place while the card
            // and lists move.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                InfoCard { InfoCardContent(context, nav, act) }

                Text(context.getString(2131755687), style = MaterialTheme.typography.titleMedium)
                // Every linkItems entry carries a summary, so each of these rows shows a second
                // line under its title.
                linkItems.forEach {
                    this@InfoScreen.drawItem(it)
                }

                Text(context.getString(2131755664), style = MaterialTheme.typography.titleMedium)

                // All extraItems have a null summary, so drawItem shows only their titles.
                extraItems.forEach {
                    this@InfoScreen.drawItem(it)
                }

                // Clickable comes before padding, so the 24dp bottom gap also responds to taps.
                Text(
                    context.getString(2131755665),
                    modifier = Modifier
                        .clickable { openUrl(act, AppConstants.GoogleGroup) }
                        .padding(bottom = 24.dp),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }

    /**
     * runCatching discards any exception from startActivity, such as no installed app handling the
     * URL, so a failed open does nothing instead of crashing.
     */
    fun openUrl(act: MainActivity, url: String) {
        runCatching {
            act.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        }
    }

    @Composable
    fun drawItem(item: TutorialInfo) {
        val context = LocalContext.current.resources
        var isExpanded by remember { mutableStateOf(false) }
        // One value serves as both the corner radius and the inner padding, 16dp each.
        val padding = 16
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(padding.dp))
                .clickable { isExpanded = !isExpanded }
                .padding(padding.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text column all free width in the row, which keeps the icon
                // at the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(context.getString(item.title), style = MaterialTheme.typography.titleMedium)
                    item.summary?.let {
                        Text(
                            text = context.getString(it),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }

                // The icon and its content description switch together, so accessibility text
                // always matches the shown state.
                Icon(
                    if (isExpanded) collapseIcon() else expandIcon(),
                    context.getString(if (isExpanded) 2131755222 else 2131755237),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            // AnimatedVisibility for body text (collapsible)
            AnimatedVisibility(visible = isExpanded) {
                // Steps are composed only while expanded, with their appearance and removal
                // animated.
                TutorialSteps(context, item)
            }
        }
    }

    /**
     * Listed under the second heading in this order; the null summary leaves only the title in
     * each header.
     */
    val extraItems = listOf<TutorialInfo>(
        TutorialInfo(2131755685, null, 2130903052),
        TutorialInfo(2131755684, null, 2130903051),
        TutorialInfo(2131755671, null, 2130903046),
        TutorialInfo(2131755661, null, 2130903041),
        TutorialInfo(2131755669, null, 2130903044),
    )

    /**
     * Listed under the first heading in this order; each entry gives title, summary and steps in
     * constructor order.
     */
    val linkItems = listOf<TutorialInfo>(
        TutorialInfo(2131755673, 2131755690, 2130903047),
        TutorialInfo(2131755214, 2131755683, 2130903040),
        TutorialInfo(2131755666, 2131755657, 2130903043),
        TutorialInfo(2131755679, 2131755677, 2130903048),
        TutorialInfo(2131755689, 2131755675, 2130903054),
        TutorialInfo(2131755328, 2131755660, 2130903055),
        TutorialInfo(2131755277, 2131755672, 2130903045),
        TutorialInfo(2131755239, 2131755659, 2130903042),
        TutorialInfo(2131755686, 2131755670, 2130903053),
        TutorialInfo(2131755300, 2131755676, 2130903049),
        TutorialInfo(2131755681, 2131755667, 2130903050),
        TutorialInfo(2131755692, 2131755668, 2130903056),
    )
}
