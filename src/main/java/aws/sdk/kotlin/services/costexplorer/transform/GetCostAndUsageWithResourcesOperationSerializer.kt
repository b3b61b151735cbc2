/*
 * Builds the HTTP request for the GetCostAndUsageWithResources call. The serializer class fixes
 * the method, path and content type. It delegates the JSON body to a function that writes only the
 * request fields that are set. Nested structures and list elements are written through per-type
 * document serializers passed in by reference.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetCostAndUsageWithResourcesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class GetCostAndUsageWithResourcesOperationSerializer : HttpSerialize<GetCostAndUsageWithResourcesRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: GetCostAndUsageWithResourcesRequest
    ): HttpRequestBuilder = HttpRequestBuilder().apply {
        // The operation is chosen by the JSON body and headers rather than by the URL, so the path
        // is always the root.
        method = HttpMethod.POST

        url {
            path = "/"
        }

        // The body is fully serialized to bytes before the header is set, and any serialization
        // failure stops the builder from being returned.
        body = ByteArrayContent(serializeGetCostAndUsageWithResourcesOperationBody(context, input))

        // setMissing leaves a Content-Type already placed on the builder untouched and adds this
        // value only when none is present.
        headers.setMissing("Content-Type", "application/x-amz-json-1.1")
    }
}

internal fun serializeGetCostAndUsageWithResourcesOperationBody(context: ExecutionContext, input: GetCostAndUsageWithResourcesRequest): ByteArray {
    val serializer = JsonSerializer()
    val FILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Filter"))
    val GRANULARITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Granularity"))
    val GROUPBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GroupBy"))
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Metrics"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTER_DESCRIPTOR)
        field(GRANULARITY_DESCRIPTOR)
        field(GROUPBY_DESCRIPTOR)
        field(METRICS_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
    }
    // Null properties produce no key at all, so the server sees them as absent rather than as JSON
    // null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.filter?.let { field(FILTER_DESCRIPTOR, it, ::serializeExpressionDocument) }
        // The enum's raw string value is written, so a value unknown to this client still
        // round-trips as sent.
        input.granularity?.let { field(GRANULARITY_DESCRIPTOR, it.value) }
        // An empty but non-null list is still written, as an empty JSON array.
        if (input.groupBy != null) {
            listField(GROUPBY_DESCRIPTOR) {
                for (element0 in input.groupBy) {
                    serializeSdkSerializable(asSdkSerializable(element0, ::serializeGroupDefinitionDocument))
                }
            }
        }
        if (input.metrics != null) {
            listField(METRICS_DESCRIPTOR) {
                for (element0 in input.metrics) {
                    serializeString(element0)
                }
            }
        }
        input.nextPageToken?.let { field(NEXTPAGETOKEN_DESCRIPTOR, it) }
        input.timePeriod?.let { field(TIMEPERIOD_DESCRIPTOR, it, ::serializeDateIntervalDocument) }
    }
    // The returned bytes hold a single JSON object; for example, a request with only granularity
    // set yields an object with just the Granularity key.
    return serializer.toByteArray()
}
