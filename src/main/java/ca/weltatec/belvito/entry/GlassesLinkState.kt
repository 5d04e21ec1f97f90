package ca.weltatec.belvito.entry

import android.content.Context
import android.os.Build
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.R
import com.meta.wearable.dat.core.session.DeviceSessionState

/** The glasses link as the tile and the widget show it: linked, linking, or not linked. */
internal fun linkLabel(state: DeviceSessionState?): Int = when (state) {
    DeviceSessionState.STARTED -> R.string.glasses_link_on
    DeviceSessionState.STARTING, DeviceSessionState.PAUSED -> R.string.glasses_link_starting
    else -> R.string.glasses_link_off
}

internal fun linkState(context: Context): DeviceSessionState? = BelvitoApp.graphOf(context).glasses.sessionState.value

/** Keeps the quick-settings tile in step with the glasses link while the tile is shown. */
suspend fun watchGlasses(service: TileService) {
    BelvitoApp.graphOf(service).glasses.sessionState.collect { state ->
        val tile = service.qsTile ?: return@collect
        tile.label = service.getString(R.string.glasses_tile_label)
        if (Build.VERSION.SDK_INT >= 29) tile.subtitle = service.getString(linkLabel(state))
        tile.state = if (state == DeviceSessionState.STARTED) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
        tile.updateTile()
    }
}
