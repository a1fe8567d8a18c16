/*
 * Hands each action event straight to jButPrevious_actionPerformed on the Cadre1 given to the
 * constructor.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JButPreviousListener implements ActionListener {
   private final Cadre1 cadre;
  JButPreviousListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jButPrevious_actionPerformed(e);
  }
}
