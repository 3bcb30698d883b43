// Stand-in for the UI toolkit's mutable state (obfuscated name D.d0_2): an androidx.compose.runtime.MutableState
// whose write recomposes the scopes that read it.
package D;

import androidx.compose.runtime.MutableState;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class d0_2<T> implements MutableState<T> {
    private T value;
    private final Set<o_2.Scope> readers = new LinkedHashSet<>();

    public d0_2(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        o_2.Scope scope = o_2.readingScope();
        if (scope != null) {
            synchronized (readers) {
                readers.add(scope);
            }
        }
        return value;
    }

    /**
     * Writes take effect at once on any thread, with no snapshot isolation, unlike Compose state,
     * whose writes inside a snapshot stay unseen until applied.
     */
    @Override
    public void setValue(T newValue) {
        if (Intrinsics.areEqual(value, newValue)) {
            return;
        }
        value = newValue;
        synchronized (readers) {
            for (o_2.Scope scope : readers) {
                scope.invalidate();
            }
            readers.clear();
        }
    }

    @Override
    public T component1() {
        return getValue();
    }

    @Override
    public Function1<T, Unit> component2() {
        return v -> {
            setValue(v);
            return Unit.INSTANCE;
        };
    }
}
