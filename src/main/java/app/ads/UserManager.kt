/*
 * Reads the user's stored role, email, token, nickname and data4 once, at construction, from the
 * given preferences, so later stored changes do not show here.
 */
package app.ads

class UserManager(val preferences: UserPreferences) {
    val role: String = AppSession.getStoredString(preferences.prefs, "USER_ROLE")
    val email: String = AppSession.getStoredString(preferences.prefs, "USER_EMAIL")
    val data4: String = AppSession.getStoredString(preferences.prefs, "data4")
    val token: String = AppSession.getStoredString(preferences.prefs, "token")
    val nickname: String = AppSession.getStoredString(preferences.prefs, "username")
}
