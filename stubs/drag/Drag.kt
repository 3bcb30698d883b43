// Stand-ins for the UI toolkit's drag callbacks and orientation (outside code), written from their callers.
package drag

fun interface DragCallbacks {
    fun onDrag(orientation: DragOrientation, amount: Float)
}

enum class DragOrientation { Vertical, Horizontal }
