/*
 * Entry points for getting the camera and gallery workers and the GetPath interactor.
 */
package com.galleto.rx_paparazzo.internal.di;

import com.galleto.rx_paparazzo.interactors.GetPath;
import com.galleto.rx_paparazzo.workers.*;

public interface ApplicationComponent {
  Camera camera();

  Gallery gallery();

  GetPath getPath();
}
