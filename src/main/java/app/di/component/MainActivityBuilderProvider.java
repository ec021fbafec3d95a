/*
 * Supplies a new MainActivity subcomponent builder, tied to the given component, each time get()
 * is called.
 */
package app.di.component;

import javax.inject.Provider;

public class MainActivityBuilderProvider implements Provider {

  public MainActivityBuilderProvider(DaggerAppComponent App) {
    appComponent = App;
  }

  @Override
  public Object get() {
    return appComponent.new MainActivitySubcomponentBuilder(null);
  }

  public final DaggerAppComponent appComponent;
}
