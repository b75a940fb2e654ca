package app.activity.result

import kotlin.random.Random

// Random request code in [65536, Int.MAX_VALUE]
internal object RandomRequestCodeProvider : () -> Int {
    /**
     * The bound is exclusive, so the largest value is 2147418111 + 65536 = Int.MAX_VALUE, without
     * overflow.
     */
    override fun invoke(): Int =
        Random.nextInt(2147418112) + 65536
}
