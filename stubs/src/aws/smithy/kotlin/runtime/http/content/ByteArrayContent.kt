// Stand-in for the client runtime's byte array body, which can't be had here.
package aws.smithy.kotlin.runtime.http.content

import aws.smithy.kotlin.runtime.http.HttpBody

class ByteArrayContent(private val content: ByteArray?) : HttpBody() {
    override fun bytes(): ByteArray? = content
}
