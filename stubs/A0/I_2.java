// Stand-in for the UI toolkit's preferences store (obfuscated name A0.I_2), written from its callers.
package A0;

public final class I_2 {
    public final Object e;

    public I_2(Object preferences) {
        this.e = preferences;
    }
}
