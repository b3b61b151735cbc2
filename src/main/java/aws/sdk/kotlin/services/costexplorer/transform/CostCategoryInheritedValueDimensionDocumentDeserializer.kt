/*
 * Reads a JSON CostCategoryInheritedValueDimension object into its model through a builder.
 * DimensionKey is kept as a string, and DimensionName is converted through
 * CostCategoryInheritedValueDimensionName.fromValue. Unknown keys are skipped with skipValue, and
 * the loop ends when findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.CostCategoryInheritedValueDimension
import aws.sdk.kotlin.services.costexplorer.model.CostCategoryInheritedValueDimensionName
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeCostCategoryInheritedValueDimensionDocument(deserializer: Deserializer) : CostCategoryInheritedValueDimension {
    val builder = CostCategoryInheritedValueDimension.Builder()
    val DIMENSIONKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DimensionKey"))
    val DIMENSIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DimensionName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DIMENSIONKEY_DESCRIPTOR)
        field(DIMENSIONNAME_DESCRIPTOR)
    }

    // Both descriptors must be registered in OBJ_DESCRIPTOR before this call, because the loop
    // matches field indexes against it.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                DIMENSIONKEY_DESCRIPTOR.index -> builder.dimensionKey = deserializeString()
                DIMENSIONNAME_DESCRIPTOR.index -> builder.dimensionName = deserializeString().let { CostCategoryInheritedValueDimensionName.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // An empty object yields a model with both fields unset. If a key appears twice, the last
    // value read is kept.
    return builder.build()
}
