/*
 * Passes every action event unchanged to jMenuEditEffacer_actionPerformed on the Cadre1 supplied
 * at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuEditEffacerListener implements ActionListener {
   private final Cadre1 cadre;
  JMenuEditEffacerListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
        cadre.jMenuEditEffacer_actionPerformed(e);
  }
}
