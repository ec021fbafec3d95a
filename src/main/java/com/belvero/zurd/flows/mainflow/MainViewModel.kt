/*
 * Holds the word list state: the selected date, the words loaded for it from Firebase and a
 * loading flag. Each date change goes through setSelectedDate, which publishes the date and calls
 * loadEntries to swap the database listener for one on the new day's node. maxDate fixes the
 * latest selectable day at construction.
 */
package com.belvero.zurd.flows.mainflow

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import app.ads.UserPreferences
import app.tags.WordListTags
import app.ui.words.Word
import app.ui.words.WordsDataListener
import app.ui.TurkeyLocale
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.belvero.zurd.base.BaseViewModel
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MainViewModel : BaseViewModel {

    val firebaseDatabase: FirebaseDatabase
    val sharedPreferencesManager: UserPreferences

    /**
     * Kotlin runs the property initializers before this body, so the LiveData fields, maxDate and
     * the listener fields exist when setSelectedDate starts the first load for today.
     */
    constructor(firebaseDatabase: FirebaseDatabase, sharedPreferencesManager: UserPreferences) : super() {
        this.firebaseDatabase = firebaseDatabase
        this.sharedPreferencesManager = sharedPreferencesManager

        val prefs = sharedPreferencesManager.prefs
        prefs.edit().putBoolean("SHOW_INTRO", false).apply()

        setSelectedDate(Date())
    }

    /**
     * Moving back has no lower bound; moving forward needs selectedDate on a day before maxDate,
     * so with maxDate on the 12th, the 11th advances to the 12th and the 12th stays put.
     */
    fun shiftSelectedDate(moveBackwards: Boolean) {
        if (moveBackwards) {
            setSelectedDate(addToDate(selectedDate, Calendar.DAY_OF_MONTH, -1))
        } else {
            if (selectedDate.isSameDayBefore(maxDate)) {
                setSelectedDate(addToDate(selectedDate, Calendar.DAY_OF_MONTH, 1))
            }
        }
    }

    fun isSelectedDateBeforeMax(): Boolean {
        return selectedDate.isSameDayBefore(maxDate)
    }

    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    fun getLoadingState() = loadingState

    /**
     * Recomputed on every read as the current instant in epoch milliseconds; maxDate keeps only
     * the value read at construction.
     */
    val maxDateMillis: Long
        get() {

            val today = LocalDateTime.now().atZone(ZoneId.systemDefault())
            return today.toInstant().toEpochMilli()

        }

    internal val entries: MutableLiveData<List<Word>> = MutableLiveData()
    fun getEntries(): LiveData<List<Word>> = entries

    private val selectedDateLiveData: MutableLiveData<Date> = MutableLiveData()
    fun getSelectedDateLiveData(): LiveData<Date> = selectedDateLiveData
    fun getSelectedDateText(): String = CUSTOM_DAY_FORMATTER.format(selectedDate)

    fun loadEntries() {
        setProgressVisible(true)
        // The node key is selectedDate formatted as MMddyyyy, so the fifth of March becomes 0305
        // followed by the four-digit year.
        val wordsRef: DatabaseReference = firebaseDatabase.getReference(
                WordListTags.tag).child(dateKeyFormatter.format(selectedDate))

        // This listener stays attached and fires again whenever data under this day's node
        // changes, until the next load or onCleared takes it off.
        removeWordsListener()
        val query = wordsRef.orderByChild("date")
        wordsListener = query.addValueEventListener(WordsDataListener(this))
        wordsQuery = query
    }

    private var wordsQuery: Query? = null
    private var wordsListener: ValueEventListener? = null

    private fun removeWordsListener() {
        wordsListener?.let { wordsQuery?.removeEventListener(it) }
    }

    override fun onCleared() {
        super.onCleared()
        removeWordsListener()
    }

    fun showLoading() {
        loadingState.setValue(true)
    }


    private val maxDate: Date = Date(maxDateMillis)
    private var selectedDate: Date = Date()

    /**
     * postValue hands the date to observers on the main thread later, while loadEntries runs right
     * away.
     */
    fun setSelectedDate(value: Date) {

        selectedDate = value

        selectedDateLiveData.postValue(selectedDate)

        loadEntries()
    }

    /**
     * Compares calendar day and year in the default time zone, so 09:00 and 18:00 on one day give
     * false even though the first is before the second.
     */
    fun Date.isSameDayBefore(date: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.setTime(this)
        val calendar2 = Calendar.getInstance()
        calendar2.setTime(date)
        // True when this falls on a day before date's day.
        return (this.before(date) &&
                !(calendar.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) &&
                calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)))
    }

    /**
     * Calendar.add rolls over month and year, so adding one day to the last day of a month gives
     * the first of the next.
     */
    private fun addToDate(date: Date, field: Int, amount: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        calendar.add(field, amount)
        return calendar.getTime()
    }


companion object {

    val dateKeyFormatter = SimpleDateFormat("MMddyyyy", TurkeyLocale.turkishLocale)
    val CUSTOM_DAY_FORMATTER = SimpleDateFormat("dd MMM yyyy", TurkeyLocale.turkishLocale)
    val spinnerDateFormatter = SimpleDateFormat("dd.MM.yyyy")


}
}
