package app.setup


import ca.weltatec.belvito.R
import android.content.res.Resources
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui6.LabeledText

/** Shows the label picked by [index]; case 12 shows an icon with a title and a subtitle instead. */
@Composable
internal fun Any.StringButtonContent(resources: Resources, index: Int): Unit {
    // Picks one composable per index from 0 to 28. Each branch reads its string through
    // resources.getString on every recomposition, so a change in locale or configuration shows up
    // the next time this runs. Any index outside that range, negatives included, falls to the else
    // branch, so the function always emits exactly one element.
    when (index) {
        // Every branch except 12 emits a plain Text with no modifier or style, so size and
        // placement come entirely from the caller's layout.
        0 -> run {
            // For example, index 0 resolves this resource and shows it as the whole button label.
            val string = resources.getString(R.string.modelBacktrackForwardsRefine)
            Text(text = string)
        }
        1 -> run {
            val string = resources.getString(R.string.modelFixServices)
            Text(text = string)
        }
        2 -> run {
            val string = resources.getString(R.string.allowed2)
            Text(text = string)
        }
        3 -> run {
            val string = resources.getString(R.string.modelBloatWarning)
            Text(text = string)
        }
        4 -> run {
            val string = resources.getString(R.string.modelBlockSites)
            Text(text = string)
        }
        5 -> run {
            val string = resources.getString(R.string.modelBlockRegionsPriv)
            Text(text = string)
        }
        6 -> run {
            val string = resources.getString(R.string.modelFixBlocked)
            Text(text = string)
        }
        7 -> run {
            val string = resources.getString(R.string.modelAddBlacklist)
            Text(text = string)
        }
        8 -> run {
            val string = resources.getString(R.string.more)
            Text(text = string)
        }
        9 -> run {
            val string = resources.getString(R.string.modelSoftBlock)
            Text(text = string)
        }
        10 -> run {
            val string = resources.getString(R.string.msgFixModelLower)
            Text(text = string)
        }
        11 -> run {
            // This label is read by a numeric id passed directly rather than through an R.string
            // field. getString throws Resources.NotFoundException if no string resource has that
            // id.
            val string = resources.getString(2131755283)
            Text(text = string)
        }
        // This is the only branch that draws LabeledText instead of Text, pairing the PlayArrow
        // icon with two strings.
        12 -> run {
            val string = resources.getString(R.string.modelWebRelated)
            // The second string is also read by a raw numeric id. It is passed after the first
            // string, as the subtitle described in the function's doc comment.
            val string1 = resources.getString(2131756220)
            // A bare Modifier is passed, so this element gets no modifier from the caller, and
            // LabeledText alone decides its layout.
            LabeledText(Icons.Filled.PlayArrow, string, string1, Modifier)
        }
        13 -> run {
            val string = resources.getString(R.string.modelWhatsApp)
            Text(text = string)
        }
        14 -> run {
            val string = resources.getString(R.string.modelTelegram)
            Text(text = string)
        }
        15 -> run {
            val string = resources.getString(R.string.modelIsProxyOthers)
            Text(text = string)
        }
        16 -> run {
            val string = resources.getString(R.string.modelProxyServer)
            Text(text = string)
        }
        17 -> run {
            val string = resources.getString(R.string.modelProxyServer)
            Text(text = string)
        }
        18 -> run {
            val string = resources.getString(R.string.tls_enable)
            Text(text = string)
        }
        19 -> run {
            val string = resources.getString(R.string.modelHostSplit)
            Text(text = string)
        }
        20 -> run {
            val string = resources.getString(R.string.modelHostSplitOther)
            Text(text = string)
        }
        21 -> run {
            val string = resources.getString(R.string.modelDnsTransparent)
            Text(text = string)
        }
        22 -> run {
            val string = resources.getString(R.string.modelDomainExclude)
            Text(text = string)
        }
        23 -> run {
            val string = resources.getString(R.string.modelUseDnsFallback)
            Text(text = string)
        }
        24 -> run {
            val string = resources.getString(R.string.modelUseFlow)
            Text(text = string)
        }
        25 -> run {
            val string = resources.getString(R.string.modelTunnelIsolation)
            Text(text = string)
        }
        26 -> run {
            val string = resources.getString(R.string.modelProxyAutostart)
            Text(text = string)
        }
        27 -> run {
            val string = resources.getString(R.string.modelTunnelBatt)
            Text(text = string)
        }
        28 -> run {
            // Index 28 is the highest explicit case. Index 29 and above go to the fallback below.
            val string = resources.getString(R.string.modelStarterConfig)
            Text(text = string)
        }
        else -> run {
            // This fallback serves every unmatched index, for example 29 or -1, and shows the
            // msg_exit string as a plain Text.
            val string = resources.getString(R.string.msg_exit)
            Text(text = string)
        }
    }
}
