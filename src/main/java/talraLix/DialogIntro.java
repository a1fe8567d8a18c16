/*
 * Asks at startup how to begin and records the answer as a code from 0 to 3, which the caller
 * reads through getStartWith() after the dialog is gone. Each button stores its code and disposes
 * the dialog. Closing the window disposes it without changing the code, so dismissing the dialog
 * counts as 3, its starting value.
 */
package talraLix;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialogue d'introduction montré à l'ouverture de la fenêtre sans fichier de configuration :
 * 0 nouvel album, 1 nouvel album avec frame, 2 ouvrir une configuration, 3 rien.
 */
public class DialogIntro extends JDialog implements ActionListener {

  /** Choix de l'utilisateur ; 3 tant qu'aucun bouton de choix n'a été pressé. */
  private int startWith = 3;

  JPanel panel1 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabelBienvenue = new JLabel();
  JButton jButtNouveau = new JButton();
  JButton jButtNouveauFrame = new JButton();
  JButton jButtOuvrir = new JButton();
  JButton jButtRien = new JButton();

  public DialogIntro(Frame parent) {
    super(parent);
    // Window events must be enabled so processWindowEvent receives WINDOW_CLOSING even when no
    // window listener is registered.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
    pack();
  }

  private void jbInit() throws Exception {
    setTitle("Bienvenue dans talraLix");
    panel1.setLayout(gridBagLayout1);
    jLabelBienvenue.setText("Que voulez-vous faire ?");
    jButtNouveau.setText("Nouvel album");
    jButtNouveau.setToolTipText("Créer un nouvel album photo");
    jButtNouveau.addActionListener(this);
    jButtNouveauFrame.setText("Nouvel album avec frame");
    jButtNouveauFrame.setToolTipText("Créer un nouvel album photo en deux cadres (vignettes à gauche, photo à droite)");
    jButtNouveauFrame.addActionListener(this);
    jButtOuvrir.setText("Ouvrir une configuration");
    jButtOuvrir.setToolTipText("Reprendre un album enregistré dans un fichier .dwc");
    jButtOuvrir.addActionListener(this);
    jButtRien.setText("Continuer sans choisir");
    jButtRien.addActionListener(this);
    this.getContentPane().add(panel1);
    // All rows sit in column 0. The label keeps its natural size and is anchored to the west,
    // while the four buttons fill the width (weightx 1) so they are all as wide as the widest one.
    panel1.add(jLabelBienvenue, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
    panel1.add(jButtNouveau, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
    panel1.add(jButtNouveauFrame, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
    panel1.add(jButtOuvrir, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
    panel1.add(jButtRien, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
  }

  /** Renvoie le choix : 0 nouveau, 1 nouveau avec frame, 2 ouvrir, 3 rien. */
  public int getStartWith() {
    return startWith;
  }

  protected void processWindowEvent(WindowEvent e) {
    // Disposing here leaves startWith unchanged. The event is then still passed to the superclass
    // so the default close handling and any listeners run as usual.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      dispose();
    }
    super.processWindowEvent(e);
  }

  public void actionPerformed(ActionEvent e) {
    // The four checks are separate ifs, and one source matches at most one button. Any other
    // source leaves startWith as it was but still disposes the dialog.
    if (e.getSource() == jButtNouveau) startWith = 0;
    if (e.getSource() == jButtNouveauFrame) startWith = 1;
    if (e.getSource() == jButtOuvrir) startWith = 2;
    if (e.getSource() == jButtRien) startWith = 3;
    dispose();
  }
}
