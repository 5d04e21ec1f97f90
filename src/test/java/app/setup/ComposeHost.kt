package app.setup

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.belvito.bridge.AppViewModel
import app.ui6.AppScaffold
import app.ui6.LocalAppGraph
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** Shows composable content in an activity under Robolectric and reads or taps it through its semantics. */
@OptIn(ExperimentalComposeUiApi::class)
class ComposeHost<A : ComponentActivity>(val activity: A) {
    companion object {
        private val shown = mutableListOf<ActivityController<*>>()

        /**
         * Destroys the activities shown in this test and runs what their screens left queued. Compose's
         * main-thread dispatcher is one for the whole JVM and queues no new run while one is queued;
         * Robolectric drops the main looper's queue after each test, so a run left queued there would
         * stop every later test's screens from running anything.
         */
        fun closeAll() {
            shown.forEach { it.pause().stop().destroy() }
            shown.clear()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }

        fun show(content: @Composable () -> Unit): ComposeHost<ComponentActivity> =
            show(ComponentActivity::class.java, content)

        /** The app's routes over [graph], opened on [route]; returns the host and its navigator. */
        fun showRoute(graph: AppViewModel, route: String): Pair<ComposeHost<ComponentActivity>, NavHostController> {
            lateinit var nav: NavHostController
            val host = show {
                CompositionLocalProvider(LocalAppGraph provides graph) {
                    nav = rememberNavController()
                    AppScaffold(false, null, graph.app.resources, nav, MutableSharedFlow())
                }
            }
            nav.navigate(route)
            host.settle()
            return host to nav
        }

        fun <A : ComponentActivity> show(type: Class<A>, content: @Composable () -> Unit): ComposeHost<A> {
            // Frames come every 16 ms of the looper's clock; with no delay an animation would ask
            // for frame after frame at one instant and never end.
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            val controller = Robolectric.buildActivity(type).setup()
            shown += controller
            val activity = controller.get()
            activity.setContent { MaterialTheme { content() } }
            return ComposeHost(activity).also { it.settle() }
        }
    }

    fun settle() {
        // Frames are posted on the main looper's clock, so the clock is moved on frame by frame,
        // past a screen change's animation. Robolectric draws nothing, and Compose measures a node
        // that can't resize its window (a lazy list's new rows) when it draws: each step measures
        // and lays out the roots, as a drawn frame would.
        repeat(40) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            composeRoots().forEach { it.measureAndLayoutForTest() }
            Thread.sleep(5)
        }
    }

    /** Lets frames and background work run until [done] holds, for at most five seconds. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) settle()
    }

    /** The Compose roots of every window: the activity's, then menus and dialogs above it. */
    private fun composeRoots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun composeViews(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
            else -> emptyList()
        }
        return windows.flatMap { composeViews(it) }
    }

    private fun roots(): List<SemanticsNode> = composeRoots().map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(): List<SemanticsNode> = roots().flatMap { it.all() }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text on the screen, window by window in tree order. */
    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /** Clicks the nearest clickable node that shows [text], in the topmost window that shows it. */
    fun tap(text: String) {
        val node = nodes().lastOrNull { text in it.texts() } ?: error("no \"$text\" on screen: ${texts()}")
        val target = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
            ?: error("\"$text\" is not clickable")
        target.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types [value] into the text field that shows [label]. */
    fun type(label: String, value: String) {
        val field = nodes().lastOrNull { node -> SemanticsActions.SetText in node.config && node.all().any { label in it.texts() } }
            ?: error("no field \"$label\" on screen: ${texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }
}
