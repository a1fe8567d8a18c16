/*
 * Passes every action event unchanged to jMenuFichierEnregistrer_actionPerformed on the Cadre1
 * instance supplied at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuFichierEnregistrerListener implements ActionListener {
   private final Cadre1 cadre;
  JMenuFichierEnregistrerListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
       cadre.jMenuFichierEnregistrer_actionPerformed(e);
  }
}
