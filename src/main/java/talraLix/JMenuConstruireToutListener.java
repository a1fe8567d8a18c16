/*
 * Passes every action event unchanged to jMenuConstruireTout_actionPerformed on the Cadre1
 * supplied at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuConstruireToutListener implements ActionListener {
  private final Cadre1 cadre;
  JMenuConstruireToutListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jMenuConstruireTout_actionPerformed(e);
  }
}
