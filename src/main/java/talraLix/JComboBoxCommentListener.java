/*
 * Passes every action event unchanged to jComboBoxComment_actionPerformed on the Cadre1 supplied
 * at construction.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JComboBoxCommentListener implements ActionListener {
  private final Cadre1 cadre;
  JComboBoxCommentListener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void actionPerformed(ActionEvent e) {
    cadre.jComboBoxComment_actionPerformed(e);
  }
}
