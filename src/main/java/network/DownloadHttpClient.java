/*
 * Opens and connects an HttpURLConnection for a download request with its timeouts and user agent,
 * and turns an error status into an IOException.
 */
package network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import download.DownloadConfig;
import request.DownloadRequest;

/**
 * Opens the HTTP connection of a download with the request's timeouts and user agent.
 */
public class DownloadHttpClient {

    public HttpURLConnection connect(DownloadRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setReadTimeout(request.readTimeout);
        connection.setConnectTimeout(request.connectTimeout);
        // The request's own user agent wins, and DownloadConfig's shared value is the fallback.
        connection.setRequestProperty("User-Agent", request.userAgent != null ? request.userAgent : DownloadConfig.instance.userAgent);
        connection.connect();
        // A status of 400 or above (for example 404) disconnects and throws, so the caller handles
        // it on its failure path.
        if (connection.getResponseCode() >= 400) {
            connection.disconnect();
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        return connection;
    }
}
