/*
 * Process-wide download defaults: timeouts, the fallback user agent for requests that have none,
 * the HTTP client DownloadTask connects through, and a cache size setting.
 */
package download;

import cache.CacheSizeConfig;
import network.DownloadHttpClient;

/**
 * The downloader's settings, filled in by ZendaRiaApp.
 */
public class DownloadConfig {

    public static final DownloadConfig instance = new DownloadConfig();

    public int readTimeout;

    public int connectTimeout;

    public String userAgent;

    public DownloadHttpClient httpClient;

    public CacheSizeConfig cacheConfig;

    public CacheSizeConfig get() {
        return cacheConfig;
    }
}
