/*
 * Builds shared objects: preferences storage from the Application, the default FirebaseDatabase
 * instance, and a UserManager wrapping a given UserPreferences, so storage has to exist before the
 * data source can be made.
 */
package app.di.factory

import android.app.Application
import app.ads.UserManager
import app.ads.UserPreferences
import com.google.firebase.database.FirebaseDatabase

class AppModule {

    fun provideStorage(application: Application): UserPreferences {
        return UserPreferences(application)
    }

    fun provideDatabase(): FirebaseDatabase {
        val database = FirebaseDatabase.getInstance()
        return database
    }

    fun provideDataSource(sharedPreferencesManager: UserPreferences): UserManager {
        return UserManager(sharedPreferencesManager)
    }
}
