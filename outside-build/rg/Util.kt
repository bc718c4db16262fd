/*
 * Package helpers for byte-order reversal, bounds checking, hex formatting and range comparison.
 */
package rg

import b8.a_2

@JvmField internal val DEFAULT_BUFFER_CURSOR = e_2.a_2()

internal const val HASH_SEED = -0x499602d2

/** Reverses the byte order of [value]. */
internal fun reverseBytes(value: Int): Int {
  // Each byte is masked and shifted to the mirror position, so 0x11223344 becomes 0x44332211.
  return value and 0xff shl 24 or (
          value and 0xff00 shl 8) or (
          value and 0xff0000 ushr 8) or (
          value and -0x1000000 ushr 24)
}

/** Checks that we haven't stepped outside the array bounds for the given operation. */
internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
  // Infix or binds tighter than <, so the first test is negative when either argument is negative.
  // With size 10, offset 8 and byteCount 3, the check throws because only 2 bytes remain.
  if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
    throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
  }
}

internal fun byteToHex(b: Byte): String {
  val value = b.toInt()

  // Masking with 0xf keeps both indices within 0..15 even for negative bytes; for 0x3C the indices
  // are 3 and 12.
  return String(CharArray(2).also { chars ->
    chars[0] = a_2.e[value shr 4 and 0xf]
    chars[1] = a_2.e[value and 0xf]
  })
}

internal fun arrayRangeEquals(
        a: ByteArray,
        aOffset: Int,
        b: ByteArray,
        bOffset: Int,
        byteCount: Int
): Boolean {
  // Does no bounds checking, so callers must validate both ranges first; a byteCount of 0 returns
  // true.
  for (i in 0 until byteCount) {
    if (a[i + aOffset] != b[i + bOffset]) return false
  }
  return true
}
