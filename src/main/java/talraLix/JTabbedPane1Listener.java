/*
 * Forwards only mouse clicks to jTabbedPane1_mouseClicked on the given Cadre1; other mouse events
 * stay empty.
 */
package talraLix;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class JTabbedPane1Listener extends MouseAdapter {
  private final Cadre1 cadre;
  JTabbedPane1Listener(Cadre1 cadre) {
    this.cadre=cadre;
  }
  public void mouseClicked(MouseEvent e) {
    cadre.jTabbedPane1_mouseClicked(e);
  }
}
