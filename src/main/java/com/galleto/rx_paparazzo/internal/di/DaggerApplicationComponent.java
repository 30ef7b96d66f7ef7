/*
 * Wires the library's objects with Dagger. A Builder takes the required ApplicationModule, and the
 * private constructor hands it to initialize, which chains factory providers together. The three
 * accessor methods then ask those providers for Camera, Gallery and GetPath objects. Every
 * interactor and worker provider is built from the module's TargetUi and Config providers plus
 * providers created earlier, so the graph is fixed once construction ends and each later accessor
 * call only invokes get() on a stored provider.
 */
package com.galleto.rx_paparazzo.internal.di;

import com.galleto.rx_paparazzo.entities.Config;
import com.galleto.rx_paparazzo.entities.TargetUi;
import com.galleto.rx_paparazzo.interactors.CropImage;
import com.galleto.rx_paparazzo.interactors.CropImage_Factory;
import com.galleto.rx_paparazzo.interactors.GetDimens;
import com.galleto.rx_paparazzo.interactors.GetDimens_Factory;
import com.galleto.rx_paparazzo.interactors.GetPath;
import com.galleto.rx_paparazzo.interactors.GetPath_Factory;
import com.galleto.rx_paparazzo.interactors.GrantPermissions;
import com.galleto.rx_paparazzo.interactors.GrantPermissions_Factory;
import com.galleto.rx_paparazzo.interactors.PickImage;
import com.galleto.rx_paparazzo.interactors.PickImage_Factory;
import com.galleto.rx_paparazzo.interactors.PickImages;
import com.galleto.rx_paparazzo.interactors.PickImages_Factory;
import com.galleto.rx_paparazzo.interactors.SaveImage;
import com.galleto.rx_paparazzo.interactors.SaveImage_Factory;
import com.galleto.rx_paparazzo.interactors.StartIntent;
import com.galleto.rx_paparazzo.interactors.StartIntent_Factory;
import com.galleto.rx_paparazzo.interactors.TakePhoto;
import com.galleto.rx_paparazzo.interactors.TakePhoto_Factory;
import com.galleto.rx_paparazzo.workers.Camera;
import com.galleto.rx_paparazzo.workers.Camera_Factory;
import com.galleto.rx_paparazzo.workers.Gallery;
import com.galleto.rx_paparazzo.workers.Gallery_Factory;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Fields are written only by initialize during construction and are not reassigned afterwards.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<TargetUi> provideTargetUiProvider;
  private Provider<StartIntent> startIntentProvider;
  private Provider<TakePhoto> takePhotoProvider;
  private Provider<Config> provideConfigProvider;
  private Provider<GetPath> getPathProvider;
  private Provider<GetDimens> getDimensProvider;
  private Provider<CropImage> cropImageProvider;
  private Provider<SaveImage> saveImageProvider;
  private Provider<GrantPermissions> grantPermissionsProvider;
  private Provider<Camera> cameraProvider;
  private Provider<PickImages> pickImagesProvider;
  private Provider<PickImage> pickImageProvider;
  private Provider<Gallery> galleryProvider;

  /**
   * The assert runs only when assertions are enabled; build() is the sole caller and never passes
   * null.
   */
  private DaggerApplicationComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters because each provider field is read as an argument to later factory calls, so it
   * must be assigned first; moving the getPathProvider line below getDimensProvider would pass
   * null into GetDimens_Factory. TargetUi and Config come from the module, and every other factory
   * gets MembersInjectors.noOp(), so no field injection follows construction.
   */
  private void initialize(final Builder builder) {  
    this.provideTargetUiProvider = ApplicationModule_ProvideTargetUiFactory.create(builder.applicationModule);
    this.startIntentProvider = StartIntent_Factory.create(MembersInjectors.<StartIntent>noOp(), provideTargetUiProvider);
    this.takePhotoProvider = TakePhoto_Factory.create(MembersInjectors.<TakePhoto>noOp(), startIntentProvider, provideTargetUiProvider);
    this.provideConfigProvider = ApplicationModule_ProvideConfigFactory.create(builder.applicationModule);
    this.getPathProvider = GetPath_Factory.create(MembersInjectors.<GetPath>noOp(), provideTargetUiProvider);
    this.getDimensProvider = GetDimens_Factory.create(MembersInjectors.<GetDimens>noOp(), provideTargetUiProvider, provideConfigProvider, getPathProvider);
    this.cropImageProvider = CropImage_Factory.create(MembersInjectors.<CropImage>noOp(), provideTargetUiProvider, provideConfigProvider, startIntentProvider, getPathProvider, getDimensProvider);
    this.saveImageProvider = SaveImage_Factory.create(MembersInjectors.<SaveImage>noOp(), provideTargetUiProvider, provideConfigProvider, getPathProvider, getDimensProvider);
    this.grantPermissionsProvider = GrantPermissions_Factory.create(MembersInjectors.<GrantPermissions>noOp(), provideTargetUiProvider);
    // Camera and Gallery receive the very same crop, save, permission and TargetUi provider
    // objects.
    this.cameraProvider = Camera_Factory.create(MembersInjectors.<Camera>noOp(), takePhotoProvider, cropImageProvider, saveImageProvider, grantPermissionsProvider, provideTargetUiProvider);
    this.pickImagesProvider = PickImages_Factory.create(MembersInjectors.<PickImages>noOp(), startIntentProvider);
    this.pickImageProvider = PickImage_Factory.create(MembersInjectors.<PickImage>noOp(), startIntentProvider, provideTargetUiProvider);
    this.galleryProvider = Gallery_Factory.create(MembersInjectors.<Gallery>noOp(), grantPermissionsProvider, pickImagesProvider, pickImageProvider, cropImageProvider, saveImageProvider, provideTargetUiProvider);
  }

  
  /**
   * Camera_Factory.get() constructs a new Camera on every call, so two calls return distinct
   * objects.
   */
  @Override public Camera camera() {  
    return cameraProvider.get();
  }

  
  /**
   * As with camera(), each call goes through Gallery_Factory.get() and yields a new Gallery.
   */
  @Override public Gallery gallery() {  
    return galleryProvider.get();
  }

  
  /**
   * Delegates to the GetPath factory, whose only dependency is the TargetUi provider.
   */
  @Override public GetPath getPath() {  
    return getPathProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
  
    private Builder() {  
    }
    
    /**
     * Fails fast with IllegalStateException when applicationModule(...) was never called, because
     * initialize reads the module to build the TargetUi and Config providers.
     */
    public ApplicationComponent build() {  
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  
    /**
     * Rejects null with NullPointerException; a second call replaces the earlier module, and
     * returning this allows chaining before build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {  
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
