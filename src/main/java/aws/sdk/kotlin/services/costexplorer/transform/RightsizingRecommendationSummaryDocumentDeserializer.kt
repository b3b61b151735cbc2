/*
 * Reads the rightsizing summary object into a builder. Both members are read as strings, including
 * the recommendation count, so the count is carried as text and is never converted to a number
 * here.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.RightsizingRecommendationSummary
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeRightsizingRecommendationSummaryDocument(deserializer: Deserializer): RightsizingRecommendationSummary {
    val builder = RightsizingRecommendationSummary.Builder()
    val ESTIMATEDTOTALMONTHLYSAVINGSAMOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EstimatedTotalMonthlySavingsAmount"))
    val TOTALRECOMMENDATIONCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TotalRecommendationCount"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ESTIMATEDTOTALMONTHLYSAVINGSAMOUNT_DESCRIPTOR)
        field(TOTALRECOMMENDATIONCOUNT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ESTIMATEDTOTALMONTHLYSAVINGSAMOUNT_DESCRIPTOR.index -> builder.estimatedTotalMonthlySavingsAmount = deserializeString()
                // If a key appears twice, the later value overwrites the earlier one, because each
                // branch simply reassigns the builder member.
                TOTALRECOMMENDATIONCOUNT_DESCRIPTOR.index -> builder.totalRecommendationCount = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
