/*
 * Shows a fixed note listing the steps to take before building an album. The note is an HTML label
 * placed above a single OK button, and pressing the button disposes the dialog.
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
 * Note montrée après Nouveau et Ouvrir (tant que talraLix.ini dit "DialogPreConstruction on") :
 * ce qu'il reste à faire avant de construire.
 */
public class DialogPreConstruction extends JDialog implements ActionListener {

  JLabel jLabelNote = new JLabel();
  JPanel jPanBouton = new JPanel();
  JButton jButtonOK = new JButton();

  public DialogPreConstruction(Frame parent) {
    super(parent);
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
    pack();
  }

  private void jbInit() throws Exception {
    setTitle("Avant la construction");
    jLabelNote.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    // Text starting with <html> is rendered by JLabel as HTML, so the <br> tags split the note
    // into lines. pack() then sizes the dialog to the widest of those lines plus the 10-pixel
    // empty border.
    jLabelNote.setText("<html>Avant de construire l'album :<br>"
        + "1. vérifiez le code HTML des onglets Accueil, Tableau, Accompagnements, Début et Fin ;<br>"
        + "2. écrivez le commentaire de chaque image dans l'onglet Commentaires (bouton Valider) ;<br>"
        + "3. lancez la construction par le menu ou le bouton Construire.</html>");
    jButtonOK.setText("OK");
    jButtonOK.addActionListener(this);
    jPanBouton.add(jButtonOK);
    this.getContentPane().add(jLabelNote, BorderLayout.CENTER);
    this.getContentPane().add(jPanBouton, BorderLayout.SOUTH);
  }

  public void actionPerformed(ActionEvent e) {
    dispose();
  }
}
