// Stand-in for the UI toolkit's drag gesture state (outside code), written from its callers.
package tracking

class GestureState {
    @JvmField var offset = 0f
}
