/*
 * Runs the photo flow. Once the camera and storage-write permissions are granted, it captures to a
 * cache file, crops if configured, saves a scaled copy under Pictures, and emits the saved path
 * with the requesting UI. A denial fails with SecurityException; a cancelled capture or crop
 * completes with no value.
 */
package com.galleto.rx_paparazzo.workers;

import android.Manifest;

import com.galleto.rx_paparazzo.entities.*;
import com.galleto.rx_paparazzo.interactors.*;

import rx.Observable;

public final class Camera {
  private final TakePhoto takePhoto;
  private final CropImage cropImage;
  private final SaveImage saveImage;
  private final GrantPermissions grantPermissions;
  private final TargetUi targetUi;

  public Camera(TakePhoto takePhoto, CropImage cropImage, SaveImage saveImage, GrantPermissions grantPermissions, TargetUi targetUi) {
    this.takePhoto = takePhoto;
    this.cropImage = cropImage;
    this.saveImage = saveImage;
    this.grantPermissions = grantPermissions;
    this.targetUi = targetUi;
  }

  public Observable<Response<String>> takePhoto() {
    return grantPermissions.with(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).react()
        .flatMap(granted -> takePhoto.react())
        .flatMap(uri -> cropImage.with(uri).react())
        .flatMap(uri -> saveImage.with(uri).react())
        .map(path -> new Response<>(targetUi.ui(), path));
  }
}
