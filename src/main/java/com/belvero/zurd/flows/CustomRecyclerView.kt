/*
 * A RecyclerView that can hold an empty view, showing or hiding it by the adapter's item count
 * when an adapter is set, and registering an EmptyViewObserver on that adapter for its later data
 * changes.
 */
package com.belvero.zurd.flows

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import app.ui.empty.EmptyViewObserver

class CustomRecyclerView : RecyclerView {
    fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
    }

    internal var emptyView: View? = null
    private val emptyObserver = EmptyViewObserver(this)


    constructor(context: Context) : super(context, null, 0) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}


    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        super.setAdapter(adapter)

        // A null adapter registers nothing.
        adapter?.registerAdapterDataObserver(emptyObserver)

        // Show the empty view only while the adapter has no items
        val currentAdapter = getAdapter()
        // Nothing changes unless setEmptyView ran before setAdapter; an adapter with zero items
        // makes the empty view VISIBLE, one with three items makes it GONE.
        if (currentAdapter != null && emptyView != null) {
            if (currentAdapter.itemCount == 0) {
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
            }
        }

    }
}
