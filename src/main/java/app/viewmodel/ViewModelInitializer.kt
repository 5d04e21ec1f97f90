package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: KClass<T>,
    val initializer: (MutableCreationExtras) -> T
)
