/*
 * Loads an image file, waits until it is fully loaded, and scales it to 300 pixels wide while
 * keeping its aspect ratio. It first shows the frame's loading icon in the image label, then
 * replaces it with the scaled image and the file name. Any failure is printed and leaves the
 * loading icon in place.
 */
package talraLix;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.AreaAveragingScaleFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.io.File;

import javax.swing.ImageIcon;

class ChargementImageWorker extends SwingWorker {
  private final File file;
  private final Cadre1 cadre;
 ChargementImageWorker(Cadre1 cadre, File file) {
    this.cadre=cadre;
    this.file=file;
 }

  public Object construct() {
    cadre.jLabImage.setIcon(cadre.imLoad); //On affiche l'icone
    cadre.jLabImage.setText("");
    try {

      Image im = Toolkit.getDefaultToolkit().getImage(file.getAbsolutePath());
      MediaTracker tracker= new MediaTracker(cadre.contentPane); // attend le chargement complet de l'image
      tracker.addImage(im,0);
      // Blocking until the image is loaded makes getWidth and getHeight return real sizes for the
      // scale below. For example, a 1200x800 image gets a 300x200 target, and the multiplication
      // is done before the integer division.
      tracker.waitForID(0);
      // redimensionnement à 300 pixels de large en gardant les proportions
      ImageFilter resize=new AreaAveragingScaleFilter(300, (300 * im.getHeight(null) /im.getWidth(null)));
      Image im2=Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(im.getSource(), resize));

      //On affiche l'image dans le jLabImage
      cadre.jLabImage.setIcon(new ImageIcon(im2));
      cadre.jLabImage.setText(file.getName());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return this;
  }
}
