// Stands for kotlin.random.Random: the static field a is Random.Default, and a(until) is nextInt.
package d.m;

import kotlin.random.Random;

public class c_2 {

    public static final c_2 a = new c_2();

    public int a(int until) {
        return Random.Default.nextInt(until);
    }
}
