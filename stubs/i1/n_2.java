// Stand-in for Kotlin's collection helpers (obfuscated name i1.n_2).
package i1;

public final class n_2 {
    /** A size hint for a new list: the size of a collection, else 10. */
    public static int Y(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
