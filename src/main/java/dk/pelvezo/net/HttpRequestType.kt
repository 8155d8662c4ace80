/*
 * Lists the four HTTP methods the request builder can set, each with its verb string.
 */
package dk.pelvezo.net

enum class HttpRequestType(val method: String) {
    GET("GET"), PUT("PUT"), POST("POST"), DELETE("DELETE")
}
