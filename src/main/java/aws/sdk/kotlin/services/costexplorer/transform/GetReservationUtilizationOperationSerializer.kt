/*
 * Builds the HTTP request for the reservation-utilization call: a POST to the root path whose body
 * is the JSON from serializeGetReservationUtilizationOperationBody. The serializer class calls the
 * body function and wraps its bytes as the request content. The body function writes each request
 * field under its JSON key and leaves out any that is null.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetReservationUtilizationRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal class GetReservationUtilizationOperationSerializer : HttpSerialize<GetReservationUtilizationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetReservationUtilizationRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path = "/"
            }
            // Content-Type is set only if no earlier step already put one on the request. The
            // value marks the body as JSON 1.1 protocol.
            body = ByteArrayContent(serializeGetReservationUtilizationOperationBody(context, input))
            headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
    }
}

internal fun serializeGetReservationUtilizationOperationBody(context: ExecutionContext, input: GetReservationUtilizationRequest): ByteArray {
    val serializer = JsonSerializer()
    val GRANULARITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Granularity"))
    val GROUPBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GroupBy"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GRANULARITY_DESCRIPTOR)
        field(GROUPBY_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
    }
    // Null fields are left out rather than written as JSON null, so a request with only
    // granularity set serializes as an object with a single key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.granularity?.let { field(GRANULARITY_DESCRIPTOR, it.value) }
        if (input.groupBy != null) {
            listField(GROUPBY_DESCRIPTOR) {
                // Each GroupBy element is wrapped so that serializeGroupDefinitionDocument writes
                // it as a nested object. An empty list still produces an empty JSON array, unlike
                // a null one, which is omitted.
                for (e in input.groupBy) serializeSdkSerializable(asSdkSerializable(e, ::serializeGroupDefinitionDocument))
            }
        }
        input.nextPageToken?.let { field(NEXTPAGETOKEN_DESCRIPTOR, it) }
        // serializeDateIntervalDocument writes TimePeriod as a nested struct.
        input.timePeriod?.let { field(TIMEPERIOD_DESCRIPTOR, it, ::serializeDateIntervalDocument) }
    }
    return serializer.toByteArray()
}
