/*
 * Writes a CostCategoryRule as a JSON object. The two nested members go to their own document
 * serializers by function reference, and the rest are written as strings.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.CostCategoryRule
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun serializeCostCategoryRuleDocument(serializer: Serializer, input: CostCategoryRule) {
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
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is written only when non-null, so an all-null rule produces an empty object.
        input.inheritedValue?.let { field(INHERITEDVALUE_DESCRIPTOR, it, ::serializeCostCategoryInheritedValueDimensionDocument) }
        input.rule?.let { field(RULE_DESCRIPTOR, it, ::serializeExpressionDocument) }
        // The type goes out as its value string, not through toString.
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
        input.value?.let { field(VALUE_DESCRIPTOR, it) }
    }
}
