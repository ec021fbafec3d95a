/*
 * Supplies a new SplashActivity subcomponent builder, tied to the given component, each time get()
 * is called.
 */
package app.di.component;

import javax.inject.Provider;

public class SplashActivityBuilderProvider implements Provider {

  public SplashActivityBuilderProvider(DaggerAppComponent App) {
    appComponent = App;
  }

  @Override
  public Object get() {
    return appComponent.new SplashActivitySubcomponentBuilder(null);
  }

  public final DaggerAppComponent appComponent;
}
