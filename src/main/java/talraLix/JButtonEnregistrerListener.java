/*
 * Passes every action event unchanged to jButtonEnregistrer_actionPerformed on the Cadre1 supplied
 * at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JButtonEnregistrerListener implements ActionListener {
   private final Cadre1 cadre;
  JButtonEnregistrerListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jButtonEnregistrer_actionPerformed(e);
  }
}
