// Stand-in for kotlin.random.Random under the first commit's renamed name kg.c_2: k = Random.Default, b = nextInt().
package kg;

import kotlin.random.Random;

public class c_2 extends Random {
    public static final c_2 k = new c_2();

    @Override
    public int nextBits(int bitCount) {
        return Random.Default.nextBits(bitCount);
    }

    public int b() {
        return Random.Default.nextInt();
    }
}
