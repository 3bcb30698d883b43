/*
 * Lets the composer rerun one of two MainActivity content methods with a captured payload and
 * flags. Kind 0 treats the payload as a TrafficSnapshot and passes it to trafficContent; every
 * other kind treats it as an L.a_2 and passes it to routeContent.
 */
package com.rentevex.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-invokes MainActivity.trafficContent or routeContent, by kind, when recomposed.
public final class ActivityResultLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final MainActivity activity;
    public final Object payload;
    public final int flags;
    public ActivityResultLambda(MainActivity activity, Object payload, int flags, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
        this.flags = flags;
    }
    @Override
    public Object invoke(Object composer, Object marker) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        int updated = this.flags;
        Object value = this.payload;
        MainActivity activity = this.activity;
        switch (kind) {
        case 0: {
            // The payload's type must match kind, or this cast throws ClassCastException.
            TrafficSnapshot snapshot = (TrafficSnapshot) value;
            D.o_2 target = (D.o_2) composer;
            // flags is ORed with 1 first, so flags 2 reaches D.d_2.O as 3.
            activity.trafficContent(snapshot, target, D.d_2.O(updated | 1));
            break;
        }
        default: {
            L.a_2 route = (L.a_2) value;
            D.o_2 target = (D.o_2) composer;
            activity.routeContent(route, target, D.d_2.O(updated | 1));
            break;
        }
        }
        return result;
    }
}
