/*
 * Runs the build steps chosen by the three construction check-box menu items. When at least one is
 * checked, it centres a non-modal progress dialog over the frame and calls the matching
 * construction methods. It then closes the dialog and names the file to open in a browser.
 */
package talraLix;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JOptionPane;

class ConstructionWorker extends SwingWorker {
  private final Cadre1 cadre;

  ConstructionWorker(Cadre1 cadre) {
    this.cadre=cadre;
  }
 public Object construct() {
    boolean consAcc=cadre.jCheckBoxMenuConsAcc.isSelected();
    boolean consVign=cadre.jCheckBoxMenuConsVign.isSelected();
    boolean consAccomp = cadre.jCheckBoxMenuConsAccomp.isSelected();
    if (consAcc || consVign || consAccomp) {
      cadre.statusBar.setText("Construction en cours...");
      //On définit la position de la boite de progression
      Dimension dlgProgressSize = cadre.dlgProgress.getPreferredSize();
      Dimension frmSize = cadre.getSize();
      Point loc = cadre.getLocation();
      // Centres the dialog on the frame: an 800x600 frame at (100,50) and a 300x100 dialog give
      // (350,300).
      cadre.dlgProgress.setLocation((frmSize.width - dlgProgressSize.width) / 2 + loc.x, (frmSize.height - dlgProgressSize.height) / 2 + loc.y);
      cadre.dlgProgress.setModal(false);
      cadre.dlgProgress.setTitle("Construction");
      cadre.dlgProgress.jProgressBar1.setMinimum(0);
      cadre.dlgProgress.jProgressBar1.setMaximum(cadre.listImages.size());
      cadre.dlgProgress.jProgressBar1.setValue(0);
      cadre.dlgProgress.show();
    }
    // The builds always run in the order Acc, Accomp, Vign; with no box checked nothing is built
    // and neither the dialog nor the message appears.
    if (consAcc==true) cadre.ConstructionAcc(); //On lance la construction
    if (consAccomp == true) cadre.ConstructionAccomp();
    if (consVign == true) cadre.ConstructionVign();
     if ((consAcc || consVign  || consAccomp) == true) {
      cadre.statusBar.setText("Construction achevé");
      cadre.dlgProgress.dispose();
      if (cadre.withFrame == false){ //visualisation du résultat
        JOptionPane.showMessageDialog(null,"La construction est terminé.\nPour observer le résultat, lancer\n"+cadre.dossAccueil+" \ndans votre navigateur web préféré.");
      } else { //il y a des frames
        JOptionPane.showMessageDialog(null,"La construction est terminé.\nPour observer le résultat, lancer\n"+cadre.dossFrame+" \ndans votre navigateur web préféré.");
      }
    }
    return this;
  }
}
