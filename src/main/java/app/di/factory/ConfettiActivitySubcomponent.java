/*
 * Declares the FallingConfettiFromTopActivity injector and the abstract builder the component
 * subclasses to seed and build it.
 */
package app.di.factory;

import dagger.android.AndroidInjector;

import com.belvero.zurd.flows.introflow.FallingConfettiFromTopActivity;

public interface ConfettiActivitySubcomponent extends AndroidInjector<FallingConfettiFromTopActivity>
{
  abstract class Builder extends AndroidInjector.Builder<FallingConfettiFromTopActivity> {}
}
