/*
 * Builds and injects the presenter for NoticeListActivity from a NoticeListModule and the app-wide
 * AppComponent. Unlike a presenter that takes only Model, View and error handler,
 * NoticeListPresenter also receives the Application, ImageLoader and AppManager, all read through
 * AppComponent adapters. initialize() wires adapters into NoticeListModel, then into the
 * NoticeListContract Model and View2 via the module, and finally into the presenter. The model,
 * contract Model, view and presenter are DoubleCheck-cached per component, while the adapters
 * query the AppComponent on every get(). Callers must set both Builder inputs, build(), then call
 * inject().
 */
package com.quataro.zhuansongyuan.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.quataro.zhuansongyuan.di.module.NoticeListModule;
import com.quataro.zhuansongyuan.di.module.NoticeListViewFactory;
import com.quataro.zhuansongyuan.mvp.contract.NoticeListContract;
import com.quataro.zhuansongyuan.mvp.model.NoticeListModel;
import com.quataro.zhuansongyuan.mvp.model.NoticeListModelFactory;
import com.quataro.zhuansongyuan.mvp.presenter.NoticeListPresenter;
import com.quataro.zhuansongyuan.mvp.presenter.NoticeListPresenterFactory;
import com.quataro.zhuansongyuan.mvp.ui.activity.NoticeListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNoticeListComponent implements NoticeListActivityInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<NoticeListModel> noticeListModelProvider;

  private Provider<NoticeListContract.Model> contractModelProvider;

  private Provider<NoticeListContract.View2> contractViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<NoticeListPresenter> noticeListPresenterProvider;

  private DaggerNoticeListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies because each create() captures the provider fields at
   * that moment. For example, imageLoaderProvider and appManagerProvider are set before the
   * presenter factory that takes them; swapping those lines would pass null into
   * NoticeListPresenterFactory. No model or presenter is constructed until get() runs.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    // The same ApplicationProvider instance is passed to both the model factory and the presenter
    // factory. Each get() asks the AppComponent for the Application again.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.noticeListModelProvider = DoubleCheck.provider(NoticeListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Builds the NoticeListContract Model from the cached NoticeListModel.
    this.contractModelProvider = DoubleCheck.provider(com.quataro.zhuansongyuan.di.module.NoticeListContractModelFactory.create(builder.noticeListModule, noticeListModelProvider));
    this.contractViewProvider = DoubleCheck.provider(NoticeListViewFactory.create(builder.noticeListModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // ImageLoader and AppManager are needed only by the presenter, so these adapters are created
    // just before it.
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The six providers must be passed in the order NoticeListPresenterFactory.create() declares
    // them. Because the presenter is cached, the error handler, Application, ImageLoader and
    // AppManager are each looked up once per component, when the presenter is first built.
    this.noticeListPresenterProvider = DoubleCheck.provider(NoticeListPresenterFactory.create(contractModelProvider, contractViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(NoticeListActivity activity) {
    injectNoticeListActivity(activity);
  }

  /**
   * The first call resolves the full chain, from presenter to contract Model to NoticeListModel to
   * repository manager, Gson and Application, then hands the presenter to
   * BaseActivity_MembersInjector. A second inject() on the same component reuses that presenter.
   */
  private NoticeListActivity injectNoticeListActivity(NoticeListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, noticeListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NoticeListModule noticeListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first missing input, module before AppComponent.
     * Null values never reach this point because the setters reject them.
     */
    public NoticeListActivityInjector build() {
      if (noticeListModule == null) {
        throw new IllegalStateException(NoticeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeListComponent(this);
    }

    public Builder noticeListModule(NoticeListModule noticeListModule) {
      this.noticeListModule = Preconditions.checkNotNull(noticeListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter wraps one AppComponent method and enforces non-null with checkNotNull. A null
   * result throws NullPointerException during injection rather than at build().
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * AppManager and ImageLoader follow the same pattern as the other adapters. They have no
   * caching, so the AppComponent decides whether repeated calls return one instance.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
