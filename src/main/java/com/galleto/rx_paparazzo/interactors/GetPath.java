/*
 * Turns an image URI into a filesystem path. A file URI yields its path at once; any other scheme
 * is queried through the content resolver for the DATA column, deferred so the query runs on
 * subscription.
 */
package com.galleto.rx_paparazzo.interactors;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.galleto.rx_paparazzo.entities.TargetUi;

import javax.inject.Inject;

import rx.Observable;

public final class GetPath extends UseCase<String> {
  private final TargetUi targetUi;
  private Uri uri;

  @Inject public GetPath(TargetUi targetUi) {
    this.targetUi = targetUi;
  }

  public GetPath with(Uri uri) {
    this.uri = uri;
    return this;
  }

  @Override public Observable<String> react() {
    // Copied to a local so the deferred query uses the URI set at react() time, not a later with()
    // value.
    Uri uri = this.uri;
    if ("file".equals(uri.getScheme())) {
      return Observable.just(uri.getPath());
    }
    String[] columns = {MediaStore.MediaColumns.DATA};
    return Observable.fromCallable(() -> {
      try (Cursor cursor = targetUi.activity().getContentResolver().query(uri, columns, null, null, null)) {
        cursor.moveToFirst();
        return cursor.getString(0);
      }
    });
  }
}
