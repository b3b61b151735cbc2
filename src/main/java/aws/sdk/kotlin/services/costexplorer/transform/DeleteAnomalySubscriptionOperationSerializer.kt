/*
 * Builds the HTTP request for deleting an anomaly subscription as a POST to "/" with a JSON body.
 * The class sets only the method, the URL, the body and the content type. The private body
 * function defines the JSON layout and writes the request fields into it.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.DeleteAnomalySubscriptionRequest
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

class DeleteAnomalySubscriptionOperationSerializer : HttpSerialize<DeleteAnomalySubscriptionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteAnomalySubscriptionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeDeleteAnomalySubscriptionOperationBody(context, input))
        // setMissing adds the awsJson 1.1 content type only when the builder has no Content-Type
        // header yet.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

private fun serializeDeleteAnomalySubscriptionOperationBody(context: ExecutionContext, input: DeleteAnomalySubscriptionRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call; the JSON key "SubscriptionArn" is the only field
    // the body can contain.
    val SUBSCRIPTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubscriptionArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUBSCRIPTIONARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When subscriptionArn is null the key is left out, so the struct is written with no
        // members.
        input.subscriptionArn?.let { field(SUBSCRIPTIONARN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
