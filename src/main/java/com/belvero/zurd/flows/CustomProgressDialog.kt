/*
 * A ProgressBar whose indeterminate spinner is tinted with the white color resource, whichever of
 * the three constructors creates it.
 */
package com.belvero.zurd.flows

import android.content.Context
import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.ProgressBar
import com.belvero.zurd.app.R

class CustomProgressDialog : ProgressBar {
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setProgressAttributes(context)
    }

    private fun setProgressAttributes(context: Context) {
        // SRC_IN keeps the drawable's shape and alpha and replaces every pixel's color with the
        // white resource.
        this.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setProgressAttributes(context)
    }

    constructor(context: Context) : super(context) {
        setProgressAttributes(context)
    }
}
