/*
 * Passes every action event unchanged to jMenuOptionsVignettes_actionPerformed on the Cadre1
 * instance supplied at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuOptionsVignettesListener implements ActionListener {
  private final Cadre1 cadre;
  JMenuOptionsVignettesListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jMenuOptionsVignettes_actionPerformed(e);
  }
}
