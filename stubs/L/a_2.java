// Stand-in for the UI toolkit's composable lambda (obfuscated name L.a_2), written from its callers.
package L;

import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2<Object, Object, Object> {
    private final Function2<Object, Object, Object> content;

    public a_2(Function2<Object, Object, Object> content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return content.invoke(composer, changed);
    }
}
