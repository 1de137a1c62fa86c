// Stand-in for the ICQ Bot API server: answers each call with the JSON body it was sent.
package stubs

import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.http.headersOf
import su.velvazo.icq.bot.Bot
import su.velvazo.icq.bot.request.ExtendedHttpRequest

fun rapiStandIn() = MockEngine {
    respond(String(it.body.toByteArray()), headers = headersOf("Content-Type", "application/json"))
}

// Example; args: token, rapi method, params
suspend fun main(args: Array<String>) {
    println(ExtendedHttpRequest(args[1], args.drop(2)).request<Map<String, Any>>(Bot(args[0], rapiStandIn())))
}
