/*
 * Opens the system picker on external image media and emits the URI from the result Intent; a
 * cancelled pick completes with no value.
 */
package com.galleto.rx_paparazzo.interactors;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.galleto.rx_paparazzo.entities.TargetUi;

import javax.inject.Inject;

import rx.Observable;

public final class PickImage extends UseCase<Uri> {
  private final StartIntent startIntent;

  @Inject public PickImage(StartIntent startIntent, TargetUi targetUi) {
    this.startIntent = startIntent;
  }

  @Override public Observable<Uri> react() {
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    return startIntent.with(intent).react().map(Intent::getData);
  }
}
