/*
 * Relays each action event it receives, unchanged, to jButtTout_actionPerformed on the OptionsTri
 * given to its constructor.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsTri_jButtTout_actionAdapter implements ActionListener {
  OptionsTri adaptee;

  OptionsTri_jButtTout_actionAdapter(OptionsTri adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtTout_actionPerformed(e);
  }
}
