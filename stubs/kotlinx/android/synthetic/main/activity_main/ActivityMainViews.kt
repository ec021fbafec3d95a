/*
 * Stand-in for the Kotlin Android Extensions synthetic views of activity_main (its compiler plugin
 * can't run under Maven): each view is found by its id.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import com.belvero.zurd.app.R
import com.belvero.zurd.custom.ZurdAdView

val Activity.date: AppCompatTextView get() = findViewById(R.id.date)
val Activity.calendarIcon: AppCompatImageView get() = findViewById(R.id.calendarIcon)
val Activity.previousDate: AppCompatImageView get() = findViewById(R.id.previousDate)
val Activity.nextDate: AppCompatImageView get() = findViewById(R.id.nextDate)
val Activity.adView: ZurdAdView get() = findViewById(R.id.adView)
