// Stand-in for Kotlin's Unit (outside code), written from its callers.
package base

object UnitValue {
    @JvmField val INSTANCE = Unit
}
