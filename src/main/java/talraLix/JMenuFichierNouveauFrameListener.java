/*
 * Passes every action event unchanged to jMenuFichierNouveauFrame_actionPerformed on the Cadre1
 * instance supplied at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuFichierNouveauFrameListener implements ActionListener {
  private final Cadre1 cadre;
  JMenuFichierNouveauFrameListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jMenuFichierNouveauFrame_actionPerformed(e);
  }
}
