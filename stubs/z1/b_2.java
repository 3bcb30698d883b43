// Stand-in for Kotlin's IntRange (obfuscated name z1.b_2): iterates a kotlin.ranges.IntRange with z1.c_2.
package z1;

import java.util.Iterator;

import kotlin.ranges.IntRange;

public final class b_2 implements Iterable<Integer> {
    private final IntRange range;

    public b_2(IntRange range) {
        this.range = range;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new c_2(range.getFirst(), range.getLast());
    }
}
