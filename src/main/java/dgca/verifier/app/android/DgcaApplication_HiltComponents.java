/*
 * Declares the application's component tree: a singleton root holding the app-wide modules, with
 * children for services, activity-retained state, activities, view models, fragments and views.
 * Each parent installs a builder module that binds the child's builder to a generic Hilt builder
 * interface, so Hilt's component managers can create children without the concrete classes. View
 * model registration is split: key modules sit in the activity-retained component and binds
 * modules in the view model component, so a new view model needs both halves. Each scope
 * annotation ties cached bindings to the matching lifecycle.
 */
package dgca.verifier.app.android;

import androidx.hilt.lifecycle.ViewModelFactoryModules;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dgca.verifier.app.android.di.DataModule;
import dgca.verifier.app.android.di.DecoderModule;
import dgca.verifier.app.android.di.EngineModule;
import dgca.verifier.app.android.di.LocalDataSourceModule;
import dgca.verifier.app.android.di.NetworkModule;
import dgca.verifier.app.android.di.RepositoryModule;
import dgca.verifier.app.android.di.SecurityModule;
import dgca.verifier.app.android.settings.SettingsFragment_GeneratedInjector;
import dgca.verifier.app.android.settings.SettingsViewModel_HiltModules;
import dgca.verifier.app.android.verification.VerificationDialogFragment_GeneratedInjector;
import dgca.verifier.app.android.verification.VerificationViewModel_HiltModules;
import dgca.verifier.app.android.worker.ConfigsLoadingWorker_HiltModule;
import dgca.verifier.app.android.worker.CountriesLoadWorker_HiltModule;
import dgca.verifier.app.android.worker.LoadKeysWorker_HiltModule;
import dgca.verifier.app.android.worker.RulesLoadWorker_HiltModule;
import dgca.verifier.app.android.worker.ValueSetsLoadWorker_HiltModule;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested types; the private constructor prevents instances.
 */
public final class DgcaApplication_HiltComponents {
  private DgcaApplication_HiltComponents() {
  }

  /**
   * Singleton root, one per application. It merges the data, network, security, engine, decoder
   * and repository modules with the worker modules and the worker factory, so every child
   * component can reach those bindings. It also installs builder modules for its two direct
   * children, activity-retained and service.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          RepositoryModule.class,
          RulesLoadWorker_HiltModule.class,
          ValueSetsLoadWorker_HiltModule.class,
          CountriesLoadWorker_HiltModule.class,
          LoadKeysWorker_HiltModule.class,
          ConfigsLoadingWorker_HiltModule.class,
          NetworkModule.class,
          SecurityModule.class,
          EngineModule.class,
          LocalDataSourceModule.class,
          DecoderModule.class,
          DataModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements DgcaApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Lets the service component manager obtain a ServiceC builder through the generic
   * ServiceComponentBuilder type.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Service-level child with no modules of its own; what it injects comes from the root bindings.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Makes ActivityRetainedC a child of the root and binds its builder to the interface that the
   * activity-retained manager requests.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Outlives activity configuration changes. It holds the key set from every KeyModule, the
   * lifecycle module, and the builders for ActivityC and ViewModelC, so both are created beneath
   * it.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          CodeReaderViewModel_HiltModules.KeyModule.class,
          CounterViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          VerificationViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      ActivityRetainedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity child that injects MainActivity and supplies the default view model factories. It
   * owns the builders for fragment and view components.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Binds the ViewModelC builder to the ViewModelComponentBuilder interface that
   * HiltViewModelFactory uses when it builds a view model.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child and exposing the builder under the
   * generic type.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Holds the view model map from every BindsModule. If a key is in the retained key set but its
   * binds module is missing here, that view model cannot be provided.
   */
  @ViewModelScoped
  @Subcomponent(
      modules = {
          CodeReaderViewModel_HiltModules.BindsModule.class,
          CounterViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          VerificationViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Makes ViewC a child of the activity component, giving views hosted by an activity their own
   * builder.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes FragmentC a child of the activity component, so fragments see activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Per-fragment child that injects the code reader, settings and verification dialog fragments
   * and provides fragment-level view model factories.
   */
  @FragmentScoped
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements CodeReaderFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      VerificationDialogFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-scoped child for views hosted by an activity; it adds no modules.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View-scoped child for views created with a fragment, so they see fragment bindings as well as
   * activity ones.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, making ViewWithFragmentC its child.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
