/*
 * Builds Gallery objects for Dagger in the same pattern as the camera factory. Six dependency
 * providers plus a members injector are stored at construction, and get() draws one value from
 * each provider, constructs a Gallery and hands it to the injector. The static create method is
 * how the component obtains this factory. The crop, save, permission and target UI providers it
 * receives are the same objects the Camera factory gets.
 */
package com.galleto.rx_paparazzo.workers;

import com.galleto.rx_paparazzo.entities.TargetUi;
import com.galleto.rx_paparazzo.interactors.CropImage;
import com.galleto.rx_paparazzo.interactors.GrantPermissions;
import com.galleto.rx_paparazzo.interactors.PickImage;
import com.galleto.rx_paparazzo.interactors.PickImages;
import com.galleto.rx_paparazzo.interactors.SaveImage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Gallery_Factory implements Factory<Gallery> {
  private final MembersInjector<Gallery> membersInjector;
  private final Provider<GrantPermissions> grantPermissionsProvider;
  private final Provider<PickImages> pickImagesProvider;
  private final Provider<PickImage> pickImageProvider;
  private final Provider<CropImage> cropImageProvider;
  private final Provider<SaveImage> saveImageProvider;
  private final Provider<TargetUi> targetUiProvider;

  /**
   * Each assert guards a non-null argument only when assertions are enabled; with them off, nulls
   * are stored and the failure moves to get().
   */
  public Gallery_Factory(MembersInjector<Gallery> membersInjector, Provider<GrantPermissions> grantPermissionsProvider, Provider<PickImages> pickImagesProvider, Provider<PickImage> pickImageProvider, Provider<CropImage> cropImageProvider, Provider<SaveImage> saveImageProvider, Provider<TargetUi> targetUiProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert grantPermissionsProvider != null;
    this.grantPermissionsProvider = grantPermissionsProvider;
    assert pickImagesProvider != null;
    this.pickImagesProvider = pickImagesProvider;
    assert pickImageProvider != null;
    this.pickImageProvider = pickImageProvider;
    assert cropImageProvider != null;
    this.cropImageProvider = cropImageProvider;
    assert saveImageProvider != null;
    this.saveImageProvider = saveImageProvider;
    assert targetUiProvider != null;
    this.targetUiProvider = targetUiProvider;
  }

  @Override public Gallery get() {  
    // Values are fetched in constructor order: permissions, pick several images, pick one image,
    // crop, save, then target UI. Nothing is cached, so each call returns a new Gallery.
    Gallery instance = new Gallery(grantPermissionsProvider.get(), pickImagesProvider.get(), pickImageProvider.get(), cropImageProvider.get(), saveImageProvider.get(), targetUiProvider.get());
    // Field injection follows construction; with the no-op injector the component supplies, this
    // call has no effect.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns a new factory on each call, typed as Factory<Gallery>; the component's initialize
   * calls it once and keeps the result.
   */
  public static Factory<Gallery> create(MembersInjector<Gallery> membersInjector, Provider<GrantPermissions> grantPermissionsProvider, Provider<PickImages> pickImagesProvider, Provider<PickImage> pickImageProvider, Provider<CropImage> cropImageProvider, Provider<SaveImage> saveImageProvider, Provider<TargetUi> targetUiProvider) {  
    return new Gallery_Factory(membersInjector, grantPermissionsProvider, pickImagesProvider, pickImageProvider, cropImageProvider, saveImageProvider, targetUiProvider);
  }
}
