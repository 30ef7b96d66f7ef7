/*
 * Crops an image through the system crop activity when Config enables it, and otherwise passes the
 * URI through unchanged. The source path and target dimensions are fetched together with zip and
 * built into a crop intent whose output is a new cache file. The stream then maps to that file's
 * URI. with() must be called before react().
 */
package com.galleto.rx_paparazzo.interactors;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.galleto.rx_paparazzo.entities.*;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;

public final class CropImage extends UseCase<Uri> {
  private final TargetUi targetUi;
  private final Config config;
  private final StartIntent startIntent;
  private final GetPath getPath;
  private final GetDimens getDimens;
  private Uri uri;

  @Inject public CropImage(TargetUi targetUi, Config config, StartIntent startIntent, GetPath getPath, GetDimens getDimens) {
    this.targetUi = targetUi;
    this.config = config;
    this.startIntent = startIntent;
    this.getPath = getPath;
    this.getDimens = getDimens;
  }

  public CropImage with(Uri uri) {
    this.uri = uri;
    return this;
  }

  @Override public Observable<Uri> react() {
    if (!config.crop()) {
      return Observable.just(uri);
    }
    Uri output = Uri.fromFile(new File(targetUi.activity().getExternalCacheDir(), UUID.randomUUID() + ".jpg"));
    // outputX and outputY take the width and height from GetDimens, e.g. screen pixels under
    // Size.SCREEN.
    return Observable.zip(getPath.with(uri).react(), getDimens.with(uri).react(), (path, dimens) ->
        new Intent("com.android.camera.action.CROP").setDataAndType(Uri.fromFile(new File(path)), "image/*")
            .putExtra("crop", "true").putExtra("outputX", dimens[0]).putExtra("outputY", dimens[1])
            .putExtra(MediaStore.EXTRA_OUTPUT, output))
        .flatMap(intent -> startIntent.with(intent).react())
        .map(data -> output);
  }
}
