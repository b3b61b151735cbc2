/*
 * Reads one AnomalyMonitor JSON object into a builder and returns the built model; it is the
 * read-side counterpart of serializeAnomalyMonitorDocument, which uses the same JSON names. The
 * descriptors tie each JSON name to a field index. The struct loop then matches each index it
 * finds to a builder property. Enum fields go through fromValue, and the nested
 * MonitorSpecification object is handed to deserializeExpressionDocument.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.AnomalyMonitor
import aws.sdk.kotlin.services.costexplorer.model.MonitorDimension
import aws.sdk.kotlin.services.costexplorer.model.MonitorType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAnomalyMonitorDocument(deserializer: Deserializer): AnomalyMonitor {
    val builder = AnomalyMonitor.Builder()
    val CREATIONDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreationDate"))
    val DIMENSIONALVALUECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("DimensionalValueCount"))
    val LASTEVALUATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastEvaluatedDate"))
    val LASTUPDATEDDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastUpdatedDate"))
    val MONITORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorArn"))
    val MONITORDIMENSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorDimension"))
    val MONITORNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorName"))
    val MONITORSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MonitorSpecification"))
    val MONITORTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorType"))
    // Registering a field here gives it the index the loop compares against, so a field left out
    // of this block is never matched and its value is skipped.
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

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields null once the object is exhausted, which ends the loop.
            // Names not in the descriptor fall to else, where skipValue consumes their value so
            // the reader stays aligned on the next field.
            when (findNextFieldIndex()) {
                CREATIONDATE_DESCRIPTOR.index -> builder.creationDate = deserializeString()
                DIMENSIONALVALUECOUNT_DESCRIPTOR.index -> builder.dimensionalValueCount = deserializeInt()
                LASTEVALUATEDDATE_DESCRIPTOR.index -> builder.lastEvaluatedDate = deserializeString()
                LASTUPDATEDDATE_DESCRIPTOR.index -> builder.lastUpdatedDate = deserializeString()
                MONITORARN_DESCRIPTOR.index -> builder.monitorArn = deserializeString()
                // The wire string is mapped to a MonitorDimension through fromValue rather than
                // stored as raw text; the serializer writes it back through value.
                MONITORDIMENSION_DESCRIPTOR.index -> builder.monitorDimension = MonitorDimension.fromValue(deserializeString())
                MONITORNAME_DESCRIPTOR.index -> builder.monitorName = deserializeString()
                // The nested object is read with the same deserializer, consuming the whole
                // sub-object before the loop resumes looking for the next outer field.
                MONITORSPECIFICATION_DESCRIPTOR.index -> builder.monitorSpecification = deserializeExpressionDocument(deserializer)
                MONITORTYPE_DESCRIPTOR.index -> builder.monitorType = MonitorType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Any field missing from the JSON is never assigned, so it keeps whatever the builder holds by
    // default.
    return builder.build()
}
