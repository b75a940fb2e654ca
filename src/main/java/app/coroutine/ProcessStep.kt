package app.coroutine

import io.ktor.client.request.HttpRequestBuilder

/** One step run on a request with its tag, suspending (ProcessContinuation re-enters it). */
fun interface ProcessStep {
    suspend fun run(request: HttpRequestBuilder?, tag: String?): Any?
}
