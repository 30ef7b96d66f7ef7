/*
 * Lets the user choose one or more images through a GET_CONTENT picker and emits them as a single
 * list.
 */
package com.galleto.rx_paparazzo.interactors;

import android.content.*;
import android.net.Uri;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public final class PickImages extends UseCase<List<Uri>> {
  private final StartIntent startIntent;

  @Inject public PickImages(StartIntent startIntent) {
    this.startIntent = startIntent;
  }

  @Override public Observable<List<Uri>> react() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    return startIntent.with(intent).react().flatMap(data -> {
      ClipData clip = data.getClipData();
      // Multi-selection arrives as ClipData; a single pick may set only the data URI, which
      // becomes a one-element list.
      return clip == null
          ? Observable.just(data.getData()).toList()
          : Observable.range(0, clip.getItemCount()).map(i -> clip.getItemAt(i).getUri()).toList();
    });
  }
}
