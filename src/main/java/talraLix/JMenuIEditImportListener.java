/*
 * Passes every action event unchanged to jMenuIEditImport_actionPerformed on the Cadre1 supplied
 * at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuIEditImportListener implements ActionListener {
  private final Cadre1 cadre;
  JMenuIEditImportListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
        cadre.jMenuIEditImport_actionPerformed(e);
  }
}
