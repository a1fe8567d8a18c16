/*
 * Passes every action event unchanged to jMenuOptionsLocalisation_actionPerformed on the Cadre1
 * instance supplied at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuOptionsLocalisationListener implements ActionListener {
  private final Cadre1 cadre;
  JMenuOptionsLocalisationListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jMenuOptionsLocalisation_actionPerformed(e);
  }
}
