/*
 * Shows aide.htm, loaded from this class's own package resources, in a read-only editor inside a
 * 620 by 480 scroll pane.
 */
package talraLix;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * Aide en ligne : la page aide.htm livrée avec les icônes, en lecture seule.
 */
public class DialogAide extends JDialog {

  JScrollPane jScrollPane1 = new JScrollPane();
  JEditorPane jEditorAide = new JEditorPane();

  public DialogAide(Frame parent) {
    super(parent);
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
    pack();
  }

  private void jbInit() throws Exception {
    setTitle("Aide de talraLix");
    jEditorAide.setEditable(false);
    // JEditorPane.setPage may load the page asynchronously, so the document can still be empty
    // just after construction.
    jEditorAide.setPage(DialogAide.class.getResource("aide.htm"));
    jScrollPane1.setPreferredSize(new Dimension(620, 480));
    jScrollPane1.getViewport().add(jEditorAide, null);
    this.getContentPane().add(jScrollPane1, BorderLayout.CENTER);
  }
}
