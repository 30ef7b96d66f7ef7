/*
 * Runs the gallery flows. Once the read and write storage permissions are granted, it picks one or
 * several images, crops each as Config says, and saves a scaled copy. It emits the saved path or
 * paths paired with the requesting UI.
 */
package com.galleto.rx_paparazzo.workers;

import android.Manifest;
import android.net.Uri;

import com.galleto.rx_paparazzo.entities.*;
import com.galleto.rx_paparazzo.interactors.*;

import java.util.List;

import rx.Observable;

public final class Gallery {
  private final GrantPermissions grantPermissions;
  private final PickImages pickImages;
  private final PickImage pickImage;
  private final CropImage cropImage;
  private final SaveImage saveImage;
  private final TargetUi targetUi;

  public Gallery(GrantPermissions grantPermissions, PickImages pickImages, PickImage pickImage, CropImage cropImage, SaveImage saveImage, TargetUi targetUi) {
    this.grantPermissions = grantPermissions;
    this.pickImages = pickImages;
    this.pickImage = pickImage;
    this.cropImage = cropImage;
    this.saveImage = saveImage;
    this.targetUi = targetUi;
  }

  public Observable<Response<String>> pickImage() {
    return grant().flatMap(granted -> pickImage.react())
        .flatMap(this::cropAndSave)
        .map(path -> new Response<>(targetUi.ui(), path));
  }

  public Observable<Response<List<String>>> pickImages() {
    return grant().flatMap(granted -> pickImages.react())
        .flatMap(uris -> Observable.from(uris).concatMap(this::cropAndSave).toList())
        .map(paths -> new Response<>(targetUi.ui(), paths));
  }

  private Observable<Boolean> grant() {
    return grantPermissions.with(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).react();
  }

  private Observable<String> cropAndSave(Uri uri) {
    return cropImage.with(uri).react().flatMap(cropped -> saveImage.with(cropped).react());
  }
}
