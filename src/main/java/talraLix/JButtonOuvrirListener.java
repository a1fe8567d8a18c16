/*
 * Passes every action event unchanged to jButtonOuvrir_actionPerformed on the Cadre1 supplied at
 * construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JButtonOuvrirListener implements ActionListener {
  private final Cadre1 cadre;
  JButtonOuvrirListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
        cadre.jButtonOuvrir_actionPerformed(e);
  }
}
