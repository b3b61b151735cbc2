/*
 * Builds the HTTP request for GetAnomalies: a POST to "/" whose body is a JSON object made from
 * the request's fields. Only non-null fields are written, each under its JSON name. A Content-Type
 * header is set only if none is present.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.GetAnomaliesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

internal class GetAnomaliesOperationSerializer : HttpSerialize<GetAnomaliesRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAnomaliesRequest): HttpRequestBuilder =
        HttpRequestBuilder()
            .apply {
                method = HttpMethod.POST
                url {
                    path = "/"
                }
                // The body is serialized in full into a byte array before the request is returned.
                body = ByteArrayContent(serializeGetAnomaliesOperationBody(context, input))
                // setMissing keeps any Content-Type already on the builder, so this value is only
                // a default.
                headers.setMissing("Content-Type", "application/x-amz-json-1.1")
            }
}

internal fun serializeGetAnomaliesOperationBody(context: ExecutionContext, input: GetAnomaliesRequest): ByteArray {
    val serializer = JsonSerializer()
    // DateInterval is a nested object; serializeAnomalyDateIntervalDocument writes its contents.
    val DATEINTERVAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DateInterval"))
    val MONITORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorArn"))
    val NEXTPAGETOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextPageToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATEINTERVAL_DESCRIPTOR)
        field(MONITORARN_DESCRIPTOR)
        field(NEXTPAGETOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out entirely; for example, with only monitorArn set the body is
        // {"MonitorArn":"..."}.
        input.dateInterval?.let { field(DATEINTERVAL_DESCRIPTOR, it, ::serializeAnomalyDateIntervalDocument) }
        input.monitorArn?.let { field(MONITORARN_DESCRIPTOR, it) }
        input.nextPageToken?.let { field(NEXTPAGETOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
