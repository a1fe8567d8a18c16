/*
 * Passes every action event unchanged to jMenuFichierNouveau_actionPerformed on the Cadre1
 * supplied at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuFichierNouveauListener implements ActionListener {
  private final Cadre1 cadre;
  JMenuFichierNouveauListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jMenuFichierNouveau_actionPerformed(e);
  }
}
