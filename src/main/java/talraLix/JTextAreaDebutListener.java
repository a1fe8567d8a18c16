/*
 * Reacts only to key releases, handing each KeyEvent to jTextAreaDebut_keyReleased on the stored
 * Cadre1.
 */
package talraLix;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextAreaDebutListener extends KeyAdapter {
  private final Cadre1 cadre;
  JTextAreaDebutListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void keyReleased(KeyEvent e) {
       cadre.jTextAreaDebut_keyReleased(e);
  }
}
