/*
 * Passes every action event unchanged to jButtonValidComment_actionPerformed on the Cadre1
 * supplied at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JButtonValidCommentListener implements ActionListener {
  private final Cadre1 cadre;
  JButtonValidCommentListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jButtonValidComment_actionPerformed(e);
  }
}
