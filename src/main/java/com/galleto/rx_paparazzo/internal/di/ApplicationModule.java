/*
 * Supplies the caller's Config and TargetUi to the dependency graph, so every interactor built
 * from one component shares the same settings and UI.
 */
package com.galleto.rx_paparazzo.internal.di;

import com.galleto.rx_paparazzo.entities.*;

import dagger.*;

@Module
public final class ApplicationModule {
  private final Config config;
  private final TargetUi targetUi;

  public ApplicationModule(Config config, TargetUi targetUi) {
    this.config = config;
    this.targetUi = targetUi;
  }

  @Provides Config provideConfig() {
    return config;
  }

  @Provides TargetUi provideTargetUi() {
    return targetUi;
  }
}
