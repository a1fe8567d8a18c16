/*
 * Passes every action event unchanged to jMenuAideApropos_actionPerformed on the Cadre1 supplied
 * at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuAideAproposListener implements ActionListener {
  private final Cadre1 cadre;
  JMenuAideAproposListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jMenuAideApropos_actionPerformed(e);
  }
}
