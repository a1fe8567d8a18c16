/*
 * Passes every action event unchanged to jMenuFichierOuvrir_actionPerformed on the Cadre1 supplied
 * at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JMenuFichierOuvrirListener implements ActionListener {
  private final Cadre1 cadre;
  JMenuFichierOuvrirListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jMenuFichierOuvrir_actionPerformed(e);
  }
}
