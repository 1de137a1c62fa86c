/*
 * Runs ExtendedHttpRequest against an engine that echoes each request body back, expecting the
 * echoed map's aimsid to equal the bot token and an Int decode to yield a failure rather than
 * throw.
 */
import kotlinx.coroutines.runBlocking
import stubs.rapiStandIn
import su.velvazo.icq.bot.Bot
import su.velvazo.icq.bot.request.ExtendedHttpRequest

class ExtendedHttpRequestTest {
    fun testRapiCall() = runBlocking {
        val bot = Bot("token1", rapiStandIn())
        val request = ExtendedHttpRequest("getChatInfo", listOf("chat1"))
        check(request.request<Map<String, Any>>(bot).getOrThrow()["aimsid"] == "token1")
        check(request.request<Int>(bot).isFailure)
    }
}
