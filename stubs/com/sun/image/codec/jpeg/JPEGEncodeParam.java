/*
 * Stand-in for the old JDK-internal com.sun.image.codec.jpeg API, which current JDKs no longer
 * carry: only the members talraLix calls. Holds the quality handed on to the javax.imageio
 * JPEG writer.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {
  private float quality = 0.75f;

  /** Quality from 0 (smallest file) to 1 (best image); forceBaseline is not used here. */
  public void setQuality(float quality, boolean forceBaseline) {
    this.quality = quality;
  }

  float getQuality() {
    return quality;
  }
}
