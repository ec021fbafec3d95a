/*
 * Declares the WordListFragment injector and its abstract seed-then-build builder, which the main
 * subcomponent subclasses.
 */
package app.di.factory;

import dagger.android.AndroidInjector;

import com.belvero.zurd.flows.mainflow.WordListFragment;

public interface WordListFragmentSubcomponent extends AndroidInjector<WordListFragment> {

  abstract class Builder extends AndroidInjector.Builder<WordListFragment> {}
}
