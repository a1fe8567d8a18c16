/*
 * Forwards each mouse click to jListDispo_mouseClicked of the OptionsTri given at construction;
 * other mouse events keep MouseAdapter's empty handlers.
 */
package talraLix;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OptionsTri_jListDispo_mouseAdapter extends MouseAdapter {
  OptionsTri adaptee;

  OptionsTri_jListDispo_mouseAdapter(OptionsTri adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jListDispo_mouseClicked(e);
  }
}
