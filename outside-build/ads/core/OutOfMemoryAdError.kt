/*
 * Defines the AdError2 with code 3001, whose message is optional and defaults to null.
 */
package ads.core

import com.vungle.ads.internal.protos.Sdk

class OutOfMemoryAdError(
    message: String? = null
) : AdError2(
    3001,
    Sdk.SDKError.b_2.OUT_OF_MEMORY,
    message,
)
