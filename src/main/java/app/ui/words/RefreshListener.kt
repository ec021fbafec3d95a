package app.ui.words

import android.support.v4.widget.SwipeRefreshLayout
import com.belvero.zurd.flows.mainflow.WordListFragment

/**
 * Holds the fragment reference but adds no members of its own.
 */
class RefreshListener(private val fragment: WordListFragment) : SwipeRefreshLayout.b_2 {

}
