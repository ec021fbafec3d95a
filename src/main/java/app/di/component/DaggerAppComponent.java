package app.di.component;

import android.app.Application;
import android.arch.lifecycle.ViewModel;

import app.ads.AdState;
import app.ads.AdStateProvider;
import app.ads.UserManager;
import app.ads.UserPreferences;
import app.di.factory.AppModule;
import app.di.factory.ConfettiActivitySubcomponent;
import app.di.factory.DatabaseProvider;
import app.di.factory.MainActivitySubcomponent;
import app.di.factory.ServiceProvider;
import app.di.factory.SplashActivitySubcomponent;
import app.di.factory.WordListFragmentSubcomponent;
import app.di.factory.WordRepositoryProvider;
import app.lifecycle.viewmodel.ViewModelFactory;
import app.lifecycle.viewmodel.ViewModelFactoryProvider;
import app.ui.words.MainViewModelProvider;

import com.belvero.zurd.flows.introflow.FallingConfettiFromTopActivity;
import com.belvero.zurd.flows.mainflow.MainActivity;
import com.belvero.zurd.flows.mainflow.MainViewModel;
import com.belvero.zurd.flows.mainflow.WordListFragment;
import com.belvero.zurd.flows.splashflow.SplashActivity;

import d.f.c.d.h_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DaggerAppComponent implements Injectable {

  public g.a.a_2<h_2> service;
  public MainViewModelProvider mainViewModelProvider;
  public g.a.a_2<AdState> database;
  public g.a.a_2<UserPreferences> repository;
  public g.a.a_2<UserManager> wordRepository;
  public g.a.a_2<Application> application;


  /**
   * Providers are created in dependency order: each one takes the ones made before it, so moving a
   * line up can leave it with a null argument.
   */
  public DaggerAppComponent(
          AppComponentBuilder builder,
          SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    // The builder's application is passed here with a non-null message before anything takes it.
    d.f.b.a.e.e.a.b_2.a(builder.application, "instance cannot be null");
    application = new e.b.c_2<>(builder.application);

    // UserPreferences is built from the application, so application must already be assigned.
    repository = e.b.a_2.a(new DatabaseProvider(builder.appModule, application));

    // UserManager takes the UserPreferences provider, so it must come after repository.
    wordRepository =
            e.b.a_2.a(new WordRepositoryProvider(builder.appModule, repository));

    service = e.b.a_2.a(new ServiceProvider(builder.appModule));


    // AdState needs both UserManager and service, so it comes last of the four.
    database =
            e.b.a_2.a(
                    new AdStateProvider(wordRepository, service));

    // MainViewModelProvider takes service and repository, so both must exist first.
    mainViewModelProvider = new MainViewModelProvider(service, repository);

    // Sized for one entry. MainViewModel is the only registered view model, so a new ViewModel
    // needs its own put here.
    LinkedHashMap viewModelProviderMap = d.f.b.a.e.e.a.b_2.b(1);
    d.f.b.a.e.e.a.b_2.a(MainViewModel.class, "key");
    d.f.b.a.e.e.a.b_2.a(mainViewModelProvider, "provider");
    viewModelProviderMap.put(MainViewModel.class, mainViewModelProvider);
    viewModelProviders = new e.b.f_2<>(viewModelProviderMap, null);

    // The factory wraps viewModelProviders, so it must follow that assignment.
    viewModelFactoryProvider =
            e.b.a_2.a(
                    new ViewModelFactoryProvider(viewModelProviders));
  }

  /**
   * The component constructor reads appModule and application straight from these fields, so fill
   * both before building.
   */
  public static final class AppComponentBuilder implements Injectable.Binding {
    public AppModule appModule;
    public Application application;

    public AppComponentBuilder(SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    }
  }

  /**
   * Set the activity with a(Object) first, then call a(); calling a() first throws
   * IllegalStateException.
   */
  final class SplashActivitySubcomponentBuilder extends SplashActivitySubcomponent.Builder {
    public SplashActivity activity;

    public SplashActivitySubcomponentBuilder(SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    }

    @Override
    public void a(Object activity) {
      // Null is refused at set time, so a() can rely on a non-null field meaning it was set.
      if (activity == null) {
        throw new NullPointerException();
      }
      // Passing any other type throws ClassCastException here.
      this.activity = (SplashActivity) activity;
    }

    @Override
    public e.a.a_2 a() {
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this, null);
    }
  }

  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    @Override
    public void a(Object activity) {
      injectSplashActivity((SplashActivity) activity);
    }

    /**
     * Splash gets the three app-level instances plus an injector built from the activity map only.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      instance.sharedPreferencesManager = repository.get();
      instance.adManager = database.get();
      instance.userManager = wordRepository.get();
      // The map holds the three activity builders only; WordListFragment is not in it.
      instance.dispatchingAndroidInjector =
              new e.a.b_2<>(
                      getMapOfClassOfAndProviderOfFactoryOf(),
                      Collections.emptyMap(),
                      Collections.emptyMap(),
                      Collections.emptyMap());
      return instance;
    }

    public SplashActivitySubcomponentImpl(
            SplashActivitySubcomponentBuilder builder,
            SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    }
  }

  final class ConfettiActivitySubcomponentBuilder extends ConfettiActivitySubcomponent.Builder {
    public FallingConfettiFromTopActivity activity;

    public ConfettiActivitySubcomponentBuilder(SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    }

    @Override
    public void a(Object activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = (FallingConfettiFromTopActivity) activity;
    }

    @Override
    public e.a.a_2 a() {
      if (activity == null) {
        throw new IllegalStateException(FallingConfettiFromTopActivity.class.getCanonicalName() + " must be set");
      }
      return new ConfettiActivitySubcomponentImpl(this, null);
    }
  }

  private final class ConfettiActivitySubcomponentImpl implements ConfettiActivitySubcomponent {
    @Override
    public void a(Object activity) {
      injectConfettiActivity((FallingConfettiFromTopActivity) activity);
    }

    /**
     * The confetti activity only receives UserPreferences.
     */
    private FallingConfettiFromTopActivity injectConfettiActivity(FallingConfettiFromTopActivity instance) {
      instance.sharedPreferencesManager = repository.get();
      return instance;
    }

    public ConfettiActivitySubcomponentImpl(
            ConfettiActivitySubcomponentBuilder builder,
            SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    }
  }

  final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    public MainActivity activity;

    public MainActivitySubcomponentBuilder(SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    }

    @Override
    public void a(Object activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = (MainActivity) activity;
    }

    @Override
    public e.a.a_2 a() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this, null);
    }
  }

  final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    @Override
    public void a(Object activity) {
      injectMainActivity((MainActivity) activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      instance.sharedPreferencesManager = repository.get();
      // Fragment injectors cover the activity builders plus the WordListFragment builder.
      e.b.d_2 injectorFactories = e.b.d_2.a(4);
      injectorFactories.a.put(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
      injectorFactories.a.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
      injectorFactories.a.put(FallingConfettiFromTopActivity.class, confettiActivitySubcomponentBuilderProvider);
      // This builder provider belongs to this main subcomponent instance, not to the app
      // component.
      injectorFactories.a.put(WordListFragment.class, wordListFragmentSubcomponentBuilderProvider);
      instance.fragmentInjector =
              new e.a.b_2<>(
                      injectorFactories.a(),
                      Collections.emptyMap(),
                      Collections.emptyMap(),
                      Collections.emptyMap());
      // DaggerAppComponent.this is the outer component, so all main activities share its view
      // model factory provider.
      instance.viewModelFactory =
              (ViewModelFactory) getViewModelFactoryProvider(DaggerAppComponent.this).get();
      return instance;
    }

    public MainActivitySubcomponentImpl(
            MainActivitySubcomponentBuilder builder,
            SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
    }

    /**
     * Nested in the main subcomponent, so each fragment builder is tied to the instance that
     * created it.
     */
    final class WordListFragmentSubcomponentBuilder
            extends WordListFragmentSubcomponent.Builder {
      public WordListFragment fragment;

      public WordListFragmentSubcomponentBuilder(SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
      }

      @Override
      public void a(Object fragment) {
        if (fragment == null) {
          throw new NullPointerException();
        }
        this.fragment = (WordListFragment) fragment;
      }

      @Override
      public e.a.a_2 a() {
        if (fragment == null) {
          throw new IllegalStateException(WordListFragment.class.getCanonicalName() + " must be set");
        }
        return new WordListFragmentSubcomponentImpl(this, null);
      }
    }

    private final class WordListFragmentSubcomponentImpl
            implements WordListFragmentSubcomponent {

      public WordListFragmentSubcomponentImpl(
              WordListFragmentSubcomponentBuilder builder,
              SplashActivityBuilderProvider splashActivitySubcomponentBuilderProvider) {
      }

      @Override
      public void a(Object instance) {
        injectWordListFragment((WordListFragment) instance);
      }

      private WordListFragment injectWordListFragment(WordListFragment instance) {
        // The fragment gets the same app-level factory provider as MainActivity.
        instance.viewModelFactory =
                (ViewModelFactory) getViewModelFactoryProvider(DaggerAppComponent.this).get();
        return instance;
      }
    }

    /**
     * A field initializer, so each main subcomponent instance gets its own provider.
     */
    public g.a.a_2<WordListFragmentSubcomponent.Builder> wordListFragmentSubcomponentBuilderProvider =
            new WordListFragmentBuilderProvider(this);
  }

  /**
   * Builds a new three-entry map of activity builders on every call.
   */
  public final Map<Class<?>, g.a.a_2<e.a.a_2.b_2<?>>>
  getMapOfClassOfAndProviderOfFactoryOf() {
    Map map = d.f.b.a.e.e.a.b_2.b(3);
    map.put(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
    map.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
    map.put(FallingConfettiFromTopActivity.class, confettiActivitySubcomponentBuilderProvider);
    // With three puts the size is never zero, so an unmodifiable view is always returned here.
    return map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
  }

  /**
   * Static helper that reads the factory provider of the given component for nested subcomponents.
   */
  public static g.a.a_2 getViewModelFactoryProvider(DaggerAppComponent component) {
    return component.viewModelFactoryProvider;
  }

  /**
   * Instance initializers run before the constructor body, so these providers are set before any
   * subcomponent is built.
   */
  public g.a.a_2<SplashActivitySubcomponent.Builder>
          splashActivitySubcomponentBuilderProvider = new SplashActivityBuilderProvider(this);
  public g.a.a_2<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider =
          new MainActivityBuilderProvider(this);
  public g.a.a_2<ConfettiActivitySubcomponent.Builder> confettiActivitySubcomponentBuilderProvider =
          new ConfettiActivityBuilderProvider(this);

  /**
   * Stays null until the constructor assigns it.
   */
  public g.a.a_2<
          Map<Class<? extends ViewModel>,
                  g.a.a_2<ViewModel>>>
          viewModelProviders;
  public g.a.a_2<ViewModelFactory> viewModelFactoryProvider;
}
