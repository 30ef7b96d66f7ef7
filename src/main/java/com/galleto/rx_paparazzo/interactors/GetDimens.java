/*
 * Resolves the target width and height in pixels for a URI. With Size.SCREEN it returns the target
 * activity's display metrics without touching the file. Otherwise it resolves the path and decodes
 * only the image bounds, so no pixels are loaded.
 */
package com.galleto.rx_paparazzo.interactors;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.galleto.rx_paparazzo.entities.*;

import javax.inject.Inject;

import rx.Observable;

public final class GetDimens extends UseCase<int[]> {
  private final TargetUi targetUi;
  private final Config config;
  private final GetPath getPath;
  private Uri uri;

  @Inject public GetDimens(TargetUi targetUi, Config config, GetPath getPath) {
    this.targetUi = targetUi;
    this.config = config;
    this.getPath = getPath;
  }

  public GetDimens with(Uri uri) {
    this.uri = uri;
    return this;
  }

  @Override public Observable<int[]> react() {
    if (config.size() == Config.Size.SCREEN) {
      DisplayMetrics metrics = targetUi.activity().getResources().getDisplayMetrics();
      return Observable.just(new int[] {metrics.widthPixels, metrics.heightPixels});
    }
    return getPath.with(uri).react().map(path -> {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Bounds-only decoding fills outWidth and outHeight while decodeFile returns no bitmap, so
      // nothing large is allocated.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, options);
      return new int[] {options.outWidth, options.outHeight};
    });
  }
}
