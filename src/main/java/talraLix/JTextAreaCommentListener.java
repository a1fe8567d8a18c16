/*
 * Reacts only to key releases, handing each KeyEvent to jTextAreaComment_keyReleased on the stored
 * Cadre1.
 */
package talraLix;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextAreaCommentListener extends KeyAdapter {
   private final Cadre1 cadre;
  JTextAreaCommentListener(Cadre1 cadre) {
    this.cadre=cadre;
 }
  public void keyReleased(KeyEvent e) {
     cadre.jTextAreaComment_keyReleased(e);
  }
}
