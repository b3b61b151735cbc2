/*
 * Builds the GetCostForecast request as a POST to "/" whose body is the JSON object from
 * serializeGetCostForecastOperationBody. Content-Type is set to the JSON 1.1 media type only if no
 * value is already present.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetCostForecastRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal class GetCostForecastOperationSerializer: HttpSerialize<GetCostForecastRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetCostForecastRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeGetCostForecastOperationBody(context, input))
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")

        return builder
    }
}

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
    // Null request fields are left out rather than written as null, so a request with all three
    // null becomes {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Granularity and metric are written as their .value strings, not as objects.
        input.granularity?.let { field(GRANULARITY_DESCRIPTOR, it.value) }
        input.metric?.let { field(METRIC_DESCRIPTOR, it.value) }
        // TimePeriod is written as a nested object by serializeDateIntervalDocument.
        input.timePeriod?.let { field(TIMEPERIOD_DESCRIPTOR, it, ::serializeDateIntervalDocument) }
    }
    // The serializer's output bytes become the request body set in serialize.
    return serializer.toByteArray()
}
