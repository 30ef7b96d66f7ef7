/*
 * Starts the camera app with a fresh cache file as its output and emits that file's URI once the
 * capture returns OK.
 */
package com.galleto.rx_paparazzo.interactors;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.galleto.rx_paparazzo.entities.TargetUi;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;

public final class TakePhoto extends UseCase<Uri> {
  private final StartIntent startIntent;
  private final TargetUi targetUi;

  @Inject public TakePhoto(StartIntent startIntent, TargetUi targetUi) {
    this.startIntent = startIntent;
    this.targetUi = targetUi;
  }

  @Override public Observable<Uri> react() {
    Uri uri = Uri.fromFile(new File(targetUi.activity().getExternalCacheDir(), UUID.randomUUID() + ".jpg"));
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
    // The camera writes to EXTRA_OUTPUT, so the returned Intent is ignored and the preset URI is
    // emitted instead.
    return startIntent.with(intent).react().map(data -> uri);
  }
}
