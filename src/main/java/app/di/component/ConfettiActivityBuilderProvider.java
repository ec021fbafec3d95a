package app.di.component;

/**
 * Each get call creates a new confetti activity builder bound to this component.
 */
public class ConfettiActivityBuilderProvider implements g.a.a_2 {

  public ConfettiActivityBuilderProvider(DaggerAppComponent App) {
    appComponent = App;
  }

  @Override
  public Object get() {
    return appComponent.new ConfettiActivitySubcomponentBuilder(null);
  }

  public final DaggerAppComponent appComponent;
}
