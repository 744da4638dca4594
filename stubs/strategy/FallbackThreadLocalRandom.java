// Stands in for kotlin's internal FallbackThreadLocalRandom: a kotlin.random.Random over a per-thread java.util.Random.
package strategy;

import kotlin.random.Random;

public class FallbackThreadLocalRandom extends Random {
    private final ThreadLocal<java.util.Random> random = ThreadLocal.withInitial(java.util.Random::new);

    @Override
    public int nextBits(int bitCount) {
        // The top bitCount bits of a random int; no bits give 0.
        return bitCount == 0 ? 0 : random.get().nextInt() >>> (32 - bitCount);
    }
}
