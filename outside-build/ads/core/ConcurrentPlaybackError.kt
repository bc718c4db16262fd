/*
 * Defines the AdError2 for concurrent playback, code 400, with a fixed message.
 */
package ads.core

import com.vungle.ads.internal.protos.Sdk

class ConcurrentPlaybackError : AdError2(
    400,
    Sdk.SDKError.b_2.CONCURRENT_PLAYBACK_UNSUPPORTED,
    "Concurrent playback not supported",
)
