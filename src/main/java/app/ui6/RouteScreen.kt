/*
 * Maps a fixed integer route index to the composable screen drawn for a navigation destination,
 * and passes every screen the same NavHostController and PaddingValues. invoke receives the
 * animated content scope and the back-stack entry. Only indices 6, 9 and 18 read arguments from
 * that entry, and any unlisted index falls through to the translate screen.
 */
package app.ui6

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import ai.anthropic.AiProvider
import app.billing2.BannerMessage
import app.setup.ApiKeyContent
import app.setup.ChatScreens
import app.setup.DeviceType2
import app.setup.FeedbackScreen
import app.setup.InfoScreen
import app.setup.ProviderSetup
import app.setup.SettingsScreen
import app.setup.SettingsTabContent
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * owner is the PaddingValues handed on to each screen as its padding. routeIndex is fixed at
 * construction, so one instance always draws the same branch.
 */
class RouteScreen(
    val navigator: NavHostController,
    val owner: PaddingValues,
    val routeIndex: Int,
) {
    @Composable
    @Suppress("ComplexMethod", "LongMethod")
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (routeIndex) {
            0 -> ChatScreens.showChatScreen(navigator, owner)
            1 -> ChatScreens.RecordScreen(navigator, owner)
            // Indices 2 and 16 both draw drawLiveLookRoute, but index 2 wraps it in a banner
            // showing POV_RECORDING.
            2 -> ChatScreens.ScreenWithBanner(navigator, owner, BannerMessage.POV_RECORDING) {
                ChatScreens.drawLiveLookRoute(
                    navigator,
                    owner,
                )
            }

            3 -> ChatScreens.NavigationScaffold(navigator, owner)
            // Index 4 draws the same screen as the else branch, with a VOICE_KEYBOARD banner
            // around it.
            4 -> ChatScreens.ScreenWithBanner(navigator, owner, BannerMessage.VOICE_KEYBOARD) {
                ChatScreens.TranslateScreen(
                    navigator,
                    owner,
                )
            }

            5 -> SettingsScreen(navigator, owner)
            6 -> {
                // A missing section falls back to DeviceType2.AI, and so does a name that matches
                // no constant, because valueOf throws and runCatching turns that into null.
                // valueOf is case-sensitive, so "ai" falls back to AI here rather than matching
                // it.
                val name = entry.arguments?.getString("section")
                val section = name?.let {
                    runCatching { DeviceType2.valueOf(it) }
                        .getOrNull()
                } ?: DeviceType2.AI
                SettingsTabContent(navigator = navigator, padding = owner, initialSection = section)
            }

            7 -> {
                ChatScreens.BillingContent(
                    navigator,
                    owner
                )
            }

            8 -> {
                ProviderSetup.ApiKeysScreen(
                    navigator,
                    owner
                )
            }

            9 -> {
                // This uses the same fallback as index 6: an absent or unknown provider name
                // yields AiProvider.CLAUDE.
                val name = entry.arguments?.getString("provider")
                val provider =
                    name?.let { runCatching { AiProvider.valueOf(it) }.getOrNull() }
                        ?: AiProvider.CLAUDE
                ProviderSetup.ProviderDetailScreen(navigator, owner, provider)
            }

            10 -> {
                ChatScreens.DeviceSessionScreen(
                    navigator,
                    owner
                )
            }

            11 -> {
                ApiKeyContent(
                    navigator,
                    owner
                )
            }

            12 -> {
                ChatScreens.ToolsScreen(
                    navigator,
                    owner
                )
            }

            13 -> {
                ChatScreens.PermissionScreen(
                    navigator,
                    owner
                )
            }

            14 -> {
                InfoScreen.showScreen(
                    navigator,
                    owner
                )
            }

            15 -> {
                FeedbackScreen(
                    navigator,
                    owner
                )
            }

            16 -> {
                ChatScreens.drawLiveLookRoute(
                    navigator,
                    owner
                )
            }

            17 -> {
                ChatScreens.showFieldNotes(
                    navigator,
                    owner
                )
            }

            18 -> {
                // A missing id becomes the empty string, so the detail screen always receives a
                // non-null id.
                val id = entry.arguments?.getString("id") ?: ""
                ChatScreens.showFieldNoteDetail(navigator, owner, id)
            }

            else -> ChatScreens.TranslateScreen(navigator, owner)
        }
    }
}
