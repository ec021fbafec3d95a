package com.belvero.zurd

import android.os.Looper
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Test data and waiting for the app's background work (Rx on the computation pool, then the main thread). */
object TestSupport {

    /** Points the database stand-in at a new file holding the given JSON tree. */
    fun useDatabase(tree: Any) {
        val file = File.createTempFile("database", ".json")
        file.deleteOnExit()
        file.writeText(Gson().toJson(tree))
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.path)
    }

    fun day(daysFromToday: Int): Date =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromToday) }.time

    fun dayKey(daysFromToday: Int): String = SimpleDateFormat("MMddyyyy", Locale.US).format(day(daysFromToday))

    fun word(date: String, english: String, turkish: String, type: String) = mapOf(
        "date" to date, "firstLanguageWord" to turkish, "secondLanguageWord" to english,
        "translateType" to "en-tr", "wordType" to type
    )

    fun idleUntil(timeoutMillis: Long = 5000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met within $timeoutMillis ms")
    }
}
