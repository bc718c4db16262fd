/*
 * Defines the AdError2 for a configuration request error; it shares code 10003 with
 * BadConfigResponseError.
 */
package ads.core

import com.vungle.ads.internal.protos.Sdk

class ConfigurationError : AdError2(
    10003,
    Sdk.SDKError.b_2.API_REQUEST_ERROR,
    "Config: Configuration Error",
)
