// Stand-ins for Kotlin's intrinsic equality and its Ref.FloatRef (outside code), written from their callers.
package checks

object Equality {
    fun same(a: Any?, b: Any?) = a == b
}

class FloatBox {
    @JvmField var value = 0f
}
