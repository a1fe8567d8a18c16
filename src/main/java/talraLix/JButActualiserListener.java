/*
 * Passes every action event unchanged to jButActualiser_actionPerformed on the Cadre1 supplied at
 * construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JButActualiserListener implements ActionListener {
 private final Cadre1 cadre;
  JButActualiserListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jButActualiser_actionPerformed(e);
  }
}
