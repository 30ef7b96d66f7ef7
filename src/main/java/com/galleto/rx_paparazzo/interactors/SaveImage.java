/*
 * Writes a scaled JPEG copy of an image into a subfolder of the public Pictures directory and
 * emits its absolute path. Path and dimensions are resolved together with zip. The bitmap is
 * shrunk to fit and compressed at quality 90. The file is then passed to the media scanner.
 */
package com.galleto.rx_paparazzo.interactors;

import android.graphics.*;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.galleto.rx_paparazzo.entities.*;

import java.io.*;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;
import rx.exceptions.Exceptions;

public final class SaveImage extends UseCase<String> {
  private final TargetUi targetUi;
  private final Config config;
  private final GetPath getPath;
  private final GetDimens getDimens;
  private Uri uri;

  @Inject public SaveImage(TargetUi targetUi, Config config, GetPath getPath, GetDimens getDimens) {
    this.targetUi = targetUi;
    this.config = config;
    this.getPath = getPath;
    this.getDimens = getDimens;
  }

  public SaveImage with(Uri uri) {
    this.uri = uri;
    return this;
  }

  @Override public Observable<String> react() {
    return Observable.zip(getPath.with(uri).react(), getDimens.with(uri).react(), (path, dimens) -> {
      Bitmap bitmap = BitmapFactory.decodeFile(path);
      // Fit-inside scale that never enlarges: 1600x1000 against a 320x470 limit gives min(1,
      // min(0.2, 0.47)) = 0.2, so the copy is 320x200; a smaller image keeps scale 1.
      float scale = Math.min(1, Math.min((float) dimens[0] / bitmap.getWidth(), (float) dimens[1] / bitmap.getHeight()));
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
      File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), config.folder());
      // Creates the folder tree when absent and does nothing when it already exists.
      folder.mkdirs();
      File file = new File(folder, UUID.randomUUID() + ".jpg");
      try (FileOutputStream out = new FileOutputStream(file)) {
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
      } catch (IOException e) {
        // Wraps the checked IOException so it reaches subscribers as onError.
        throw Exceptions.propagate(e);
      }
      MediaScannerConnection.scanFile(targetUi.activity(), new String[] {file.getAbsolutePath()}, null, null);
      return file.getAbsolutePath();
    });
  }
}
