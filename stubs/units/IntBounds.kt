// Stand-in for the UI toolkit's IntRect (outside code), written from its callers.
package units

/**
 * Unlike Compose's IntRect, this stub has no width, height or other derived members.
 */
class IntBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)
