package app.navigation2

import app.viewmodel.ViewModelFactory

object NavViewModelRegistry {
    /**
     * Built once on first access; it registers only NavControllerViewModel.
     */
    val factory = ViewModelFactory(2).run {
        add(NavControllerViewModel::class) { NavControllerViewModel() }
        build()
    }
}
