/*
 * Reads a split charge rule JSON object into a CostCategorySplitChargeRule. Method is mapped
 * through CostCategorySplitChargeMethod.fromValue, Source is copied, and Targets is collected into
 * a list of strings. Unknown members are skipped, and absent ones leave the builder's defaults.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.CostCategorySplitChargeMethod
import aws.sdk.kotlin.services.costexplorer.model.CostCategorySplitChargeRule
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeCostCategorySplitChargeRuleDocument(deserializer: Deserializer): CostCategorySplitChargeRule {
    val builder = CostCategorySplitChargeRule.Builder()
    val METHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Method"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Source"))
    val TARGETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Targets"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METHOD_DESCRIPTOR)
        field(SOURCE_DESCRIPTOR)
        field(TARGETS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Method is read as plain text first, then mapped to the model type.
                METHOD_DESCRIPTOR.index -> builder.method = deserializeString().let { CostCategorySplitChargeMethod.fromValue(it) }
                SOURCE_DESCRIPTOR.index -> builder.source = deserializeString()
                // A JSON null target is consumed and dropped, so ["x", null] yields a one-element
                // list; an empty array yields an empty list, not null.
                TARGETS_DESCRIPTOR.index -> builder.targets = deserializer.deserializeList(TARGETS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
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
