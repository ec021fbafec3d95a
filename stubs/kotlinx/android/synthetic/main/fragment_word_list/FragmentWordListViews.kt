/*
 * Stand-in for the Kotlin Android Extensions synthetic views of fragment_word_list (its compiler
 * plugin can't run under Maven): each view is found by its id in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_word_list

import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import com.belvero.zurd.app.R
import com.belvero.zurd.flows.CustomRecyclerView

val Fragment.todaysWordList: CustomRecyclerView get() = view!!.findViewById(R.id.todaysWordList)
val Fragment.emptyState: View get() = view!!.findViewById(R.id.emptyState)
val Fragment.todaysWordRefresher: SwipeRefreshLayout get() = view!!.findViewById(R.id.todaysWordRefresher)
