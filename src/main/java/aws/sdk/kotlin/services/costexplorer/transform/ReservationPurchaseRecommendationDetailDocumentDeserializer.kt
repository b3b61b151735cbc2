/*
 * Reads one JSON object into a ReservationPurchaseRecommendationDetail. The account id and
 * recommended count are plain strings. The nested "InstanceDetails" object is delegated to
 * deserializeInstanceDetailsDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.ReservationPurchaseRecommendationDetail
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeReservationPurchaseRecommendationDetailDocument(deserializer: Deserializer): ReservationPurchaseRecommendationDetail {
    val builder = ReservationPurchaseRecommendationDetail.Builder()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccountId"))
    val INSTANCEDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InstanceDetails"))
    val RECOMMENDEDNUMBEROFINSTANCESTOPURCHASE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommendedNumberOfInstancesToPurchase"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(INSTANCEDETAILS_DESCRIPTOR)
        field(RECOMMENDEDNUMBEROFINSTANCESTOPURCHASE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCOUNTID_DESCRIPTOR.index -> builder.accountId = deserializeString()
                // The nested deserializer must consume the whole InstanceDetails object before
                // this loop looks for the next key.
                INSTANCEDETAILS_DESCRIPTOR.index -> builder.instanceDetails = deserializeInstanceDetailsDocument(deserializer)
                // The recommended count is read as a string, so it is not checked or converted to
                // a number here.
                RECOMMENDEDNUMBEROFINSTANCESTOPURCHASE_DESCRIPTOR.index -> builder.recommendedNumberOfInstancesToPurchase = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
