/*
 * Builds one JSON chat request with a single user message holding the text and the image as a
 * base64 JPEG data URL. It posts the request with OkHttp and takes the first choice's message
 * content from the reply. The read timeout and the whole-call timeout share one limit.
 */
package com.example.scientific.calculator.ai

import android.graphics.Bitmap
import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends a prompt and an image to a chat-completions endpoint and hands back the answer text.
 * The call blocks, so callers run it off the main thread; the callback runs on the calling
 * thread. Failures are passed back as "Error: …" text, a timeout as "Error: timeout".
 */
class OpenAIChat(timeoutMillis: Long = 60_000) {
    // The system property "stub.server.url" points runs and tests at the local server in stubs/.
    private val baseUrl = System.getProperty("stub.server.url", "https://api.openai.com/")
    /**
     * One client per instance. Both the socket read and the whole call are capped at
     * timeoutMillis, 60 seconds by default.
     */
    private val client = OkHttpClient.Builder()
        .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        .build()

    fun sendImageMessage(prompt: String, bitmap: Bitmap, callback: (String) -> Unit) {
        // The image is compressed as JPEG at quality 90 and held whole in memory, then
        // base64-encoded with NO_WRAP so the data URL is one unbroken string.
        val image = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Content is an array of parts, the text part first and then the image part.
        val content = JsonArray().apply {
            add(JsonObject().apply {
                addProperty("type", "text")
                addProperty("text", prompt)
            })
            add(JsonObject().apply {
                addProperty("type", "image_url")
                add("image_url", JsonObject().apply {
                    addProperty("url", "data:image/jpeg;base64," + Base64.encodeToString(image.toByteArray(), Base64.NO_WRAP))
                })
            })
        }
        val message = JsonObject().apply {
            addProperty("role", "user")
            add("content", content)
        }
        val body = JsonObject().apply {
            addProperty("model", "gpt-4o")
            add("messages", JsonArray().apply { add(message) })
        }
        val request = Request.Builder()
            .url(baseUrl + "v1/chat/completions")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        // No key ships with the app; one given as the "openai.api.key" property is sent along.
        System.getProperty("openai.api.key")?.let { request.header("Authorization", "Bearer $it") }
        // Every failure of the request turns into a string, so callback is reached whether the
        // request succeeds or not.
        val reply = try {
            // use closes the response on every path, including the error paths.
            client.newCall(request.build()).execute().use { response ->
                if (!response.isSuccessful) {
                    "Error: ${response.code}"
                } else {
                    // Reads choices[0].message.content. A null body or a reply without that shape
                    // throws and ends in the generic catch as an error text.
                    JsonParser.parseString(response.body!!.string()).asJsonObject
                        .getAsJsonArray("choices")[0].asJsonObject
                        .getAsJsonObject("message").get("content").asString
                }
            }
        } catch (e: InterruptedIOException) {
            // Read and call timeouts both end up here.
            "Error: timeout"
        } catch (e: Exception) {
            "Error: ${e.message}"
        }
        callback(reply)
    }
}
