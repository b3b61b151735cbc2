/*
 * Reads one entry of a Savings Plans purchase recommendation: an account id, an estimated savings
 * amount and an hourly commitment, each kept as the raw string the service sent. The purchase
 * recommendation deserializer calls it once per list element and hands it the shared deserializer,
 * positioned at that element.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.SavingsPlansPurchaseRecommendationDetail
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeSavingsPlansPurchaseRecommendationDetailDocument(deserializer: Deserializer): SavingsPlansPurchaseRecommendationDetail {
    val builder = SavingsPlansPurchaseRecommendationDetail.Builder()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccountId"))
    val ESTIMATEDSAVINGSAMOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EstimatedSavingsAmount"))
    val HOURLYCOMMITMENTTOPURCHASE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HourlyCommitmentToPurchase"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(ESTIMATEDSAVINGSAMOUNT_DESCRIPTOR)
        field(HOURLYCOMMITMENTTOPURCHASE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ACCOUNTID_DESCRIPTOR.index -> builder.accountId = deserializeString()
                ESTIMATEDSAVINGSAMOUNT_DESCRIPTOR.index -> builder.estimatedSavingsAmount = deserializeString()
                // Amounts stay strings, so a value such as 0.412 from the test reaches the model
                // with all its digits and no floating-point rounding.
                HOURLYCOMMITMENTTOPURCHASE_DESCRIPTOR.index -> builder.hourlyCommitmentToPurchase = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
