package app.di.factory;

import d.f.c.d.h_2;

public final class ServiceProvider implements e.b.b_2 {
  public final AppModule module;

  public ServiceProvider(AppModule module) {
    this.module = module;
  }

  /**
   * Returns the h_2 from provideDatabase and calls provideDatabase again on every get.
   */
  @Override
  public Object get() {
    h_2 provided = module.provideDatabase();
    d.f.b.a.e.e.a.b_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
