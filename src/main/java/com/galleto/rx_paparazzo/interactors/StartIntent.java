/*
 * Launches an Intent for a result through the target activity's ResultFragment and emits the
 * returned data Intent only when the result is OK; with() must be called before react().
 */
package com.galleto.rx_paparazzo.interactors;

import android.content.Intent;

import com.galleto.rx_paparazzo.entities.TargetUi;

import javax.inject.Inject;

import rx.Observable;

public final class StartIntent extends UseCase<Intent> {
  private final TargetUi targetUi;
  private Intent intent;

  @Inject public StartIntent(TargetUi targetUi) {
    this.targetUi = targetUi;
  }

  public StartIntent with(Intent intent) {
    this.intent = intent;
    return this;
  }

  @Override public Observable<Intent> react() {
    return ResultFragment.of(targetUi.activity()).start(intent);
  }
}
