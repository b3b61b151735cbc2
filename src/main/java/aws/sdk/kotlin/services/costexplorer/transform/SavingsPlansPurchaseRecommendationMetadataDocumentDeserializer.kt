/*
 * Reads Savings Plans purchase recommendation metadata, keeping the generation timestamp and
 * recommendation id as the strings the service sent; keys other than these two are skipped.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.SavingsPlansPurchaseRecommendationMetadata
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeSavingsPlansPurchaseRecommendationMetadataDocument(deserializer: Deserializer): SavingsPlansPurchaseRecommendationMetadata {
    val builder = SavingsPlansPurchaseRecommendationMetadata.Builder()
    val GENERATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GenerationTimestamp"))
    val RECOMMENDATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommendationId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GENERATIONTIMESTAMP_DESCRIPTOR)
        field(RECOMMENDATIONID_DESCRIPTOR)
    }
    // The loop ends only when findNextFieldIndex reports null at the end of the object, so members
    // may arrive in any order and each is assigned as it is seen.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                GENERATIONTIMESTAMP_DESCRIPTOR.index -> builder.generationTimestamp = deserializeString()
                RECOMMENDATIONID_DESCRIPTOR.index -> builder.recommendationId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
