/*
 * Relays each action event it receives, unchanged, to jButtfin_actionPerformed on the OptionsTri
 * given to its constructor.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsTri_jButtfin_actionAdapter implements ActionListener {
  OptionsTri adaptee;

  OptionsTri_jButtfin_actionAdapter(OptionsTri adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtfin_actionPerformed(e);
  }
}
