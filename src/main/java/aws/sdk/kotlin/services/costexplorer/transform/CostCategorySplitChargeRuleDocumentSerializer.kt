/*
 * Writes a CostCategorySplitChargeRule as a JSON object: Method as its value string, Source as a
 * string and Targets as an array of strings. Any member that is null is left out.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.CostCategorySplitChargeRule
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun serializeCostCategorySplitChargeRuleDocument(serializer: Serializer, input: CostCategorySplitChargeRule) {
    val METHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Method"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Source"))
    val TARGETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Targets"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METHOD_DESCRIPTOR)
        field(SOURCE_DESCRIPTOR)
        field(TARGETS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.method?.let { field(METHOD_DESCRIPTOR, it.value) }
        input.source?.let { field(SOURCE_DESCRIPTOR, it) }
        // An empty targets list still writes an empty Targets array; only a null list leaves the
        // member out.
        if (input.targets != null) {
            listField(TARGETS_DESCRIPTOR) {
                for (el0 in input.targets) {
                    serializeString(el0)
                }
            }
        }
    }
}
