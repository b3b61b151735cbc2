/*
 * Reads one JSON object into a ModifyRecommendationDetail. Its only known key, "TargetInstances",
 * is an array whose elements are parsed by deserializeTargetInstanceDocument on the same
 * deserializer. Other keys are skipped.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.ModifyRecommendationDetail
import aws.sdk.kotlin.services.costexplorer.model.TargetInstance
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeModifyRecommendationDetailDocument(deserializer: Deserializer): ModifyRecommendationDetail {
    val builder = ModifyRecommendationDetail.Builder()
    val TARGETINSTANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TargetInstances"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TARGETINSTANCES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // An empty array gives an empty list, while an absent key leaves targetInstances
                // unset.
                TARGETINSTANCES_DESCRIPTOR.index -> builder.targetInstances = deserializer.deserializeList(TARGETINSTANCES_DESCRIPTOR) {
                    val col0 = mutableListOf<TargetInstance>()
                    while (hasNextElement()) {
                        // For a null entry, deserializeNull consumes it and continue skips the
                        // add, so only non-null target instances end up in the list.
                        val el0 = if (nextHasValue()) deserializeTargetInstanceDocument(deserializer) else { deserializeNull(); continue }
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
