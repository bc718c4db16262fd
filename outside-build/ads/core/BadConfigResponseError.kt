/*
 * Defines the AdError2 raised for a bad config response, code 10003.
 */
package ads.core

import com.vungle.ads.internal.protos.Sdk

class BadConfigResponseError : AdError2(
    10003,
    Sdk.SDKError.b_2.INVALID_CONFIG_RESPONSE,
    "Config: Configuration failed due to bad response.",
)
