/*
 * Reacts only to key releases, handing each KeyEvent to jTextNbcol_keyReleased on the Cadre1.
 */
package talraLix;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextNbcolListener extends KeyAdapter {
   private final Cadre1 cadre;
  JTextNbcolListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void keyReleased(KeyEvent e) {
     cadre.jTextNbcol_keyReleased(e);
  }
}
