/*
 * Writes a CostCategoryInheritedValueDimension as a JSON object, using the same two JSON key names
 * that the matching deserializer reads.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.CostCategoryInheritedValueDimension
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializeCostCategoryInheritedValueDimensionDocument(serializer: Serializer, input: CostCategoryInheritedValueDimension) {
    val DIMENSIONKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DimensionKey"))
    val DIMENSIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DimensionName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIMENSIONKEY_DESCRIPTOR)
        field(DIMENSIONNAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each field is written only when it is non-null, so an unset field is left out rather
        // than sent as null. The enum is written as its value string, which is the form fromValue
        // parses on read.
        input.dimensionName?.let { field(DIMENSIONNAME_DESCRIPTOR, it.value) }
        input.dimensionKey?.let{ field(DIMENSIONKEY_DESCRIPTOR, it) }
    }
}
