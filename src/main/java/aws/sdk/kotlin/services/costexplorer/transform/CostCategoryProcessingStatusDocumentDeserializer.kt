/*
 * Reads a JSON object into a CostCategoryProcessingStatus, converting the Status string through
 * CostCategoryStatus.fromValue and skipping every other member.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.CostCategoryProcessingStatus
import aws.sdk.kotlin.services.costexplorer.model.CostCategoryStatus
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeCostCategoryProcessingStatusDocument(deserializer: Deserializer): CostCategoryProcessingStatus {
    val builder = CostCategoryProcessingStatus.Builder()
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Status is read as text first and only then mapped to the model type; an absent
                // Status leaves the builder's status untouched.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { CostCategoryStatus.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
