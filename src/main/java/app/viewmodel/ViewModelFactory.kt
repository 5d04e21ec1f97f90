/*
 * Creates ViewModels by looking up a registered initializer for the requested class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val vmClass = modelClass.kotlin

        // The first initializer whose class exactly equals the requested one wins, so subclasses
        // do not match. When nothing matches, an IllegalArgumentException is thrown.
        @Suppress("UNCHECKED_CAST")
        val vm = initializers.find { it.viewModelClass == vmClass }?.initializer?.invoke(extras) as T?
            ?: throw IllegalArgumentException("No initializer set for given class ${vmClass.qualifiedName}")

        return vm
    }
}
