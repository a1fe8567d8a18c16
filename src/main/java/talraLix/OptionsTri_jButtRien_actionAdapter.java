/*
 * Relays each action event it receives, unchanged, to jButtRien_actionPerformed on the OptionsTri
 * given to its constructor.
 */
package talraLix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionsTri_jButtRien_actionAdapter implements ActionListener {
  OptionsTri adaptee;

  OptionsTri_jButtRien_actionAdapter(OptionsTri adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtRien_actionPerformed(e);
  }
}
