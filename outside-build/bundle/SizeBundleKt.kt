/*
 * Extensions that call Bundle's member putSize and putSizeF, which Kotlin resolves ahead of these
 * extensions.
 */
package bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

public fun Bundle.putSize(key: String, value: Size?) {
    putSize(key, value)
}

public fun Bundle.putSizeF(key: String, value: SizeF?) {
    putSizeF(key, value)
}
