/*
 * Logs the new Firebase Instance ID token on refresh when the user has notifications switched on,
 * and deletes the instance ID otherwise.
 */
package com.belvero.zurd.fcm

import android.content.Context
import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

class MyFirebaseInstanceIDService : FirebaseInstanceIdService() {

    companion object {
        val logTag = "MyFirebaseIIDService"
    }

    override fun onTokenRefresh() {
        // Get updated InstanceID token.

        val enabled=application.getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).getBoolean("SHOW_NOTIFICATION", false)

        // A missing SHOW_NOTIFICATION entry counts as false, so with no saved choice the instance
        // ID is deleted.
        if (enabled) {
            val refreshedToken = FirebaseInstanceId.getInstance().getToken()
            Log.d(logTag, "Refreshed token: " + refreshedToken)
        }
        else
            FirebaseInstanceId.getInstance().deleteInstanceId()
    }

    override fun onCreate() {
        super.onCreate()

    }

}
