// Stand-in for Kotlin's IntProgressionIterator (obfuscated name z1.c_2): field f is true while more remain.
package z1;

import java.util.Iterator;

public final class c_2 implements Iterator<Integer> {
    private final int last;
    private int next;
    public boolean f;

    public c_2(int first, int last) {
        this.next = first;
        this.last = last;
        this.f = first <= last;
    }

    public int nextInt() {
        if (!f) {
            throw new java.util.NoSuchElementException();
        }
        int value = next;
        f = value != last;
        next++;
        return value;
    }

    @Override
    public boolean hasNext() {
        return f;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
