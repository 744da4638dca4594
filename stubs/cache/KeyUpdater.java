// Stands in for Glide's Option.CacheKeyUpdater (kept: its parameters are @NonNull, so Kotlin would reject the null value TaggedWrapper skips).
package cache;

import java.security.MessageDigest;

public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
