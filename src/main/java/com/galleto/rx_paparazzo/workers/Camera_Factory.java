/*
 * Builds Camera objects for Dagger. The factory stores five dependency providers and a members
 * injector. Each get() call pulls one value from every provider, passes them to the Camera
 * constructor, and then runs the injector on the new instance. The static create method is the
 * entry point the component uses to wire it.
 */
package com.galleto.rx_paparazzo.workers;

import com.galleto.rx_paparazzo.entities.TargetUi;
import com.galleto.rx_paparazzo.interactors.CropImage;
import com.galleto.rx_paparazzo.interactors.GrantPermissions;
import com.galleto.rx_paparazzo.interactors.SaveImage;
import com.galleto.rx_paparazzo.interactors.TakePhoto;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Camera_Factory implements Factory<Camera> {
  private final MembersInjector<Camera> membersInjector;
  private final Provider<TakePhoto> takePhotoProvider;
  private final Provider<CropImage> cropImageProvider;
  private final Provider<SaveImage> saveImageProvider;
  private final Provider<GrantPermissions> grantPermissionsProvider;
  private final Provider<TargetUi> targetUiProvider;

  /**
   * Each assert checks for null only when assertions are enabled; otherwise a null provider is
   * stored and surfaces as a NullPointerException on the first get().
   */
  public Camera_Factory(MembersInjector<Camera> membersInjector, Provider<TakePhoto> takePhotoProvider, Provider<CropImage> cropImageProvider, Provider<SaveImage> saveImageProvider, Provider<GrantPermissions> grantPermissionsProvider, Provider<TargetUi> targetUiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert takePhotoProvider != null;
    this.takePhotoProvider = takePhotoProvider;
    assert cropImageProvider != null;
    this.cropImageProvider = cropImageProvider;
    assert saveImageProvider != null;
    this.saveImageProvider = saveImageProvider;
    assert grantPermissionsProvider != null;
    this.grantPermissionsProvider = grantPermissionsProvider;
    assert targetUiProvider != null;
    this.targetUiProvider = targetUiProvider;
  }

  @Override public Camera get() {  
    // Arguments are fetched in constructor order: take photo, crop, save, permissions, then target
    // UI. Nothing is cached, so every call makes a new Camera.
    Camera instance = new Camera(takePhotoProvider.get(), cropImageProvider.get(), saveImageProvider.get(), grantPermissionsProvider.get(), targetUiProvider.get());
    // Runs after construction so injected fields land on a fully built object; the component
    // passes a no-op injector, so this step does nothing there.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<Camera> create(MembersInjector<Camera> membersInjector, Provider<TakePhoto> takePhotoProvider, Provider<CropImage> cropImageProvider, Provider<SaveImage> saveImageProvider, Provider<GrantPermissions> grantPermissionsProvider, Provider<TargetUi> targetUiProvider) {  
    return new Camera_Factory(membersInjector, takePhotoProvider, cropImageProvider, saveImageProvider, grantPermissionsProvider, targetUiProvider);
  }
}
