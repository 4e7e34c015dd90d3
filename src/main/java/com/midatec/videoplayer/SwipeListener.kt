package com.midatec.videoplayer

/**
 * Vertical swipes on the player's edges: the left edge for brightness, the right edge for volume.
 * [increase] is true when the finger moves up.
 */
interface SwipeListener {
    fun onLeftSwipe(increase: Boolean)

    fun onRightSwipe(increase: Boolean)

    /** The finger left the screen after a swipe. */
    fun onSwipeEnded()
}
