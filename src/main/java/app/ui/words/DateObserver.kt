/*
 * Refreshes MainActivity's date header on each change of the observed date. The text comes from
 * the view model, not from the emitted value, so a null emission refreshes the header too. The
 * calendar icon is always shown. The next-date arrow depends on isSelectedDateBeforeMax(). Views
 * are looked up again on every call, so they must exist in the activity's layout when a date is
 * emitted.
 */
package app.ui.words

import android.arch.lifecycle.Observer
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import app.ui.ids.Ids
import com.belvero.zurd.flows.mainflow.MainActivity
import java.util.Date

class DateObserver(private val activity: MainActivity) : Observer<Date> {

    override fun onChanged(selectedDate: Date?) {
        val date = activity.findViewById<AppCompatTextView>(Ids.date)
        date.text = activity.viewModel.getSelectedDateText()
        val calendarIcon = activity.findViewById<AppCompatImageView>(Ids.calendarIcon)
        calendarIcon.visibility = View.VISIBLE
        // The next-date icon is visible only while isSelectedDateBeforeMax() holds; INVISIBLE keeps
        // its layout space.
        if (activity.viewModel.isSelectedDateBeforeMax()) {
            val nextDateIcon = activity.findViewById<AppCompatImageView>(Ids.nextDate)
            nextDateIcon.visibility = View.VISIBLE
        } else {
            val nextDateIcon = activity.findViewById<AppCompatImageView>(Ids.nextDate)
            nextDateIcon.visibility = View.INVISIBLE
        }
    }
}
