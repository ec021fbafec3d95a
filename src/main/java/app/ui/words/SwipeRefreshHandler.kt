/*
 * Turns horizontal swipes into date changes: a left swipe calls shiftSelectedDate(false) and a
 * right swipe calls shiftSelectedDate(true) on the word list's view model.
 */
package app.ui.words

import android.content.Context
import app.ui.SwipeGestureListener
import com.belvero.zurd.flows.mainflow.WordListFragment

class SwipeRefreshHandler(private val fragment: WordListFragment, context: Context) : SwipeGestureListener(context) {
    override fun onSwipeLeft() {
        fragment.viewModel.shiftSelectedDate(false)
    }

    override fun onSwipeRight() {
        fragment.viewModel.shiftSelectedDate(true)
    }
}
