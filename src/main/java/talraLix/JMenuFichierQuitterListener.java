/*
 * Passes every action event unchanged to jMenuFichierQuitter_actionPerformed on the Cadre1
 * supplied at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuFichierQuitterListener implements ActionListener {
   private final Cadre1 cadre;
  JMenuFichierQuitterListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jMenuFichierQuitter_actionPerformed(e);
  }
}
