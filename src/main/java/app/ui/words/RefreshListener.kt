package app.ui.words

import android.support.v4.widget.SwipeRefreshLayout
import com.belvero.zurd.flows.mainflow.WordListFragment

/**
 * Pulling to refresh reloads the selected day's words.
 */
class RefreshListener(private val fragment: WordListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.loadEntries()
    }
}
