// Stands in for kotlin's internal FallbackThreadLocalRandom: a kotlin.random.Random over a per-thread java.util.Random.
package strategy;

import kotlin.random.Random;

public class FallbackThreadLocalRandom extends Random {
    private final ThreadLocal<java.util.Random> implStorage = ThreadLocal.withInitial(java.util.Random::new);

    @Override
    public int nextBits(int bitCount) {
        return implStorage.get().nextInt() >>> (32 - bitCount) & (-bitCount >> 31);
    }
}
