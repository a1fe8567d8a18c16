package talraLix;

import java.io.File;
import java.util.ListIterator;

import javax.swing.SwingUtilities;

/**
 * Refills the comment combo box from the current image list; the combo box is a Swing component,
 * so the refill is handed to the event thread.
 */
class ListeImagesWorker extends SwingWorker {
  private final Cadre1 cadre;

  ListeImagesWorker(Cadre1 cadre) {
    this.cadre=cadre;
  }

  public Object construct() {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // Clearing first keeps repeated refreshes from duplicating entries; one item per file name
        // follows.
        cadre.jComboBoxComment.removeAllItems(); //efface la liste des images affichées
        // puis on l'initialise avec la liste des images du répertoire
        ListIterator i = cadre.listImages.listIterator(); //balayage de la liste d'images
        while (i.hasNext()) {
          File f = (File)i.next(); //image
          cadre.jComboBoxComment.addItem(f.getName()); //ajout à la liste affichée
        }
        System.out.print("liste d'image mise a jour !"+cadre.cr);
      }
    });
    return "ok";
  }
}
