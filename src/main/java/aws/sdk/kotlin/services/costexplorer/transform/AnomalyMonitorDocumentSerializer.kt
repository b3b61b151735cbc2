/*
 * Writes an AnomalyMonitor as a JSON object whose field names match those read by
 * deserializeAnomalyMonitorDocument. Each optional property is emitted only when present. Enums
 * are written as their string value, and the nested MonitorSpecification is delegated to
 * serializeExpressionDocument.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.AnomalyMonitor
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAnomalyMonitorDocument(serializer: Serializer, input: AnomalyMonitor) {
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationDate"))
    val DIMENSIONALVALUECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("DimensionalValueCount"))
    val LASTEVALUATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastEvaluatedDate"))
    val LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastUpdatedDate"))
    val MONITORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorArn"))
    val MONITORDIMENSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorDimension"))
    val MONITORNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorName"))
    val MONITORSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MonitorSpecification"))
    val MONITORTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATIONDATE_DESCRIPTOR)
        field(DIMENSIONALVALUECOUNT_DESCRIPTOR)
        field(LASTEVALUATEDDATE_DESCRIPTOR)
        field(LASTUPDATEDDATE_DESCRIPTOR)
        field(MONITORARN_DESCRIPTOR)
        field(MONITORDIMENSION_DESCRIPTOR)
        field(MONITORNAME_DESCRIPTOR)
        field(MONITORSPECIFICATION_DESCRIPTOR)
        field(MONITORTYPE_DESCRIPTOR)
    }
    // Fields are written in property order, not descriptor order; because each is guarded by a
    // null check, absent properties are left out of the object rather than written as null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.monitorArn?.let { field(MONITORARN_DESCRIPTOR, it) }
        input.monitorName?.let { field(MONITORNAME_DESCRIPTOR, it) }
        input.creationDate?.let { field(CREATIONDATE_DESCRIPTOR, it) }
        input.lastUpdatedDate?.let { field(LASTUPDATEDDATE_DESCRIPTOR, it) }
        input.lastEvaluatedDate?.let { field(LASTEVALUATEDDATE_DESCRIPTOR, it) }
        // Enums are written through their value string, which the reader turns back into the enum
        // with fromValue.
        input.monitorType?.let { field(MONITORTYPE_DESCRIPTOR, it.value) }
        input.monitorDimension?.let { field(MONITORDIMENSION_DESCRIPTOR, it.value) }
        // The nested struct is written by passing serializeExpressionDocument as a function
        // reference, so its fields appear inside a MonitorSpecification sub-object.
        input.monitorSpecification?.let { field(MONITORSPECIFICATION_DESCRIPTOR, it, ::serializeExpressionDocument) }
        // This count is guarded by a comparison with zero instead of a null check: a count of 3
        // writes "DimensionalValueCount": 3, while a count of 0 writes nothing for this field.
        if (input.dimensionalValueCount != 0) { field(DIMENSIONALVALUECOUNT_DESCRIPTOR, input.dimensionalValueCount) }
    }
}
