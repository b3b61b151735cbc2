package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetAnomaliesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun serializeGetAnomaliesOperationBody(context: ExecutionContext, input: GetAnomaliesRequest): ByteArray {
    val serializer = JsonSerializer()
    val DATEINTERVAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DateInterval"))
    val MONITORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorArn"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATEINTERVAL_DESCRIPTOR)
        field(MONITORARN_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.dateInterval?.let { field(DATEINTERVAL_DESCRIPTOR, it, ::serializeAnomalyDateIntervalDocument) }
        input.monitorArn?.let { field(MONITORARN_DESCRIPTOR, it) }
        input.nextPageToken?.let { field(NEXTPAGETOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
