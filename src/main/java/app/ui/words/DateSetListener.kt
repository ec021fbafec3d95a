/*
 * Passes the date picked in a dialog to MainActivity's view model as a Date on that day.
 */
package app.ui.words

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.belvero.zurd.flows.mainflow.MainActivity
import java.util.Calendar

class DateSetListener(private val activity: MainActivity) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val date = java.lang.String.format("%02d.%02d.%d", day, month + 1, year)
        val calendar = Calendar.getInstance()
        // month arrives zero-based from the picker, as Calendar expects. Hour and minute become
        // zero, but seconds and milliseconds keep the current time's values because this set call
        // leaves them.
        calendar.set(year, month, day, 0, 0)
        activity.viewModel.setSelectedDate(calendar.time)
    }
}
