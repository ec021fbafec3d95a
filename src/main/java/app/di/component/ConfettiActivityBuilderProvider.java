/*
 * Supplies a new FallingConfettiFromTopActivity subcomponent builder, tied to the given component,
 * on every get() call.
 */
package app.di.component;

import javax.inject.Provider;

public class ConfettiActivityBuilderProvider implements Provider {

  public ConfettiActivityBuilderProvider(DaggerAppComponent App) {
    appComponent = App;
  }

  @Override
  public Object get() {
    return appComponent.new ConfettiActivitySubcomponentBuilder(null);
  }

  public final DaggerAppComponent appComponent;
}
