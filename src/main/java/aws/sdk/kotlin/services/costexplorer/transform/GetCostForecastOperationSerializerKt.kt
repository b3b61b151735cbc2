package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetCostForecastRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal fun serializeGetCostForecastOperationBody(context: ExecutionContext, input: GetCostForecastRequest): ByteArray {
    val serializer = JsonSerializer()
    val GRANULARITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Granularity"))
    val METRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Metric"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GRANULARITY_DESCRIPTOR)
        field(METRIC_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.granularity?.let { field(GRANULARITY_DESCRIPTOR, it.value) }
        input.metric?.let { field(METRIC_DESCRIPTOR, it.value) }
        input.timePeriod?.let { field(TIMEPERIOD_DESCRIPTOR, it, ::serializeDateIntervalDocument) }
    }
    return serializer.toByteArray()
}
