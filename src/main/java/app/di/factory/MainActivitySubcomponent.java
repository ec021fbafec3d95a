package app.di.factory;

import com.belvero.zurd.flows.mainflow.MainActivity;

/**
 * Subcomponent for MainActivity; MainActivitySubcomponentBuilder extends its Builder.
 */
public interface MainActivitySubcomponent extends e.a.a_2<MainActivity> {
  abstract class Builder extends e.a.a_2.a_3<MainActivity> {}
}
