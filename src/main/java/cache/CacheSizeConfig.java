package cache;

/**
 * A cache size setting of the downloader and the preload task.
 */
public class CacheSizeConfig {

    /**
     * Stored as given; no unit or range is checked here.
     */
    public final int size;

    public CacheSizeConfig(int size) {
        this.size = size;
    }
}
