/*
 * Pairs a model class with a lambda that builds an instance from ViewModelExtras; ViewModelFactory
 * matches on clazz.
 */
package app.viewmodel

import androidx.lifecycle.q0_2

class Initializer<T : q0_2>(
    val clazz: Class<T>,
    val initializer: (extras: ViewModelExtras) -> T
)
