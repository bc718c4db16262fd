package testing

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.Shadows.shadowOf

/** Observes until a value passes [until]; Room computes on its executor and posts to the main looper. */
fun <T> LiveData<T>.await(until: (T) -> Boolean = { true }): T {
    var latest: T? = null
    var seen = false
    val observer = Observer<T> { latest = it; seen = true }
    observeForever(observer)
    try {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            if (seen && until(latest as T)) return latest as T
            Thread.sleep(10)
        }
        throw AssertionError("LiveData never held the expected value; last: $latest")
    } finally {
        removeObserver(observer)
    }
}
