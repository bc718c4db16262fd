/*
 * Keeps process-wide sensor session state and makes sure the send task is queued only once.
 */
package app.sensors

import android.hardware.SensorManager
import app.util.AppContextHolder
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object SensorSession {
  var sensorManager: SensorManager? = null
  var sensorListener: SensorListener? = null

  private var deviceId: String? = null

  @Volatile var started = false
  val sessionStore = SessionStore()

  val isFirstLaunch = AtomicBoolean(true)

  val isRunning = AtomicBoolean(false)

  // Runs the session task only on the first call
  fun sendOnce(event: String) {
    if (started) return
    started = true

    // The task runs on the shared executor, so sendOnce returns before the task finishes.
    val executor = AppContextHolder.executor()
    executor.execute(SendOnceRunnable(event))
  }

  fun getDeviceId(): String {
    // A random UUID is made on the first call, and later calls return the same value.
    if (deviceId == null) {
      deviceId = UUID.randomUUID().toString()
    }
    return deviceId!!
  }
}
