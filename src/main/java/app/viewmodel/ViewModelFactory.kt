/*
 * Supplies ViewModel instances to ViewModelProvider from a map of classes to providers.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider as ValueProvider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory(private val creators: MutableMap<Class<out ViewModel>, ValueProvider<out ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class match comes first. Otherwise the first registered class that is a subtype
        // of the requested one is used, and map iteration order decides among several matches.
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull {
                entry -> modelClass.isAssignableFrom(entry.key)
            }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        // Exceptions thrown by the provider are rethrown wrapped in RuntimeException.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
