/*
 * Immutable settings read by the interactors: whether to crop, whether to fit the screen or keep
 * the original size, and the save subfolder.
 */
package com.galleto.rx_paparazzo.entities;

public final class Config {
  public enum Size { ORIGINAL, SCREEN }

  private final boolean crop;
  private final Size size;
  private final String folder;

  public Config(boolean crop, Size size, String folder) {
    this.crop = crop;
    this.size = size;
    this.folder = folder;
  }

  public boolean crop() {
    return crop;
  }

  public Size size() {
    return size;
  }

  public String folder() {
    return folder;
  }
}
