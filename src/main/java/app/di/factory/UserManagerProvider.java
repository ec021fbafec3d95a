/*
 * Dagger factory for UserManager. Each get reads a UserPreferences from its provider and passes it
 * to AppModule.provideDataSource, so a new preferences lookup feeds every call. A null from the
 * module is rejected at Preconditions.checkNotNull with the non-@Nullable @Provides message.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.ads.UserManager;
import app.ads.UserPreferences;

public final class UserManagerProvider implements Factory {
    public final AppModule module;
    public final Provider<UserPreferences> uprovider;

    public UserManagerProvider(
            AppModule module, Provider<UserPreferences> provider) {
        this.module = module;
        this.uprovider = provider;
    }

    /**
     * Reads the UserPreferences provider and calls provideDataSource on every get to produce the
     * UserManager.
     */
    @Override
    public Object get() {
        UserManager provided = module.provideDataSource(uprovider.get());
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
