/*
 * Reads one JSON object into a RightsizingRecommendationConfiguration. "BenefitsConsidered" is
 * read as a boolean, and the "RecommendationTarget" string is turned into a RecommendationTarget
 * value. Unknown keys are skipped.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.RecommendationTarget
import aws.sdk.kotlin.services.costexplorer.model.RightsizingRecommendationConfiguration
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeRightsizingRecommendationConfigurationDocument(deserializer: Deserializer): RightsizingRecommendationConfiguration {
    val builder = RightsizingRecommendationConfiguration.Builder()
    val BENEFITSCONSIDERED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("BenefitsConsidered"))
    val RECOMMENDATIONTARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecommendationTarget"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BENEFITSCONSIDERED_DESCRIPTOR)
        field(RECOMMENDATIONTARGET_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // This key is declared with the Boolean kind, so it is read with
                // deserializeBoolean rather than as a string.
                BENEFITSCONSIDERED_DESCRIPTOR.index -> builder.benefitsConsidered = deserializeBoolean()
                // The raw string is passed to RecommendationTarget.fromValue, which produces the
                // enum-typed value stored on the builder.
                RECOMMENDATIONTARGET_DESCRIPTOR.index -> builder.recommendationTarget = RecommendationTarget.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
