/*
 * Sends one bot API call as a POST to the rapi path and returns the decoded reply as a Result
 * instead of throwing. The method name, token and parameters travel in a Request body. HttpRequest
 * holds the path, the HTTP method and a builder block, which runs after the query parameters.
 */
package su.velvazo.icq.bot.request

import io.ktor.client.call.call
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import su.velvazo.icq.bot.Bot
import java.net.URL
import java.util.UUID

class ExtendedHttpRequest<ParametersType>(val apiMethod: String, val parameters: ParametersType) {

    suspend inline fun <reified ResultType> request(bot: Bot): Result<ResultType> {
        val request = HttpRequest("rapi", HttpMethod.Post) {
            body = Request(apiMethod, bot.token, parameters)
        }
        // Any exception from sending the call or decoding the reply becomes a failed Result.
        return runCatching {
            bot.client.call {
                url(URL("https://botapi.icq.net/" + request.path))
                method = request.httpMethod
                // Each call sends a new random r value, separate from the reqId in the body.
                parameter("r", UUID.randomUUID())
                parameter("aimsid", bot.token)
                // This block is where the Request body gets set.
                request.parameters(this)
            }.receive<ResultType>().also { println(it) }
        }
    }

    data class Request<T>(
        val method: String,
        val aimsid: String,
        val params: T,
        val reqId: UUID = UUID.randomUUID()
    )
}

class HttpRequest(val path: String, val httpMethod: HttpMethod, val parameters: HttpRequestBuilder.() -> Unit)
