/*
 * Reads one JSON object into a ReservationPurchaseRecommendation. Its "RecommendationDetails"
 * array is turned into a list, and each element is parsed by
 * deserializeReservationPurchaseRecommendationDetailDocument on the shared deserializer. Other
 * keys are skipped.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.ReservationPurchaseRecommendation
import aws.sdk.kotlin.services.costexplorer.model.ReservationPurchaseRecommendationDetail
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeReservationPurchaseRecommendationDocument(deserializer: Deserializer): ReservationPurchaseRecommendation {
    val builder = ReservationPurchaseRecommendation.Builder()
    val RECOMMENDATIONDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("RecommendationDetails"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RECOMMENDATIONDETAILS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // An empty array yields an empty list, and an absent key leaves
                // recommendationDetails unset.
                RECOMMENDATIONDETAILS_DESCRIPTOR.index -> builder.recommendationDetails = deserializer.deserializeList(RECOMMENDATIONDETAILS_DESCRIPTOR) {
                    val col0 = mutableListOf<ReservationPurchaseRecommendationDetail>()
                    while (hasNextElement()) {
                        // A null element is consumed and not added, so an array of two details
                        // with a null between them gives a list of two.
                        val el0 = if (nextHasValue()) deserializeReservationPurchaseRecommendationDetailDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
