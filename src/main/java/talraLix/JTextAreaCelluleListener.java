/*
 * Reacts only to key releases, handing each KeyEvent to jTextAreaCellule_keyReleased on the stored
 * Cadre1.
 */
package talraLix;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextAreaCelluleListener extends KeyAdapter {
   private final Cadre1 cadre;
  JTextAreaCelluleListener(Cadre1 cadre) {
    this.cadre=cadre;
 }
  public void keyReleased(KeyEvent e) {
    cadre.jTextAreaCellule_keyReleased(e);
  }
}
