/*
 * Turns raw touch events on a view into four swipe callbacks that subclasses override. onTouch
 * forwards each event to a GestureDetector, whose inner SwipeDetector classifies each fling by its
 * dominant axis, distance and speed. It then calls onSwipeLeft, onSwipeRight, onSwipeUp or
 * onSwipeDown, and the base versions of these do nothing.
 */
package app.ui

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

open class SwipeGestureListener(context: Context) : View.OnTouchListener {

    companion object {
        // distance we have to travel in pixel
        val minSwipeDistance = 50

        // minimum fling velocity in pixels per second
        val minSwipeVelocity = 50
    }

    private val gestureDetector: GestureDetector = GestureDetector(context, SwipeDetector())

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        try {
            // The detector's result tells the view whether the touch was consumed; any exception
            // is swallowed and treated as not consumed.
            return gestureDetector.onTouchEvent(event)
        } catch (exception: Exception) {
            return false
        }
    }

    // override those function according to need

    open fun onSwipeRight() {
    }

    open fun onSwipeLeft() {
    }

    open fun onSwipeUp() {
    }

    open fun onSwipeDown() {
    }

    private inner class SwipeDetector :
        GestureDetector.SimpleOnGestureListener() {
        /**
         * Consuming every down event keeps the gesture's later events flowing to onTouch, so
         * flings can be detected.
         */
        override fun onDown(e: MotionEvent) = true

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {

                // Example: moving from x=100 to x=20 with 10 px of vertical drift gives distanceX
                // -80, so the horizontal branch wins, and since 80 > 50 at enough speed
                // onSwipeLeft is called. Equal distances go to the vertical branch.
                val distanceX = e2.x - e1.x
                val distanceY = e2.y - e1.y

                // Horizontal Swipe
                if (Math.abs(distanceX) > Math.abs(distanceY)) {

                    if (Math.abs(distanceX) > SwipeGestureListener.minSwipeDistance && Math.abs(velocityX) > SwipeGestureListener.minSwipeVelocity) {
                        if (distanceX > 0)
                            onSwipeRight()
                        else
                            onSwipeLeft()
                        return true
                    }

                } else {

                    if (Math.abs(distanceY) > SwipeGestureListener.minSwipeDistance && Math.abs(velocityY) > SwipeGestureListener.minSwipeVelocity) {
                        if (distanceY > 0) {
                            onSwipeDown()
                        } else
                            onSwipeUp()
                        return true
                    }
                }

                return false
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            return false
        }
    }
}
