/*
 * A RelativeLayout that inflates the custom_progress_bar layout into itself and routes visibility
 * changes to the progress bar inside it.
 */
package com.belvero.zurd.flows

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.belvero.zurd.app.R
import kotlinx.android.synthetic.main.custom_progress_bar.view.*

class CustomProgressBar : RelativeLayout {

    // Each constructor inflates the same layout and attaches it to this view.
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.custom_progress_bar, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.custom_progress_bar, this)
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.custom_progress_bar, this)
    }

    // Only the inner progressBar changes visibility, because super.setVisibility is not called, so
    // the layout itself stays as it was.
    override fun setVisibility(visibility: Int) {
        progressBar.visibility = visibility
    }
}
