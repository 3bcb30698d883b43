// Stand-in for the UI toolkit's colour scheme (obfuscated name A.l_2), written from its callers.
package A;

public final class l_2 {
    public final long primary;

    public l_2(long primary, long a1, long a2, long a3, long a4, long a5, long a6, long a7, long a8, long a9,
            long a10, long a11, long a12, long a13, long a14, long a15, long a16, long a17, long a18, long a19,
            long a20, long a21, long a22, long a23, long a24, long a25, long a26, long a27, long a28, long a29,
            long a30, long a31, long a32, long a33, long a34, long a35) {
        this.primary = primary;
    }
}
