/*
 * Pairs a bot token with an HTTP client on the given engine that parses JSON replies and labels
 * every request body as JSON.
 */
package su.velvazo.icq.bot

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.JsonFeature

class Bot(val token: String, engine: HttpClientEngine) {
    val client = HttpClient(engine) {
        install(JsonFeature)
        defaultRequest {
            headers.append("Content-Type", "application/json")
        }
    }
}
