/*
 * Holds the outcome of one HTTP call: a status code, an optional body or throwable, and optional
 * retry hints. isSuccess turns the status code into a pass or fail result.
 */
package app.api

import java.net.HttpURLConnection

class ApiResponse {

    val statusCode: Int
    val payload: String?
    val throwable: Throwable?
    val retryAfterSeconds: Int?
    val retryLimit: Int?

    constructor(statusCode: Int, payload: String?, throwable: Throwable? = null, retryAfterSeconds: Int? = null, retryLimit: Int? = null) {
        this.statusCode = statusCode
        this.payload = payload
        this.throwable = throwable
        this.retryAfterSeconds = retryAfterSeconds
        this.retryLimit = retryLimit
    }

    /**
     * True only for 200, 201, 202 and 304. Every other code, including 204, counts as a failure.
     */
    val isSuccess: Boolean
        get() = statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_ACCEPTED
                || statusCode == HttpURLConnection.HTTP_NOT_MODIFIED || statusCode == HttpURLConnection.HTTP_CREATED
}
