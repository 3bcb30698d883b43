// Stand-in for the UI toolkit's IntRect.toAndroidRect (outside code), written from its callers.
package graphics

import android.graphics.Rect
import units.IntBounds

object RectConversions {
    fun toAndroidRect(bounds: IntBounds) = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
}
