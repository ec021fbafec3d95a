/*
 * Produces UserPreferences by passing the application from its provider to
 * AppModule.provideStorage and refusing a null result. The component wraps this factory in
 * DoubleCheck, so the call happens once per component.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;

import app.ads.UserPreferences;

public final class UserPreferencesProvider implements Factory {
    public final AppModule module;
    public final Provider<Application> applicationProvider;

    public UserPreferencesProvider(AppModule module, Provider<Application> provider) {
        this.module = module;
        this.applicationProvider = provider;
    }

    @Override
    public Object get() 
    {
        UserPreferences provided = module.provideStorage(applicationProvider.get());
        // A null from provideStorage throws NullPointerException here instead of reaching injected
        // fields.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
