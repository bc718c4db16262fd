package rg

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

/**
 * Write side of a byte stream; write moves bytes out of the given buffer.
 */
interface Sink : Closeable, Flushable {
  /** Removes `byteCount` bytes from `source` and appends them to this. */
  @Throws(IOException::class)
  fun write(source: e_2, byteCount: Long)

  /** Pushes all buffered bytes to their final destination. */
  @Throws(IOException::class)
  override fun flush()

  /** Returns the timeout for this sink. */
  fun timeout(): e0_2

  @Throws(IOException::class)
  override fun close()
}
