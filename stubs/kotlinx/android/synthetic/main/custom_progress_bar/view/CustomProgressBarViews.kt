/*
 * Stand-in for the Kotlin Android Extensions synthetic views of custom_progress_bar (its compiler
 * plugin can't run under Maven): the view is found by its id below the given view.
 */
package kotlinx.android.synthetic.main.custom_progress_bar.view

import android.view.View
import com.belvero.zurd.app.R
import com.belvero.zurd.flows.CustomProgressDialog

val View.progressBar: CustomProgressDialog get() = findViewById(R.id.progressBar)
