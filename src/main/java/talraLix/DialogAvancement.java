/*
 * Lays out a build progress window: a 160 by 160 centred label above a progress bar, in a grid bag
 * layout. Its only behaviour is construction, so every later update goes through its
 * package-visible fields.
 */
package talraLix;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 * Fenêtre d'avancement de la construction : la barre montre le nom de l'image traitée, le label
 * la dernière vignette créée. Non modale, elle est montrée depuis le thread de construction.
 */
public class DialogAvancement extends JDialog {

  JPanel panel1 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JProgressBar jProgressBar1 = new JProgressBar();
  JLabel jLabelVignette = new JLabel();

  public DialogAvancement(Frame parent) {
    super(parent);
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
    pack();
  }

  private void jbInit() throws Exception {
    setTitle("Construction");
    panel1.setLayout(gridBagLayout1);
    jProgressBar1.setStringPainted(true);
    // With string painting on, an empty string stops the bar from showing its default percentage
    // until a caller sets other text.
    jProgressBar1.setString("");
    jLabelVignette.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelVignette.setPreferredSize(new Dimension(160, 160));
    this.getContentPane().add(panel1);
    panel1.add(jLabelVignette, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 5, 10), 0, 0));
    // ipadx 200 makes the bar 200 pixels wider than its natural size, and weighty 0 gives all
    // extra height to the label above it.
    panel1.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 10), 200, 0));
  }
}
