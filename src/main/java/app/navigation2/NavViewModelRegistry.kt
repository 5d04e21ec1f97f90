/*
 * Factory with one initializer, which builds NavControllerViewModel through its no-argument
 * constructor.
 */
package app.navigation2

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder

object NavViewModelRegistry {
    val factory = InitializerViewModelFactoryBuilder().run {
        addInitializer(NavControllerViewModel::class) { NavControllerViewModel() }
        build()
    }
}
