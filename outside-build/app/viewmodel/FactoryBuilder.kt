/*
 * Collects initializers, each pairing the class that l_2.n yields for a Labeled with a lambda over
 * ViewModelExtras; build() hands them to ViewModelFactory.
 */
package app.viewmodel

import androidx.lifecycle.q0_2
import androidx.lifecycle.s0_2
import app.functions.Labeled
import pb.l_2

class FactoryBuilder {

    val initializers = mutableListOf<Initializer<*>>()

    /**
     * toTypedArray copies the list, so initializers added after build() do not reach the returned
     * factory.
     */
    fun build(): s0_2.b_2 = ViewModelFactory(*initializers.toTypedArray())

    fun <T : q0_2> addInitializer(labeled: Labeled<T>, initializer: ViewModelExtras.() -> T) {
        initializers += Initializer(l_2.n(labeled), initializer)
    }

}
