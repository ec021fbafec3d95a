package app.di.component;

/**
 * Each get call creates a new main activity builder bound to this component.
 */
public class MainActivityBuilderProvider implements g.a.a_2 {

  public MainActivityBuilderProvider(DaggerAppComponent App) {
    appComponent = App;
  }

  @Override
  public Object get() {
    return appComponent.new MainActivitySubcomponentBuilder(null);
  }

  public final DaggerAppComponent appComponent;
}
