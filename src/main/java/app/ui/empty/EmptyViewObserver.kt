/*
 * Shows the list's empty view when its adapter has no items and hides it otherwise. With no
 * adapter or no empty view, nothing changes. Only onChanged is handled, so item-range
 * notifications leave the empty view as it was.
 */
package app.ui.empty

import android.support.v7.widget.RecyclerView
import android.view.View
import com.belvero.zurd.flows.CustomRecyclerView

class EmptyViewObserver(private val view: CustomRecyclerView) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        view.adapter?.let { adapterNotNull ->
            view.emptyView?.let { emptyViewNotNull ->
                when (adapterNotNull.itemCount) {
                    0 -> view.emptyView?.visibility = View.VISIBLE
                    else -> view.emptyView?.visibility = View.GONE
                }
            }
        }
    }
}
