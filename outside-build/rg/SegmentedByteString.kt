/*
 * Presents bytes spread across several arrays as one i_2 value without joining them. Random
 * access, range comparison, hashing, digesting and buffer output walk the segments through
 * directory, turning a logical position into an array and an index. Text conversions, toString and
 * m first flatten the bytes into one contiguous copy through toByteString. Every method assumes
 * that the end offsets in directory rise with segment index and that the last one equals the total
 * size.
 */
package rg

import java.security.MessageDigest

/**
 * A byte string held in multiple internal segments. The first half of [directory] holds the
 * cumulative end offset of each segment, the second half each segment's start position.
 */
internal class SegmentedByteString(
        @Transient val segments: Array<ByteArray>,
        @Transient val directory: IntArray
) : i_2(i_2.f.a) {

    override fun a(): String = toByteString().a()

    override fun d(): String = toByteString().d()

    /**
     * Feeds each segment's live range into the digest in order, so the hash covers the same bytes
     * as the flattened copy without allocating it.
     */
    override fun b(algorithm: String): i_2 {
        val digestBytes = MessageDigest.getInstance(algorithm).run {
            var pos = 0
            for (s in 0 until segments.size) {
                val segmentPos = directory[s + segments.size]
                // A segment's length is its end offset minus the previous end, which pos tracks.
                val segmentSize = directory[s] - pos
                update(segments[s], segmentPos, segmentSize)
                pos += segmentSize
            }
            digest()
        }
        return i_2(digestBytes)
    }

    /**
     * The total size is the last cumulative end offset.
     */
    override fun c(): Int = directory[segments.size - 1]

    override fun f(pos: Int): Byte {
        // Positions outside 0 until size throw ArrayIndexOutOfBoundsException.
        checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val segment = b8.u_2.A(this, pos)
        // Example: segments of lengths 3 and 5 that start at array positions 2 and 0 give
        // directory [3, 8, 2, 0]. Position 4 lies in segment 1, so segmentOffset is 3, segmentPos
        // is 0, and the byte read is segments[1][1].
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segment + segments.size]
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    /**
     * Returns false rather than throwing when either range is out of bounds. It then compares tile
     * by tile, where each tile is the part of the range that lies inside one segment.
     */
    override fun g(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        if (offset < 0 || offset > c() - byteCount
                || otherOffset < 0 || otherOffset > other.size - byteCount) {
            return false
        }

        var pos = offset
        var otherPos = otherOffset
        val limit = offset + byteCount
        var s = b8.u_2.A(this, pos)
        while (pos < limit) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[s + segments.size]
            val tilePos = pos - segmentOffset + segmentPos
            // A tile ends at the end of the requested range or the end of the current segment,
            // whichever comes first, so only the first and last tiles can be partial.
            val tileSize = minOf(limit, segmentOffset + segmentSize) - pos
            if (!arrayRangeEquals(
                            segments[s], tilePos, other, otherPos, tileSize)) {
                return false
            }
            otherPos += tileSize
            pos += tileSize
            s++
        }
        return true
    }

    /**
     * Tests whether the first otherSize bytes of this match other, handing each tile to other.g
     * with the matching offset in other; the size check keeps reads within this.
     */
    override fun h(other: i_2, otherSize: Int): Boolean {
        if (c() - otherSize < 0) return false

        var pos = 0
        var otherPos = 0
        var s = b8.u_2.A(this, 0)
        while (pos < otherSize) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[s + segments.size]
            val tilePos = pos - segmentOffset + segmentPos
            val tileSize = minOf(otherSize, segmentOffset + segmentSize) - pos
            if (!other.g(
                            otherPos, segments[s], tilePos, tileSize)) {
                return false
            }
            otherPos += tileSize
            pos += tileSize
            s++
        }
        return true
    }

    override fun hashCode(): Int {
        // Field b caches the hash, and zero means not yet computed, so a content hash of exactly
        // zero is recomputed on every call.
        val result = b
        if (result != 0) return result

        var newResult = 1
        var pos = 0
        for (s in 0 until segments.size) {
            val segmentPos = directory[s + segments.size]
            val segmentOffset = directory[s]
            val segmentSize = segmentOffset - pos
            pos = segmentOffset

            val segment = segments[s]
            val limit = segmentPos + segmentSize
            var i = segmentPos
            while (i < limit) {
                // Starting from 1 and folding in each byte as 31 * h + byte, the bytes [1, 2] give
                // 31 * 32 + 2 = 994.
                newResult = 31 * newResult + segment[i]
                i++
            }
        }
        b = newResult
        return newResult
    }

    override fun e(): ByteArray = toByteArrayInternal()

    /**
     * Appends the first byteCount bytes to buffer as new nodes over the segment arrays, one node
     * per segment touched, then adds byteCount to buffer.b.
     */
    override fun q(buffer: e_2, byteCount: Int) {
        var pos = 0
        val limit = byteCount
        var s = b8.u_2.A(this, 0)
        while (pos < limit) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[s + segments.size]

            val tileSize = minOf(limit, segmentOffset + segmentSize) - pos
            val tilePos = pos - segmentOffset + segmentPos

            val segment = y_2(segments[s], tilePos, tilePos + tileSize, true, false)
            // In an empty buffer the node is linked to itself through f and g and becomes the
            // head; otherwise it is passed to b on the head's g neighbour.
            if (buffer.a == null) {
                segment.g = segment
                segment.f = segment
                buffer.a = segment
            } else {
                buffer.a!!.g!!.b(segment)
            }

            pos += tileSize
            s++
        }

        buffer.b += byteCount.toLong()
    }

    /**
     * Copies each segment's live range back to back; resultPos and pos advance in step because
     * both count logical bytes.
     */
    internal fun toByteArrayInternal(): ByteArray {
        val result = ByteArray(c())
        var resultPos = 0
        var pos = 0
        for (s in 0 until segments.size) {
            val segmentPos = directory[s + segments.size]
            val segmentOffset = directory[s]
            val segmentSize = segmentOffset - pos

            segments[s].copyInto(result, resultPos, segmentPos,
                    segmentPos + segmentSize)
            resultPos += segmentSize
            pos = segmentOffset
        }
        return result
    }

    internal fun toByteString(): i_2 {
        return i_2(toByteArrayInternal())
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            // Equality depends only on size and content, not on how the bytes are split into
            // segments.
            other is i_2 && other.c() == c() &&
                    h(other, c()) -> true
            else -> false
        }
    }

    override fun toString(): String = toByteString().toString()

    override fun m(): i_2 = toByteString().m()

    // Serializes as a single-array byte string.
    @Suppress("unused")
    private fun writeReplace(): Any = toByteString()
}
