package app.di.component;

/**
 * Each get call creates a new fragment builder owned by the given main activity subcomponent.
 */
public class WordListFragmentBuilderProvider implements g.a.a_2 {

  public WordListFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl main) {
    mainActivitySubcomponentImpl = main;
  }

  @Override
  public Object get() {
    return mainActivitySubcomponentImpl.new WordListFragmentSubcomponentBuilder(null);
  }

  public final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
}
