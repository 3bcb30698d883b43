// Stand-in for the UI toolkit's MutableInteractionSource (outside code), written from its callers.
package interaction

class InteractionSource {
    @JvmField val log = mutableListOf<String>()
}
