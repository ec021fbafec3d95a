/*
 * Robolectric tests of the banner's ad source, the main screen's analytics hit, token refresh and
 * push logging. bannerAfterSplash runs SplashActivity against a JSON database file, idles, then
 * opens MainActivity and returns its ZurdAdView, so each banner reflects what that splash read.
 * The token tests write SHOW_NOTIFICATION into USER_INFO before starting the instance-id service.
 */
package com.belvero.zurd

import android.content.Context
import android.content.Intent
import android.view.View
import com.belvero.zurd.app.R
import com.belvero.zurd.custom.ZurdAdView
import com.belvero.zurd.fcm.MyFirebaseInstanceIDService
import com.belvero.zurd.fcm.MyFirebaseMessagingService
import com.belvero.zurd.flows.mainflow.MainActivity
import com.belvero.zurd.flows.splashflow.SplashActivity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.google.firebase.messaging.FirebaseMessagingService
import com.startapp.android.publish.ads.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsAndPushTest {

    /** The main screen's banner after a splash that read the given ad sources. */
    private fun bannerAfterSplash(sources: List<String>?): ZurdAdView {
        // A null list writes no database file, leaving FILE_PROPERTY as the caller set it; the
        // fallback test relies on this to keep its nonexistent path.
        if (sources != null) TestSupport.useDatabase(mapOf("AdSourceAndroid" to sources))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // idleUntil { true } returns after a single main-looper pass, which lets the splash's
        // posted work run before MainActivity starts.
        TestSupport.idleUntil { true }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        splash.destroy()
        return main.findViewById(R.id.adView)
    }

    @Test
    fun theBannerFollowsTheDatabasesAdSource() {
        val admob = bannerAfterSplash(listOf("admob"))
        // The ad view is added asynchronously, so each case waits on the looper before asserting;
        // admob must end with exactly one AdView child using SMART_BANNER and the admob unit id.
        TestSupport.idleUntil { admob.childCount == 1 }
        val adView = admob.getChildAt(0) as AdView
        assertEquals(AdSize.SMART_BANNER, adView.adSize)
        assertEquals("admob-banner-id", adView.adUnitId)

        val startapp = bannerAfterSplash(listOf("startapp"))
        TestSupport.idleUntil { startapp.childCount == 1 && startapp.getChildAt(0) is Banner }
        assertEquals(View.VISIBLE, startapp.visibility)

        val none = bannerAfterSplash(listOf("none"))
        TestSupport.idleUntil { none.visibility == View.GONE }
        assertEquals(0, none.childCount)

        // A single-space source behaves unlike admob, startapp and none: the banner stays visible
        // with no child. The sleep gives background work time to finish, so an empty result is not
        // just a race.
        val blank = bannerAfterSplash(listOf(" "))
        Thread.sleep(200)
        TestSupport.idleUntil { true }
        assertEquals(0, blank.childCount)
        assertEquals(View.VISIBLE, blank.visibility)
    }

    @Test
    fun anUnreadableDatabaseFallsBackToAdmob() {
        // A missing database file makes the read fail, and the banner must then fall back to an
        // AdView.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, "/nonexistent/database.json")
        val banner = bannerAfterSplash(null)
        TestSupport.idleUntil { banner.childCount == 1 && banner.getChildAt(0) is AdView }
    }

    @Test
    fun theMainScreenSendsItsScreenHit() {
        TestSupport.useDatabase(emptyMap<String, Any>())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.contains("screenName-WordListPage") })
    }

    private fun refreshToken(notifications: Boolean) {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE)
            .edit().putBoolean("SHOW_NOTIFICATION", notifications).commit()
        Robolectric.buildService(MyFirebaseInstanceIDService::class.java, Intent(FirebaseInstanceIdService.INSTANCE_ID_EVENT))
            .create().startCommand(0, 1)
    }

    /**
     * With notifications on the token must survive a refresh; with them off the refresh must
     * delete the instance id, so a new token differs from the saved one.
     */
    @Test
    fun tokenRefreshKeepsTheInstanceIdOnlyWithNotificationsOn() {
        val token = FirebaseInstanceId.getInstance().token
        refreshToken(true)
        assertEquals(token, FirebaseInstanceId.getInstance().token)
        refreshToken(false)
        assertNotEquals(token, FirebaseInstanceId.getInstance().token)
    }

    @Test
    fun aPushMessageIsLogged() {
        val intent = Intent(FirebaseMessagingService.MESSAGING_EVENT)
            .putExtra("from", "/topics/allUsers").putExtra("body", "Yeni kelimeler").putExtra("day", "12162026")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        val logged = ShadowLog.getLogsForTag(MyFirebaseMessagingService.logTag).map { it.msg }
        // The data map holds only the day extra, since from and body are reported on their own
        // lines; the order is sender, data payload, then notification body.
        assertEquals(listOf("From: /topics/allUsers", "Message data payload: {day=12162026}", "Message Notification Body: Yeni kelimeler"), logged)
    }
}
