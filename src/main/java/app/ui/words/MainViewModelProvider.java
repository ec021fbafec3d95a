/*
 * Dagger factory for MainViewModel. get reads one FirebaseDatabase and one UserPreferences from
 * the two providers, in that order, and passes both to the MainViewModel constructor, so the view
 * model receives them as constructor arguments rather than by field injection.
 */
package app.ui.words;

import app.ads.UserPreferences;

import com.belvero.zurd.flows.mainflow.MainViewModel;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModelProvider implements Factory {
    public final Provider<FirebaseDatabase> databaseProvider;
    public final Provider<UserPreferences> preferencesProvider;

    public MainViewModelProvider(Provider<FirebaseDatabase> databaseProvider, Provider<UserPreferences> preferencesProvider) {
        this.databaseProvider = databaseProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Builds a new MainViewModel on every get; ViewModelProviders keeps the one an activity uses.
     */
    @Override
    public Object get() {
        return new MainViewModel(databaseProvider.get(), preferencesProvider.get());
    }
}
