/*
 * Exposes the activity's ViewModelStore as a no-argument function, reading the property on each
 * call.
 */
package com.dradedex.mrga.feature.savedarticles.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
