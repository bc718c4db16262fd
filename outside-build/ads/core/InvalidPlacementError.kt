/*
 * Defines the AdError2 with code 201, which names the bad placement in its message and also passes
 * the id on.
 */
package ads.core

import com.vungle.ads.internal.protos.Sdk

class InvalidPlacementError(
    placementId: String,
) : AdError2(
    201,
    Sdk.SDKError.b_2.INVALID_PLACEMENT_ID,
    "Placement '$placementId' is invalid",
    placementId,
)
