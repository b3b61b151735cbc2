/*
 * Builds the HTTP request for the GetAnomalyMonitors call: a POST to the root path whose body is a
 * JSON object made from the request. The class sets the method, path, body and content type, and
 * hands the body to the top-level function. That function declares one descriptor per field and
 * writes only the fields that are non-null.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetAnomalyMonitorsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class GetAnomalyMonitorsOperationSerializer : HttpSerialize<GetAnomalyMonitorsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAnomalyMonitorsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        // The body is fully serialized into a byte array before it is attached to the request.
        builder.body = ByteArrayContent(serializeGetAnomalyMonitorsOperationBody(context, input))
        // Only sets the JSON 1.1 content type if no Content-Type header is already present.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")

        return builder
    }
}

internal fun serializeGetAnomalyMonitorsOperationBody(context: ExecutionContext, input: GetAnomalyMonitorsRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val MONITORARNLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MonitorArnList"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    // Groups the three field descriptors so serializeStruct can write them as members of one JSON
    // object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(MONITORARNLIST_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are skipped, so a request with only maxResults = 10 yields
        // {"MaxResults":10}.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        if (input.monitorArnList != null) {
            listField(MONITORARNLIST_DESCRIPTOR) {
                // Each ARN is written as a JSON string in list order, and an empty but non-null
                // list still produces an empty array.
                for (s0 in input.monitorArnList) {
                    serializeString(s0)
                }
            }
        }
        input.nextPageToken?.let { field(NEXTPAGETOKEN_DESCRIPTOR, it) }
    }
    // Returns the bytes collected by the serializer once the struct is closed.
    return serializer.toByteArray()
}
