/*
 * Reads a Savings Plans purchase recommendation, whose only known member is a list of detail
 * objects. Each element is handed to the detail deserializer, and the collected list replaces
 * whatever the builder held.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.SavingsPlansPurchaseRecommendation
import aws.sdk.kotlin.services.costexplorer.model.SavingsPlansPurchaseRecommendationDetail
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeSavingsPlansPurchaseRecommendationDocument(deserializer: Deserializer): SavingsPlansPurchaseRecommendation {
    val builder = SavingsPlansPurchaseRecommendation.Builder()
    val SAVINGSPLANSPURCHASERECOMMENDATIONDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SavingsPlansPurchaseRecommendationDetails"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SAVINGSPLANSPURCHASERECOMMENDATIONDETAILS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SAVINGSPLANSPURCHASERECOMMENDATIONDETAILS_DESCRIPTOR.index -> builder.savingsPlansPurchaseRecommendationDetails = deserializer.deserializeList(SAVINGSPLANSPURCHASERECOMMENDATIONDETAILS_DESCRIPTOR) {
                    val col0 = mutableListOf<SavingsPlansPurchaseRecommendationDetail>()
                    // hasNextElement drives the loop. For a null element nextHasValue is false and
                    // deserializeNull consumes it, so the null is dropped rather than stored: [a,
                    // null, b] yields two details.
                    while (hasNextElement()) {
                        if (nextHasValue()) col0.add(deserializeSavingsPlansPurchaseRecommendationDetailDocument(deserializer)) else deserializeNull()
                    }
                    // The lambda's last expression is the list that deserializeList hands back.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
