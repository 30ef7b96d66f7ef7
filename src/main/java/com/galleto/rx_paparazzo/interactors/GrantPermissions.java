/*
 * Ensures every given permission is held before the flow continues. If all are granted, or the
 * array is empty, it emits true at once. Otherwise it asks through ResultFragment and emits true,
 * or fails with SecurityException.
 */
package com.galleto.rx_paparazzo.interactors;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.galleto.rx_paparazzo.entities.TargetUi;

import javax.inject.Inject;

import rx.Observable;

public final class GrantPermissions extends UseCase<Boolean> {
  private final TargetUi targetUi;
  private String[] permissions;

  @Inject public GrantPermissions(TargetUi targetUi) {
    this.targetUi = targetUi;
  }

  public GrantPermissions with(String... permissions) {
    this.permissions = permissions;
    return this;
  }

  @Override public Observable<Boolean> react() {
    Activity activity = targetUi.activity();
    for (String permission : permissions) {
      if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        // The whole array is requested, not just the missing one, and the single combined result
        // decides success.
        return ResultFragment.of(activity).request(permissions).flatMap(granted -> granted
            ? Observable.just(true)
            : Observable.<Boolean>error(new SecurityException("Permission denied")));
      }
    }
    return Observable.just(true);
  }
}
