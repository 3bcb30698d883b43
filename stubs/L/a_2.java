// Stand-in for the UI toolkit's composable lambda (obfuscated name L.a_2), written from its callers.
package L;

public final class a_2 implements t1.e_2 {
    private final t1.e_2 content;

    public a_2(t1.e_2 content) {
        this.content = content;
    }

    @Override
    public Object e(Object composer, Object changed) {
        return content.e(composer, changed);
    }
}
