// Stand-in for the UI toolkit's spaced arrangement (obfuscated name r.f_2), written from its callers.
package r;

public final class f_2 {
    public final float space;

    public f_2(float space) {
        this.space = space;
    }
}
