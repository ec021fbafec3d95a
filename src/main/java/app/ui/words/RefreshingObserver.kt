/*
 * Mirrors a Boolean onto the word list's swipe-refresh spinner; values of any other type, and
 * null, are ignored.
 */
package app.ui.words

import android.arch.lifecycle.Observer
import android.support.v4.widget.SwipeRefreshLayout
import app.ui.ids.Ids
import com.belvero.zurd.flows.mainflow.WordListFragment

class RefreshingObserver(private val fragment: WordListFragment) : Observer<Any> {

    override fun onChanged(isRefreshing: Any?) {
        if (isRefreshing is Boolean) {
            // view!! throws if the fragment has no view, so values must only arrive while its view
            // exists.
            val swipeRefreshLayout = fragment.view!!.findViewById<SwipeRefreshLayout>(Ids.todaysWordRefresher)
            swipeRefreshLayout.isRefreshing = isRefreshing
        }
    }
}
