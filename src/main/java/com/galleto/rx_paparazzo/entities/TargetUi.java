/*
 * Wraps the requesting Activity or Fragment; activity() returns an Activity directly or asks a
 * Fragment for its host.
 */
package com.galleto.rx_paparazzo.entities;

import android.app.*;

public final class TargetUi {
  private final Object ui;

  public TargetUi(Object ui) {
    this.ui = ui;
  }

  public Object ui() {
    return ui;
  }

  public Activity activity() {
    return ui instanceof Activity ? (Activity) ui : ((Fragment) ui).getActivity();
  }
}
