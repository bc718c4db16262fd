/*
 * Waits on the app's background work under Robolectric by idling the main looper in a loop. await
 * adds a forever observer, idles and sleeps 10 ms up to 500 times, about five seconds, and returns
 * the first value the predicate accepts, removing the observer even on failure. waitFor polls a
 * condition up to 100 times, moving the looper's clock on a second each time.
 */
package testing

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.Shadows.shadowOf

/** Observes until a value passes [until]; Room computes on its executor and posts to the main looper. */
fun <T> LiveData<T>.await(until: (T) -> Boolean = { true }): T {
    var latest: T? = null
    // seen tells "no value yet" apart from a null value, since T may be nullable.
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

/** Idles the main looper a second at a time until the check holds, giving the app's IO threads real time. */
fun waitFor(check: () -> Boolean) {
    repeat(100) {
        if (check()) return
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        Thread.sleep(100)
    }
    org.junit.Assert.assertEquals("condition reached", true, check())
}
