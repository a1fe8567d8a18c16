/*
 * Shows a small dialog with the program name and the version string passed in by the caller. The
 * constructor builds the label and the OK button, then packs the window to fit them, and pressing
 * OK disposes it.
 */
package talraLix;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Boîte "A propos" : le nom du programme et sa version.
 */
public class AboutBox extends JDialog implements ActionListener {

  JLabel jLabelNom = new JLabel();
  JPanel jPanBouton = new JPanel();
  JButton jButtonOK = new JButton();

  public AboutBox(Frame parent, String version) {
    super(parent);
    try {
      jbInit(version);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // pack() runs after jbInit so the window fits the HTML label and its empty border. If jbInit
    // throws, the stack trace is printed and the dialog is still packed with whatever was added.
    pack();
  }

  private void jbInit(String version) throws Exception {
    setTitle("A propos");
    jLabelNom.setBorder(BorderFactory.createEmptyBorder(15, 30, 15, 30));
    jLabelNom.setText("<html><b>talraLix</b> version " + version
        + "<br>Générateur d'albums photos en HTML</html>");
    jButtonOK.setText("OK");
    jButtonOK.addActionListener(this);
    jPanBouton.add(jButtonOK);
    this.getContentPane().add(jLabelNom, BorderLayout.CENTER);
    this.getContentPane().add(jPanBouton, BorderLayout.SOUTH);
  }

  public void actionPerformed(ActionEvent e) {
    dispose();
  }
}
