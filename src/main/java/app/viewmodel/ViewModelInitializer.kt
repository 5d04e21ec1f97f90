/*
 * Pairs a ViewModel class with the lambda that builds it from creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: KClass<T>,
    val initializer: (CreationExtras) -> T
)
