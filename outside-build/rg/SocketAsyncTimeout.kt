/*
 * Supplies socket-specific behaviour to c_2. newTimeoutException builds a SocketTimeoutException
 * chained to any given cause. timedOut closes the socket and logs failures instead of propagating
 * them.
 */
package rg

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/** A timeout that closes its socket when it fires. */
internal class SocketAsyncTimeout(private val socket: Socket) : c_2() {

  override fun newTimeoutException(cause: IOException?): IOException {
    val ioe = SocketTimeoutException("timeout")
    if (cause != null) {
      ioe.initCause(cause)
    }
    return ioe
  }

  override fun timedOut() {
    try {
      socket.close()
    } catch (e: Exception) {
      s_2.a.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      // An AssertionError is logged only when r_2.d returns true for it; any other is rethrown.
      if (r_2.d(e)) {
        s_2.a.log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } else {
        throw e
      }
    }
  }
}
