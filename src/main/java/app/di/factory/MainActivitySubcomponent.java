/*
 * Declares the MainActivity injector and its abstract seed-then-build builder, which the component
 * subclasses.
 */
package app.di.factory;

import dagger.android.AndroidInjector;

import com.belvero.zurd.flows.mainflow.MainActivity;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
}
