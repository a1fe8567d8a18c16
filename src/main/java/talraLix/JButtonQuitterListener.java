/*
 * Passes every action event unchanged to jButtonQuitter_actionPerformed on the Cadre1 supplied at
 * construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JButtonQuitterListener implements ActionListener {
 private final Cadre1 cadre;
  JButtonQuitterListener(Cadre1 cadre) {
     this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jButtonQuitter_actionPerformed(e);
  }
}
