/*
 * Stand-in for the old JDK-internal com.sun.image.codec.jpeg API, which current JDKs no longer
 * carry: only the members talraLix calls. The work is handed on to the JDK's javax.imageio
 * JPEG writer.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGImageEncoder {
  private final OutputStream destination;

  JPEGImageEncoder(OutputStream destination) {
    this.destination = destination;
  }

  /**
   * The image is ignored here; the real encoder derives the defaults from its color model.
   */
  public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image) {
    return new JPEGEncodeParam();
  }

  /** Writes the image as JPEG at the quality of param; the destination stream is left open. */
  public void encode(BufferedImage image, JPEGEncodeParam param) throws IOException {
    ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
    ImageWriteParam writeParam = writer.getDefaultWriteParam();
    writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
    writeParam.setCompressionQuality(param.getQuality());
    ImageOutputStream out = ImageIO.createImageOutputStream(destination);
    try {
      writer.setOutput(out);
      writer.write(null, new IIOImage(image, null, null), writeParam);
    } finally {
      writer.dispose();
      out.close();
    }
  }
}
