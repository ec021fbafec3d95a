/*
 * Robolectric tests of the main word screen. Each test writes a JSON database file, launches
 * MainActivity and reads the WordListFragment's RecyclerView rows, the date header and the view
 * model's progress state. Days are addressed relative to today through dayKey and headerOf, so no
 * test depends on the run date. Days change through the arrows, the date picker, synthetic touch
 * swipes and the refresh listener, each followed by a wait until header and loading settle.
 */
package com.belvero.zurd

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatTextView
import android.view.MotionEvent
import android.view.View
import android.graphics.drawable.ColorDrawable
import app.ui.ColorPalette
import app.ui.SwipeGestureListener
import app.ui.ids.Ids
import com.belvero.zurd.app.R
import com.belvero.zurd.flows.mainflow.MainActivity
import com.belvero.zurd.flows.mainflow.WordListFragment
import com.belvero.zurd.TestSupport.dayKey
import com.belvero.zurd.TestSupport.word
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Listed out of date order on purpose: the screen is expected to sort by the date field,
     * giving book, read, fast.
     */
    private val today = listOf(
        word("3", "fast", "hızlı", "Adjective"),
        word("1", "book", "kitap", "Noun"),
        word("2", "read", "okumak", "Verb")
    )
    private val yesterday = listOf(word("1", "apple", "elma", "Idiom"))
    private val tenDaysAgo = listOf(word("1", "slowly", "yavaşça", "Adverb"))

    /**
     * Each day's words become a map keyed w0, w1, ..., so the JSON tree has one child node per
     * word under WordList and the day key.
     */
    private fun database(days: Map<String, List<Map<String, String>>>) = TestSupport.useDatabase(
        mapOf("WordList" to days.mapValues { (_, words) -> words.withIndex().associate { "w${it.index}" to it.value } })
    )

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var fragment: WordListFragment

    private fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        fragment = activity.supportFragmentManager.findFragmentById(R.id.wordList) as WordListFragment
        // launch waits until loading has ended, so every test starts from a settled list.
        TestSupport.idleUntil { activity.viewModel.progressVisibility.value == View.GONE }
    }

    private fun list() = fragment.view!!.findViewById<android.support.v7.widget.RecyclerView>(R.id.todaysWordList)

    private fun rows(): List<String> {
        // Waits until the RecyclerView has laid out one child per loaded word, since rows are
        // bound after the data arrives.
        TestSupport.idleUntil { list().childCount == fragment.words.size }
        return (0 until list().childCount).map {
            list().getChildAt(it).findViewById<AppCompatTextView>(Ids.wordName).text.toString()
        }
    }

    private fun header() = activity.findViewById<AppCompatTextView>(Ids.date).text.toString()

    /**
     * The header text must match the screen's dd MMM yyyy format in the tr-TR locale exactly, or
     * awaitDay never succeeds.
     */
    private fun headerOf(daysFromToday: Int) =
        SimpleDateFormat("dd MMM yyyy", Locale("tr", "TR")).format(TestSupport.day(daysFromToday))

    /**
     * Waits for both the expected header and an ended load before the caller reads rows.
     */
    private fun awaitDay(daysFromToday: Int) =
        TestSupport.idleUntil { header() == headerOf(daysFromToday) && activity.viewModel.progressVisibility.value == View.GONE }

    @Test
    fun todaysWordsShowInDateOrderWithTypeAndColour() {
        database(mapOf(dayKey(0) to today))
        launch()

        // Rows render as word, abbreviated type in brackets, then the translation; the colour list
        // follows row order, so noun, verb and adjective map to red, light green and orange.
        assertEquals(listOf("book (noun) : kitap", "read (verb) : okumak", "fast (adj.) : hızlı"), rows())
        val colours = (0 until 3).map { (list().getChildAt(it).findViewById<View>(Ids.wordBackground).background as ColorDrawable).color }
        assertEquals(listOf(ColorPalette.red, ColorPalette.light_green, ColorPalette.orange), colours)
        assertEquals(View.GONE, fragment.view!!.findViewById<View>(R.id.emptyState).visibility)
        assertEquals(headerOf(0), header())
    }

    @Test
    fun aDayWithoutWordsShowsTheEmptyState() {
        database(emptyMap())
        launch()
        TestSupport.idleUntil { fragment.view!!.findViewById<View>(R.id.emptyState).visibility == View.VISIBLE }
        assertEquals(0, list().childCount)
    }

    @Test
    fun anUnreadableDatabaseEndsTheLoading() {
        // A missing database file must still end the refresh indicator instead of leaving it
        // spinning.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, "/nonexistent/database.json")
        launch()
        assertFalse(fragment.view!!.findViewById<SwipeRefreshLayout>(Ids.todaysWordRefresher).isRefreshing)
    }

    private fun pick(daysFromToday: Int) {
        activity.findViewById<View>(Ids.calendarIcon).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Only requires maxDate to reach roughly the present, allowing a minute of slack between
        // setting it and this check.
        assertTrue(picker.datePicker.maxDate >= System.currentTimeMillis() - 60_000)
        val day = Calendar.getInstance().apply { time = TestSupport.day(daysFromToday) }
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so no adjustment
        // is needed.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitDay(daysFromToday)
    }

    @Test
    fun arrowsAndThePickerChangeTheDay() {
        database(mapOf(dayKey(0) to today, dayKey(-1) to yesterday, dayKey(-10) to tenDaysAgo))
        launch()
        val next = activity.findViewById<View>(Ids.nextDate)
        assertEquals(View.INVISIBLE, next.visibility)

        activity.findViewById<View>(R.id.previousDate).performClick()
        awaitDay(-1)
        assertEquals(listOf("apple (idiom) : elma"), rows())
        assertEquals(View.VISIBLE, next.visibility)

        next.performClick()
        awaitDay(0)
        assertEquals(3, rows().size)
        assertEquals(View.INVISIBLE, next.visibility)
        // performClick fires even on an invisible view, so this checks that the screen itself
        // refuses to move past today.
        next.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(headerOf(0), header())

        pick(-10)
        assertEquals(listOf("slowly (adv.) : yavaşça"), rows())

        pick(0)
        assertEquals(View.INVISIBLE, next.visibility)
        next.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(headerOf(0), header())
    }

    @Test
    fun swipesOnTheListChangeTheDay() {
        database(mapOf(dayKey(0) to today, dayKey(-1) to yesterday))
        launch()
        // A positive dx is a right swipe and moves to the previous day; a negative dx returns to
        // today.
        swipe(list(), 200f)
        awaitDay(-1)
        swipe(list(), -200f)
        awaitDay(0)
    }

    /**
     * Sends down, a move halfway, then up 40 ms after the down, all starting at (150, 150), so the
     * listener sees a total movement of (dx, dy).
     */
    private fun swipe(view: View, dx: Float, dy: Float = 0f) {
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 150f, 150f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, 150f + dx / 2, 150f + dy / 2, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_UP, 150f + dx, 150f + dy, 0))
    }

    @Test
    fun swipeNeedsMoreThanItsDistanceAlongTheLongerAxis() {
        val seen = mutableListOf<String>()
        val listener = object : SwipeGestureListener(RuntimeEnvironment.getApplication()) {
            override fun onSwipeLeft() { seen += "left" }
            override fun onSwipeRight() { seen += "right" }
            override fun onSwipeUp() { seen += "up" }
            override fun onSwipeDown() { seen += "down" }
        }
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnTouchListener(listener)
        // Threshold cases: 50 px fires nothing and 51 fires right, so the distance must exceed 50;
        // (-80, 60) is left because x is the longer axis, (60, 80) is down and (0, -51) is up.
        swipe(view, 50f)
        swipe(view, 51f)
        swipe(view, -80f, 60f)
        swipe(view, 60f, 80f)
        swipe(view, 0f, -51f)
        assertEquals(listOf("right", "left", "down", "up"), seen)
    }

    @Test
    fun pullToRefreshReloadsTheDay() {
        database(mapOf(dayKey(0) to yesterday))
        launch()
        assertEquals(1, rows().size)
        // The database file is replaced after launch, so only a reload can bring in the three
        // words.
        database(mapOf(dayKey(0) to today))
        val refresher = fragment.view!!.findViewById<SwipeRefreshLayout>(Ids.todaysWordRefresher)
        refresher.isRefreshing = true
        // Setting isRefreshing does not call the listener, so the test reads the private mListener
        // field by reflection and calls onRefresh itself.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        TestSupport.idleUntil { !refresher.isRefreshing }
        assertEquals(3, rows().size)
    }

    @Test
    fun theSpeakViewSpeaksItsRowsWord() {
        database(mapOf(dayKey(0) to today))
        launch()
        // Taps the speak view of the second row, which after sorting holds read.
        list().getChildAt(1).findViewById<View>(Ids.speak).performClick()

        TestSupport.idleUntil { shadowOf(fragment.tts).lastSpokenText == "read" }
        assertEquals(Locale.US, shadowOf(fragment.tts).currentLanguage)

        // Simulates a failed TTS init: the screen must show the failure toast and keep its loaded
        // words.
        fragment.onInit(TextToSpeech.ERROR)
        assertEquals("TTS initialization failed", ShadowToast.getTextOfLatestToast())
        assertFalse(fragment.words.isEmpty())

        // Tearing down the activity must shut the TextToSpeech engine down.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(fragment.tts).isShutdown)
    }
}
