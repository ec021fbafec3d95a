/*
 * Opens the private SharedPreferences file USER_INFO that UserManager reads stored user details
 * from.
 */
package app.ads

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class UserPreferences(context: Application) {
    val prefs: SharedPreferences = context.getSharedPreferences(
        "USER_INFO", Context.MODE_PRIVATE
    )
}
