/*
 * Creates a model by scanning its initializers for ones whose class equals the requested class and
 * running them with the given extras.
 */
package app.viewmodel

import androidx.lifecycle.q0_2
import androidx.lifecycle.s0_2

class ViewModelFactory(
    vararg val initializers: Initializer<*>
): s0_2.b_2 {

    override fun <T : q0_2> a(modelClass: Class<T>, extras: ViewModelExtras): T {
        var viewModel: T? = null
        // Every matching initializer runs; the last one decides the result
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer(extras) as? T
            }
        }
        // Class equality is exact, so an initializer registered for a subclass or superclass does
        // not match and this throws.
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

}
