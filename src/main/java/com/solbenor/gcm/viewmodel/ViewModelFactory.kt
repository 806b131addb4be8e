/*
 * Creates ViewModels from a class-to-Provider map, such as one supplied by dependency injection.
 */
package com.solbenor.gcm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Picks the first entry whose key is modelClass or a subtype of it, so iteration order
        // decides when several match. If none match, it throws IllegalArgumentException.
        val creator = creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value ?: throw java.lang.IllegalArgumentException("unknown model class $modelClass")
        try {
            // Any exception from the provider is rethrown wrapped in a RuntimeException.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

}
