/*
 * Receives Firebase Cloud Messaging messages and only logs them: the sender, any data payload and
 * any notification body.
 */
package com.belvero.zurd.fcm

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService()  {

    companion object {
        val logTag = "MyFirebaseMsgService"
    }

    /**
     * The message is nullable, so every access goes through a null check; a null message logs a
     * null sender and nothing else.
     */
    override fun onMessageReceived(message: RemoteMessage?) {
        Log.d(logTag, "From: " + message?.getFrom())

        // Check if message contains a data payload.
        if (message != null && message.getData()?.isNotEmpty() == true) {
            Log.d(logTag, "Message data payload: " + message.getData())
        }

        if (message?.getNotification() != null) {
            Log.d(logTag, "Message Notification Body: " + message.getNotification()?.getBody())
        }

    }

    override fun onCreate() {
        super.onCreate()
    }
}
