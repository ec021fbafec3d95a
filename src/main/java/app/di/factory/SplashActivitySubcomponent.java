package app.di.factory;

import com.belvero.zurd.flows.splashflow.SplashActivity;

/**
 * Subcomponent for SplashActivity; SplashActivitySubcomponentBuilder extends its Builder.
 */
public interface SplashActivitySubcomponent
    extends e.a.a_2<SplashActivity> {
  abstract class Builder
      extends e.a.a_2.a_3<SplashActivity> {}
}
