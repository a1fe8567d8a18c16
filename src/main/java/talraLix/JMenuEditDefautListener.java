/*
 * Passes every action event unchanged to jMenuEditDefaut_actionPerformed on the Cadre1 supplied at
 * construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuEditDefautListener implements ActionListener {
  private final Cadre1 cadre;
  JMenuEditDefautListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jMenuEditDefaut_actionPerformed(e);
  }
}
