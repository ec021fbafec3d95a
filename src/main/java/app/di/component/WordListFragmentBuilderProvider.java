/*
 * Supplies a new WordListFragment subcomponent builder on each get(). It needs a main-activity
 * subcomponent instance, not the component, because that builder class is nested inside it.
 */
package app.di.component;

import javax.inject.Provider;

public class WordListFragmentBuilderProvider implements Provider {

  public WordListFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl main) {
    mainActivitySubcomponentImpl = main;
  }

  @Override
  public Object get() {
    return mainActivitySubcomponentImpl.new WordListFragmentSubcomponentBuilder(null);
  }

  public final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
}
