/*
 * Relays each action event it receives, unchanged, to jButtApres_actionPerformed on the OptionsTri
 * given to its constructor.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsTri_jButtApres_actionAdapter implements ActionListener {
  OptionsTri adaptee;

  OptionsTri_jButtApres_actionAdapter(OptionsTri adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtApres_actionPerformed(e);
  }
}
