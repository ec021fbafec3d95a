/*
 * Wires the app's dependency graph by hand in Dagger's generated style. The constructor builds
 * providers for application-wide objects, and nested builder/impl pairs inject SplashActivity,
 * FallingConfettiFromTopActivity, MainActivity and WordListFragment. A component is made through
 * builder().application(app).build(), which fills in a default AppModule when none is set.
 * inject(BaseApplication) and the splash and main injections hand out DispatchingAndroidInjector
 * instances whose maps point from a class to a provider of a fresh subcomponent builder. Each
 * builder must be seeded with its target before build(). The impls then read this component's
 * shared providers, so whatever sits behind DoubleCheck is the same object on every injected
 * screen.
 */
package app.di.component;

import android.app.Application;
import android.arch.lifecycle.ViewModel;

import app.ads.AdState;
import app.ads.AdStateProvider;
import app.ads.UserManager;
import app.ads.UserPreferences;
import app.di.factory.AppModule;
import app.di.factory.ConfettiActivitySubcomponent;
import app.di.factory.UserPreferencesProvider;
import app.di.factory.MainActivitySubcomponent;
import app.di.factory.FirebaseDatabaseProvider;
import app.di.factory.SplashActivitySubcomponent;
import app.di.factory.WordListFragmentSubcomponent;
import app.di.factory.UserManagerProvider;
import app.lifecycle.viewmodel.ViewModelFactory;
import app.lifecycle.viewmodel.ViewModelFactoryProvider;
import app.ui.words.MainViewModelProvider;

import com.belvero.zurd.base.BaseApplication;

import com.belvero.zurd.flows.introflow.FallingConfettiFromTopActivity;
import com.belvero.zurd.flows.mainflow.MainActivity;
import com.belvero.zurd.flows.mainflow.MainViewModel;
import com.belvero.zurd.flows.mainflow.WordListFragment;
import com.belvero.zurd.flows.splashflow.SplashActivity;

