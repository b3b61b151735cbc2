/*
 * Builds the HTTP request for the Cost Explorer UpdateAnomalySubscription call. The public
 * serializer sets POST to "/" and the JSON 1.1 content type. It takes its body bytes from the
 * private helper, which writes the request's fields as one JSON object. Any null field in the
 * request is left out of that object, so only the fields that were set are sent.
 */
package aws.sdk.kotlin.services.costexplorer.transform

import aws.sdk.kotlin.services.costexplorer.model.UpdateAnomalySubscriptionRequest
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
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The request body is produced in full by serializeUpdateAnomalySubscriptionOperationBody before
 * the builder is returned.
 */
public class UpdateAnomalySubscriptionOperationSerializer : HttpSerialize<UpdateAnomalySubscriptionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateAnomalySubscriptionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeUpdateAnomalySubscriptionOperationBody(context, input))
        // setMissing keeps any Content-Type the caller already set and adds this one only when the
        // header is absent.
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

/**
 * The descriptors give the JSON key names and value kinds; the object descriptor lists all six
 * fields.
 */
private fun serializeUpdateAnomalySubscriptionOperationBody(context: ExecutionContext, input: UpdateAnomalySubscriptionRequest): ByteArray {
    val serializer = JsonSerializer()
    val FREQUENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Frequency"))
    val MONITORARNLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MonitorArnList"))
    val SUBSCRIBERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Subscribers"))
    val SUBSCRIPTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubscriptionArn"))
    val SUBSCRIPTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubscriptionName"))
    val THRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("Threshold"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FREQUENCY_DESCRIPTOR)
        field(MONITORARNLIST_DESCRIPTOR)
        field(SUBSCRIBERS_DESCRIPTOR)
        field(SUBSCRIPTIONARN_DESCRIPTOR)
        field(SUBSCRIPTIONNAME_DESCRIPTOR)
        field(THRESHOLD_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum's value string is written, not its Kotlin name.
        input.frequency?.let { field(FREQUENCY_DESCRIPTOR, it.value) }
        // A null list is left out, but an empty list is still written as [].
        if (input.monitorArnList != null) {
            listField(MONITORARNLIST_DESCRIPTOR) {
                for (item in input.monitorArnList) {
                    serializeString(item)
                }
            }
        }
        if (input.subscribers != null) {
            listField(SUBSCRIBERS_DESCRIPTOR) {
                for (item in input.subscribers) {
                    // Each subscriber is written as a nested object by
                    // serializeSubscriberDocument.
                    serializeSdkSerializable(asSdkSerializable(item, ::serializeSubscriberDocument))
                }
            }
        }
        input.subscriptionArn?.let { field(SUBSCRIPTIONARN_DESCRIPTOR, it) }
        input.subscriptionName?.let { field(SUBSCRIPTIONNAME_DESCRIPTOR, it) }
        // Threshold is written as a JSON number because its descriptor is SerialKind.Double.
        input.threshold?.let { field(THRESHOLD_DESCRIPTOR, it) }
    }
    // The finished JSON object comes back as raw bytes for ByteArrayContent.
    return serializer.toByteArray()
}
