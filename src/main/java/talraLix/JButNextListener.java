/*
 * Hands each action event straight to jButNext_actionPerformed on the Cadre1 given to the
 * constructor.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JButNextListener implements ActionListener {
   private final Cadre1 cadre;
  JButNextListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jButNext_actionPerformed(e);
  }
}
