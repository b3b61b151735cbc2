/*
 * Builds the HTTP request for CreateAnomalyMonitor: a POST to the root path whose body is a JSON
 * object holding the request's AnomalyMonitor field, written by serializeAnomalyMonitorDocument.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.CreateAnomalyMonitorRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.*
import aws.smithy.kotlin.runtime.serde.json.*

class CreateAnomalyMonitorOperationSerializer : HttpSerialize<CreateAnomalyMonitorRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateAnomalyMonitorRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeCreateAnomalyMonitorOperationBody(context, input))
        // setMissing adds the awsJson 1.1 content type only if no Content-Type header is already
        // present, so a header set earlier is kept.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

private fun serializeCreateAnomalyMonitorOperationBody(context: ExecutionContext, input: CreateAnomalyMonitorRequest): ByteArray {
    val serializer = JsonSerializer()
    val ANOMALYMONITOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AnomalyMonitor"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ANOMALYMONITOR_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When anomalyMonitor is null the field is left out and the body is an object with no
        // fields.
        input.anomalyMonitor?.let { field(ANOMALYMONITOR_DESCRIPTOR, it, ::serializeAnomalyMonitorDocument) }
    }
    return serializer.toByteArray()
}
