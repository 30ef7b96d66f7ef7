/*
 * Base for interactors: each one exposes its work as an Observable from react().
 */
package com.galleto.rx_paparazzo.interactors;

import rx.Observable;

public abstract class UseCase<T> {
  public abstract Observable<T> react();
}
