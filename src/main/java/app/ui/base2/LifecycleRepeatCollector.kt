package app.ui.base2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.scientific.calculator.ui.fragments.HomeFragment
import kotlinx.coroutines.flow.FlowCollector
import android.util.Log

internal class LifecycleRepeatCollector(private val fragment: HomeFragment) {

    private class SetupPurchaseCollector(private val fragment: HomeFragment) : FlowCollector<List<*>?> {
        override suspend fun emit(value: List<*>?) {
            // A null or empty purchase list stores is_premium false; a purchase unlocks only
            // once the view model has accepted it, which stores the flag itself.
            if (value.isNullOrEmpty()) {
                fragment.appPreference.putBoolean("is_premium", false)
            }
            Log.d("purchaseList", "onViewCreated:$value")
        }
    }

    suspend fun invokeSuspend() {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val lifecycle = viewLifecycleOwner.lifecycle
        // repeatOnLifecycle restarts collection each time the view reaches STARTED and cancels it
        // below; the check skips an already destroyed view.
        if (lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                fragment.billingViewModel.purchases.collect(SetupPurchaseCollector(fragment))
            }
        }
    }
}
