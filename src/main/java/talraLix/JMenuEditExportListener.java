/*
 * Passes every action event unchanged to jMenuEditExport_actionPerformed on the Cadre1 supplied at
 * construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuEditExportListener implements ActionListener {
  private final Cadre1 cadre;
  JMenuEditExportListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jMenuEditExport_actionPerformed(e);
  }
}
