/*
 * Passes every action event unchanged to jMenuOptionsTri_actionPerformed on the Cadre1 supplied at
 * construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuOptionsTriListener implements ActionListener {
  private final Cadre1 cadre;
  JMenuOptionsTriListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jMenuOptionsTri_actionPerformed(e);
  }
}
