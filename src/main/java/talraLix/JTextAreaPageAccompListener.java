/*
 * Reacts only to key releases, handing each KeyEvent to jTextAreaPageAccomp_keyReleased on the
 * stored Cadre1.
 */
package talraLix;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextAreaPageAccompListener extends KeyAdapter {
   private final Cadre1 cadre;
  JTextAreaPageAccompListener(Cadre1 cadre) {
    this.cadre=cadre;
    }

  public void keyReleased(KeyEvent e) {
    cadre.jTextAreaPageAccomp_keyReleased(e);
  }
}
