/*
 * Reads one cost category rule JSON object into a CostCategoryRule. Plain strings are copied, and
 * Type goes through CostCategoryRuleType.fromValue. InheritedValue and Rule are nested objects
 * handed to their own document deserializers, which read from the same deserializer and return
 * before the loop asks for the next field.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.CostCategoryRule
import aws.sdk.kotlin.services.costexplorer.model.CostCategoryRuleType
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun deserializeCostCategoryRuleDocument(deserializer: Deserializer): CostCategoryRule {
    val builder = CostCategoryRule.Builder()
    val INHERITEDVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InheritedValue"))
    val RULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Rule"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INHERITEDVALUE_DESCRIPTOR)
        field(RULE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                INHERITEDVALUE_DESCRIPTOR.index -> builder.inheritedValue = deserializeCostCategoryInheritedValueDimensionDocument(deserializer)
                // deserializeExpressionDocument reads from this same stream, so the member loop
                // resumes right after the Rule object.
                RULE_DESCRIPTOR.index -> builder.rule = deserializeExpressionDocument(deserializer)
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString().let { CostCategoryRuleType.fromValue(it) }
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                // Unlisted members are skipped, and missing ones leave the builder's defaults.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
