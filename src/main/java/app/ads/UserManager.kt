package app.ads

import d.f.b.a.e.e.a.b_2

/**
 * Values are read once here; later preference changes are not reflected.
 */
class UserManager(val preferences: UserPreferences) {
    val role: String = b_2.a(preferences.prefs, "USER_ROLE")
    val email: String = b_2.a(preferences.prefs, "USER_EMAIL")
    val data4: String = b_2.a(preferences.prefs, "data4")
    val token: String = b_2.a(preferences.prefs, "token")
    val nickname: String = b_2.a(preferences.prefs, "username")
}
