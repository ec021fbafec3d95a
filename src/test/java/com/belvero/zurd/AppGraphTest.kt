/*
 * Robolectric checks of the dependency graph and time-zone data. MainActivity and its
 * WordListFragment must end up sharing the same view model and factory after injection, the
 * threetenbp zone rules must include Europe/Istanbul, and ViewModelFactory must reject a class
 * that has no registered creator.
 */
package com.belvero.zurd

import android.arch.lifecycle.ViewModel
import app.lifecycle.viewmodel.ViewModelFactory
import com.belvero.zurd.app.R
import com.belvero.zurd.flows.mainflow.MainActivity
import com.belvero.zurd.flows.mainflow.WordListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.zone.ZoneRulesProvider

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @Test
    fun appStartsAndInjectsMainActivityAndItsFragment() {
        TestSupport.useDatabase(emptyMap<String, Any>())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.wordList) as WordListFragment

        // Same-instance checks: the fragment must obtain the activity's view model rather than
        // creating its own.
        assertSame(activity.viewModel, fragment.viewModel)
        assertSame(activity.viewModelFactory, fragment.viewModelFactory)
    }

    @Test
    fun regionZonesComeFromTheAppsTimeZoneAsset() {
        assertTrue(ZoneRulesProvider.getAvailableZoneIds().contains("Europe/Istanbul"))
        val summer = LocalDateTime.of(2020, 7, 1, 12, 0).atZone(ZoneId.of("Europe/Istanbul"))
        // A summer time in Istanbul must resolve to UTC+3, so a missing or wrong zone asset would
        // fail here.
        assertEquals(ZoneOffset.ofHours(3), summer.offset)
    }

    class UnknownViewModel : ViewModel()

    @Test(expected = IllegalArgumentException::class)
    fun viewModelFactoryRefusesAnUnregisteredClass() {
        ViewModelFactory(mutableMapOf()).create(UnknownViewModel::class.java)
    }
}
