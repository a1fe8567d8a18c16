/*
 * Passes every action event unchanged to jButtonConstruire_actionPerformed on the Cadre1 supplied
 * at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JButtonConstruireListener implements ActionListener {
 private final Cadre1 cadre;
  JButtonConstruireListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jButtonConstruire_actionPerformed(e);
  }
}
