/*
 * Turns a GetUsageForecastRequest into an HTTP POST whose body is a JSON object holding the
 * request's set fields. The class builds the request envelope and calls the private body function.
 * That function declares one descriptor per JSON member, registers them on an object descriptor,
 * and writes each non-null field, handing Filter and TimePeriod to their own document serializers.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetUsageForecastRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Returns the finished JSON bytes; a request with every property null still yields an object, just
 * with no members.
 */
private fun serializeGetUsageForecastOperationBody(context: ExecutionContext, input: GetUsageForecastRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JsonSerialName string, not the Kotlin property name, is the key written into the body.
    val FILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Filter"))
    val GRANULARITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Granularity"))
    val METRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Metric"))
    val PREDICTIONINTERVALLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("PredictionIntervalLevel"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTER_DESCRIPTOR)
        field(GRANULARITY_DESCRIPTOR)
        field(METRIC_DESCRIPTOR)
        field(PREDICTIONINTERVALLEVEL_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each ?.let drops a null property entirely, so absent values are omitted rather than
        // written as JSON null; nested structs pass a function reference that writes their members
        // inside this object.
        input.filter?.let { field(FILTER_DESCRIPTOR, it, ::serializeExpressionDocument) }
        // Enum properties are written as their value string.
        input.granularity?.let { field(GRANULARITY_DESCRIPTOR, it.value) }
        input.metric?.let { field(METRIC_DESCRIPTOR, it.value) }
        input.predictionIntervalLevel?.let { field(PREDICTIONINTERVALLEVEL_DESCRIPTOR, it) }
        input.timePeriod?.let { field(TIMEPERIOD_DESCRIPTOR, it, ::serializeDateIntervalDocument) }
    }
    return serializer.toByteArray()
}

internal class GetUsageForecastOperationSerializer : HttpSerialize<GetUsageForecastRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetUsageForecastRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }
        // The body is fully serialized into a byte array before the builder is returned.
        body = ByteArrayContent(serializeGetUsageForecastOperationBody(context, input))
        // setMissing only fills Content-Type when the builder has none, so a header set earlier is
        // kept.
        headers.setMissing("Content-Type", "application/x-amz-json-1.1")
    }
}
