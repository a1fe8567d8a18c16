/*
 * Reacts only to key releases, handing each KeyEvent to jTextAreaPageAcc_keyReleased on the stored
 * Cadre1.
 */
package talraLix;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextAreaPageAccListener extends KeyAdapter {
   private final Cadre1 cadre;
  JTextAreaPageAccListener(Cadre1 cadre) {
    this.cadre=cadre;
   }
  public void keyReleased(KeyEvent e) {
    cadre.jTextAreaPageAcc_keyReleased(e);
  }
}
