/*
 * Extension that calls Bundle's member putBinder, which Kotlin resolves ahead of this extension.
 */
package bundle

import android.os.Bundle
import android.os.IBinder

public fun Bundle.putBinder(key: String, value: IBinder?) {
    putBinder(key, value)
}
