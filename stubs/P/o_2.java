// Stand-in for the UI toolkit's modifier (obfuscated name P.o_2), written from its callers.
package P;

public interface o_2 {
    /** Chains other after this modifier. */
    default o_2 c(o_2 other) {
        return this == l_2.a ? other : other == l_2.a ? this : new a_2(this, other);
    }
}