import com.google.firebase.database.FirebaseDatabase;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements Injectable {

  /**
   * All six are assigned in the constructor. The DoubleCheck-wrapped ones create their value on
   * the first get() and return that same instance afterwards; mainViewModelProvider is not
   * wrapped, so nothing is cached for it here.
   */
  public Provider<FirebaseDatabase> firebaseDatabaseProvider;
  public MainViewModelProvider mainViewModelProvider;
  public Provider<AdState> adStateProvider;
  public Provider<UserPreferences> userPreferencesProvider;
  public Provider<UserManager> userManagerProvider;
  public Provider<Application> application;


  public DaggerAppComponent(
          AppComponentBuilder builder,
          SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    // build() does not check for an application, so a builder that never had application(...)
    // called fails here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(builder.application, "instance cannot be null");
    // InstanceFactory wraps the existing object, so every get() returns this same Application
    // rather than building one.
    application = InstanceFactory.create(builder.application);

    // The factory calls appModule.provideStorage(application) and rejects null; DoubleCheck makes
    // that happen once per component.
    userPreferencesProvider = DoubleCheck.provider(new UserPreferencesProvider(builder.appModule, application));

    // UserManager takes the UserPreferences provider, so it must be made after it.
    userManagerProvider =
            DoubleCheck.provider(new UserManagerProvider(builder.appModule, userPreferencesProvider));

    firebaseDatabaseProvider = DoubleCheck.provider(new FirebaseDatabaseProvider(builder.appModule));


    // AdState needs both UserManager and the database, so it comes last of the four.
    adStateProvider =
            DoubleCheck.provider(
                    new AdStateProvider(userManagerProvider, firebaseDatabaseProvider));

    // MainViewModelProvider takes the database and preferences providers, so both must exist first.
    mainViewModelProvider = new MainViewModelProvider(firebaseDatabaseProvider, userPreferencesProvider);

    // The map is sized for its single entry; MainViewModel is the only view model key this
    // component can supply.
    LinkedHashMap viewModelProviderMap = DaggerCollections.newLinkedHashMapWithExpectedSize(1);
    Preconditions.checkNotNull(MainViewModel.class, "key");
    Preconditions.checkNotNull(mainViewModelProvider, "provider");
    viewModelProviderMap.put(MainViewModel.class, mainViewModelProvider);
    // The map itself is handed out as-is by the provider, and the factory below receives the
    // provider, not the map.
    viewModelProviders = InstanceFactory.create(viewModelProviderMap);

    // Cached, so MainActivity and WordListFragment injections both receive the same
    // ViewModelFactory instance.
    viewModelFactoryProvider =
            DoubleCheck.provider(
                    new ViewModelFactoryProvider(viewModelProviders));
  }

  /**
   * Call application(...) before build(). appModule is public and may be set directly; otherwise
   * build() supplies a default.
   */
  public static final class AppComponentBuilder implements Injectable.Binding {
    public AppModule appModule;
    public Application application;

    public AppComponentBuilder(SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    }

    public AppComponentBuilder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public DaggerAppComponent build() {
      // Only a missing module is defaulted; a module assigned beforehand is kept.
      if (appModule == null) {
        appModule = new AppModule();
      }
      return new DaggerAppComponent(this, null);
    }
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder(null);
  }

  /** Hands the application its activity injector over the three activity builders. */
  public void inject(BaseApplication instance) {
    // A new class-keyed map is built on each call, and the second map passed to the injector is
    // empty.
    instance.dispatchingAndroidInjector =
            DispatchingAndroidInjector_Factory.newInstance(
                    getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Set the activity with seedInstance first, then call build(); calling build() first throws
   * IllegalStateException.
   */
  final class SplashActivitySubcomponentBuilder extends SplashActivitySubcomponent.Builder {
    public SplashActivity activity;

    public SplashActivitySubcomponentBuilder(SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      // Null is refused at set time, so build() can rely on a non-null field meaning it was set.
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = (SplashActivity) activity;
    }

    @Override
    public AndroidInjector<SplashActivity> build() {
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this, null);
    }
  }

  /**
   * Being an inner class, it reads the enclosing component's providers, so the injected objects
   * are the component-wide cached instances.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity((SplashActivity) activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Preferences, ad state and user manager all come from DoubleCheck providers, so repeated
      // splash injections reuse the same objects.
      instance.sharedPreferencesManager = userPreferencesProvider.get();
      instance.adManager = adStateProvider.get();
      instance.userManager = userManagerProvider.get();
      // This injector uses the three-activity map, so it has no WordListFragment entry.
      instance.dispatchingAndroidInjector =
              DispatchingAndroidInjector_Factory.newInstance(
                      getMapOfClassOfAndProviderOfFactoryOf(),
                      Collections.emptyMap());
      return instance;
    }

    public SplashActivitySubcomponentImpl(
            SplashActivitySubcomponentBuilder builder,
            SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    }
  }

  /**
   * Follows the same rule as the splash builder: seedInstance with a non-null activity first, or
   * build() throws IllegalStateException.
   */
  final class ConfettiActivitySubcomponentBuilder extends ConfettiActivitySubcomponent.Builder {
    public FallingConfettiFromTopActivity activity;

    public ConfettiActivitySubcomponentBuilder(SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    }

    @Override
    public void seedInstance(FallingConfettiFromTopActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = (FallingConfettiFromTopActivity) activity;
    }

    @Override
    public AndroidInjector<FallingConfettiFromTopActivity> build() {
      if (activity == null) {
        throw new IllegalStateException(FallingConfettiFromTopActivity.class.getCanonicalName() + " must be set");
      }
      return new ConfettiActivitySubcomponentImpl(this, null);
    }
  }

  /**
   * The confetti activity receives only the shared user preferences.
   */
  private final class ConfettiActivitySubcomponentImpl implements ConfettiActivitySubcomponent {
    @Override
    public void inject(FallingConfettiFromTopActivity activity) {
      injectConfettiActivity((FallingConfettiFromTopActivity) activity);
    }

    private FallingConfettiFromTopActivity injectConfettiActivity(FallingConfettiFromTopActivity instance) {
      instance.sharedPreferencesManager = userPreferencesProvider.get();
      return instance;
    }

    public ConfettiActivitySubcomponentImpl(
            ConfettiActivitySubcomponentBuilder builder,
            SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    }
  }

  /**
   * Created fresh on each get() of mainActivitySubcomponentBuilderProvider; seed it with a
   * non-null MainActivity before build().
   */
  final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    public MainActivity activity;

    public MainActivitySubcomponentBuilder(SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    }

    @Override
    public void seedInstance(MainActivity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = (MainActivity) activity;
    }

    @Override
    public AndroidInjector<MainActivity> build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this, null);
    }
  }

  /**
   * Not private, because WordListFragmentBuilderProvider names this type and creates builders
   * nested in it.
   */
  final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity((MainActivity) activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      instance.sharedPreferencesManager = userPreferencesProvider.get();
      // Fragment injectors cover the activity builders plus the WordListFragment builder.
      MapBuilder injectorFactories = MapBuilder.newMapBuilder(4);
      // The three activity entries point to the same component fields as the shared map below, so
      // they produce the same kinds of builders.
      injectorFactories.put(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
      injectorFactories.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
      injectorFactories.put(FallingConfettiFromTopActivity.class, confettiActivitySubcomponentBuilderProvider);
      injectorFactories.put(WordListFragment.class, wordListFragmentSubcomponentBuilderProvider);
      // This is the only injector map in the component with a WordListFragment key; it is rebuilt
      // on every MainActivity injection.
      instance.dispatchingAndroidInjector =
              DispatchingAndroidInjector_Factory.newInstance(
                      injectorFactories.build(),
                      Collections.emptyMap());
      // getViewModelFactoryProvider returns a raw Provider, hence the cast; the value is the
      // component's single cached factory.
      instance.viewModelFactory =
              (ViewModelFactory) getViewModelFactoryProvider(DaggerAppComponent.this).get();
      return instance;
    }

    public MainActivitySubcomponentImpl(
            MainActivitySubcomponentBuilder builder,
            SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    }

    /**
     * Nested in the main impl, so a builder can only be created through an instance of it, which
     * WordListFragmentBuilderProvider holds.
     */
    final class WordListFragmentSubcomponentBuilder
            extends WordListFragmentSubcomponent.Builder {
      public WordListFragment fragment;

      public WordListFragmentSubcomponentBuilder(SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
      }

      @Override
      public void seedInstance(WordListFragment fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        this.fragment = (WordListFragment) fragment;
      }

      @Override
      public AndroidInjector<WordListFragment> build() {
        if (fragment == null) {
          throw new IllegalStateException(WordListFragment.class.getCanonicalName() + " must be set");
        }
        return new WordListFragmentSubcomponentImpl(this, null);
      }
    }

    /**
     * Each build() creates a new impl; it holds no state of its own and reads the component's
     * factory provider.
     */
    private final class WordListFragmentSubcomponentImpl
            implements WordListFragmentSubcomponent {

      public WordListFragmentSubcomponentImpl(
              WordListFragmentSubcomponentBuilder builder,
              SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
      }

      @Override
      public void inject(WordListFragment instance) {
        injectWordListFragment((WordListFragment) instance);
      }

      private WordListFragment injectWordListFragment(WordListFragment instance) {
        // Same cached ViewModelFactory that MainActivity received, since both go through the
        // component's DoubleCheck provider.
        instance.viewModelFactory =
                (ViewModelFactory) getViewModelFactoryProvider(DaggerAppComponent.this).get();
        return instance;
      }
    }

    /**
     * Initialised per main impl instance, so each MainActivity injection gets its own provider of
     * fragment builders.
     */
    public Provider<WordListFragmentSubcomponent.Builder> wordListFragmentSubcomponentBuilderProvider =
            new WordListFragmentBuilderProvider(this);
  }

  /**
   * Each call returns a new map keyed by activity class; each value makes a new subcomponent
   * builder on get().
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
  getMapOfClassOfAndProviderOfFactoryOf() {
    Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(3);
    map.put(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
    map.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
    map.put(FallingConfettiFromTopActivity.class, confettiActivitySubcomponentBuilderProvider);
    // With three distinct keys the map is never empty, so the unmodifiable wrapper is what callers
    // get.
    return map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
  }

  /**
   * Static accessor that the inner impls use to reach the component's cached factory provider.
   */
  public static Provider getViewModelFactoryProvider(DaggerAppComponent component) {
    return component.viewModelFactoryProvider;
  }

  /**
   * Field initialisers run before the constructor body, so these three providers already exist
   * when the constructor and any injection use them.
   */
  public Provider<SplashActivitySubcomponent.Builder>
          splashActivitySubcomponentBuilderProvider = new SplashActivityBuilderProvider(this);
  public Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider =
          new MainActivityBuilderProvider(this);
  public Provider<ConfettiActivitySubcomponent.Builder> confettiActivitySubcomponentBuilderProvider =
          new ConfettiActivityBuilderProvider(this);

  /**
   * Set in the constructor to a provider of the one-entry MainViewModel map.
   */
  public Provider<
          Map<Class<? extends ViewModel>,
                  Provider<ViewModel>>>
          viewModelProviders;
  public Provider<ViewModelFactory> viewModelFactoryProvider;
}
