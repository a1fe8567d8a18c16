/*
 * Stand-in for the old JDK-internal com.sun.image.codec.jpeg API, which current JDKs no longer
 * carry: only the members talraLix calls. The encoding is done by the JDK's javax.imageio JPEG
 * writer (see JPEGImageEncoder).
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

  /** An encoder that writes to the given stream. */
  public static JPEGImageEncoder createJPEGEncoder(OutputStream destination) {
    return new JPEGImageEncoder(destination);
  }
}
