package app.di.component;

/**
 * Each get call creates a new splash builder bound to this component.
 */
public class SplashActivityBuilderProvider implements g.a.a_2 {

  public SplashActivityBuilderProvider(DaggerAppComponent App) {
    appComponent = App;
  }

  @Override
  public Object get() {
    return appComponent.new SplashActivitySubcomponentBuilder(null);
  }

  public final DaggerAppComponent appComponent;
}
