package app.di.factory;

import app.ads.UserManager;
import app.ads.UserPreferences;

public final class WordRepositoryProvider implements e.b.b_2 {
    public final AppModule module;
    public final g.a.a_2<UserPreferences> uprovider;

    public WordRepositoryProvider(
            AppModule module, g.a.a_2<UserPreferences> provider) {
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
        d.f.b.a.e.e.a.b_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
