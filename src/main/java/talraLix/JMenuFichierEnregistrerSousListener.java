/*
 * Passes every action event unchanged to jMenuFichierEnregistrerSous_actionPerformed on the Cadre1
 * instance supplied at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuFichierEnregistrerSousListener implements ActionListener {
  private final Cadre1 cadre;

  JMenuFichierEnregistrerSousListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jMenuFichierEnregistrerSous_actionPerformed(e);
  }


}
