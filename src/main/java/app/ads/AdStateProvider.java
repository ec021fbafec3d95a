/*
 * Dagger factory for AdState. Every get pulls one UserManager and one FirebaseDatabase from its
 * two providers and hands them to a new AdState, so this class keeps no instance between calls.
 */
package app.ads;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdStateProvider implements Factory {
    public final Provider<UserManager> userManagerProvider;
    public final Provider<FirebaseDatabase> databaseProvider;

    public AdStateProvider(Provider<UserManager> userManagerProvider, Provider<FirebaseDatabase> databaseProvider) {
        this.userManagerProvider = userManagerProvider;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Reads both providers on every get and builds a new AdState from them.
     */
    @Override
    public Object get() {
        return new AdState(userManagerProvider.get(), databaseProvider.get());
    }
}
