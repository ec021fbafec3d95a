/*
 * Declares the SplashActivity injector and its abstract seed-then-build builder, which the
 * component subclasses.
 */
package app.di.factory;

import dagger.android.AndroidInjector;

import com.belvero.zurd.flows.splashflow.SplashActivity;

public interface SplashActivitySubcomponent
    extends AndroidInjector<SplashActivity> {
  abstract class Builder
      extends AndroidInjector.Builder<SplashActivity> {}
}
