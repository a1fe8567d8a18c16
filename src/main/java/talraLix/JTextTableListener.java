/*
 * Reacts only to key releases, handing each KeyEvent to jTextTable_keyReleased on the Cadre1.
 */
package talraLix;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextTableListener extends KeyAdapter {
   private final Cadre1 cadre;
  JTextTableListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void keyReleased(KeyEvent e) {
     cadre.jTextTable_keyReleased(e);
  }
}
