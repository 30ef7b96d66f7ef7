/*
 * Pairs a result with the UI object that requested it, which the workers take from TargetUi.
 */
package com.galleto.rx_paparazzo.entities;

public final class Response<T> {
  private final Object ui;
  private final T data;

  public Response(Object ui, T data) {
    this.ui = ui;
    this.data = data;
  }

  public Object ui() {
    return ui;
  }

  public T data() {
    return data;
  }
}
