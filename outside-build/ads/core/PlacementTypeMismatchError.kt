/*
 * Defines the AdError2 with code 207. A null `placementId` prints as "null" at the start of the
 * message.
 */
package ads.core

import com.vungle.ads.internal.protos.Sdk

class PlacementTypeMismatchError(
    placementId: String?,
) : AdError2(
    207,
    Sdk.SDKError.b_2.PLACEMENT_AD_TYPE_MISMATCH,
    "$placementId Ad type does not match with placement type.",
    placementId,
)
