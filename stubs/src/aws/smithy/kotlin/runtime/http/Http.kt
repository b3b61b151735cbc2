// Stand-in for the client runtime's HTTP types, which can't be had here.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

/**
 * Only POST exists here, unlike the client runtime's HttpMethod, which also has GET, PUT and other
 * verbs.
 */
enum class HttpMethod { POST }

data class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

abstract class HttpBody {
    abstract fun bytes(): ByteArray?
}

suspend fun HttpBody.readAll(): ByteArray? = bytes()?.takeIf { it.isNotEmpty() }

class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
    val entries: Map<String, String> get() = values

    operator fun get(name: String): String? = values[name]

    operator fun set(name: String, value: String) {
        values[name] = value
    }

    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}
