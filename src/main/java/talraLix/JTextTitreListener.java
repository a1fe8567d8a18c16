/*
 * Reacts only to key releases, handing each KeyEvent to jTextTitre_keyReleased on the Cadre1.
 */
package talraLix;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextTitreListener extends KeyAdapter {
   private final Cadre1 cadre;
  JTextTitreListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void keyReleased(KeyEvent e) {
     cadre.jTextTitre_keyReleased(e);
  }
}
