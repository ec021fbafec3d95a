package app.di.factory;

import android.app.Application;

import app.ads.UserPreferences;

public final class DatabaseProvider implements e.b.b_2 {
    public final AppModule module;
    public final g.a.a_2<Application> applicationProvider;

    public DatabaseProvider(AppModule module, g.a.a_2<Application> provider) {
        this.module = module;
        this.applicationProvider = provider;
    }

    /**
     * Reads the application provider and calls provideStorage on every get, so each call yields a
     * fresh UserPreferences lookup.
     */
    @Override
    public Object get() 
    {
        UserPreferences provided = module.provideStorage(applicationProvider.get());
        d.f.b.a.e.e.a.b_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
