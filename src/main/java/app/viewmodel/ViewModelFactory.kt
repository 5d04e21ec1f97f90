package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: MutableCreationExtras): T {
        val vmClass = modelClass.kotlin

        @Suppress("UNCHECKED_CAST")
        val vm = initializers.find { it.viewModelClass == vmClass }?.initializer?.invoke(extras) as T?
            ?: throw IllegalArgumentException("No initializer set for given class ${vmClass.qualifiedName}")

        return vm
    }
}
