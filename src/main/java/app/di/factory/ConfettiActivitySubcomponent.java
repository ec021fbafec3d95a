package app.di.factory;

import com.belvero.zurd.flows.introflow.FallingConfettiFromTopActivity;

/**
 * Subcomponent for FallingConfettiFromTopActivity; ConfettiActivitySubcomponentBuilder extends its
 * Builder.
 */
public interface ConfettiActivitySubcomponent extends e.a.a_2<FallingConfettiFromTopActivity>
{
  abstract class Builder extends e.a.a_2.a_3<FallingConfettiFromTopActivity> {}
}
