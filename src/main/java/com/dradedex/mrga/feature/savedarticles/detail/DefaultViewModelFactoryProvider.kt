/*
 * Supplies the activity's default ViewModel factory through a plain function call, reading it on
 * each invoke.
 */
package com.dradedex.mrga.feature.savedarticles.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
