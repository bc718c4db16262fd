/*
 * Supplies BaseRandomSource with the calling thread's ThreadLocalRandom, so no generator state is
 * shared between threads.
 */
package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.BaseRandomSource

internal class ThreadLocalRandomSource : BaseRandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
