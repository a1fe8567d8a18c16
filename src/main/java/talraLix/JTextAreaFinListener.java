/*
 * Reacts only to key releases, handing each KeyEvent to jTextAreaFin_keyReleased on the Cadre1.
 */
package talraLix;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextAreaFinListener extends KeyAdapter {
  private final Cadre1 cadre;
  JTextAreaFinListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void keyReleased(KeyEvent e) {
    cadre.jTextAreaFin_keyReleased(e);
  }
}
