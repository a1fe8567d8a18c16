/*
 * Passes every action event unchanged to jButtonNouveau_actionPerformed on the Cadre1 supplied at
 * construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JButtonNouveauListener implements ActionListener {
   private final Cadre1 cadre;
  JButtonNouveauListener(Cadre1 cadre) {
     this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
      cadre.jButtonNouveau_actionPerformed(e);
  }
}
