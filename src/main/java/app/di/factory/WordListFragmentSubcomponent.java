package app.di.factory;

import com.belvero.zurd.flows.mainflow.WordListFragment;

/**
 * Subcomponent for WordListFragment; WordListFragmentSubcomponentBuilder extends its Builder.
 */
public interface WordListFragmentSubcomponent extends e.a.a_2<WordListFragment> {

  abstract class Builder extends e.a.a_2.a_3<WordListFragment> {}
}
