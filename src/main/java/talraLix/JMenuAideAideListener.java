/*
 * Hands each action event straight to jMenuAideAide_actionPerformed on the Cadre1 given to the
 * constructor.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuAideAideListener implements ActionListener {
  private final Cadre1 cadre;
  JMenuAideAideListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jMenuAideAide_actionPerformed(e);
  }
}
