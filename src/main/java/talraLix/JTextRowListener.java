/*
 * Reacts only to key releases, handing each KeyEvent to jTextRow_keyReleased on the Cadre1.
 */
package talraLix;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextRowListener extends KeyAdapter {
   private final Cadre1 cadre;
  JTextRowListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void keyReleased(KeyEvent e) {
     cadre.jTextRow_keyReleased(e);
  }
}
