/*
 * Tests the comment tab. Validating typed text must write it to accompagnements/<name>.txt with
 * CRLF line ends, and the built page must show it HTML-escaped. Switching image while text is
 * unsaved must ask first: Cancel keeps both the selection and the text, while OK moves on with an
 * empty area.
 */
package talraLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CommentairesTest extends Outils {

  private static void tape(Cadre1 cadre, String texte) throws Exception {
    // Both steps run on the event thread, and invokeAndWait returns only once they are done, so
    // the next click sees the new text.
    SwingUtilities.invokeAndWait(() -> {
      cadre.jTextAreaComment.setText(texte);
      relache(cadre.jTextAreaComment);
    });
  }

  /** L'aperçu montre l'image nom. */
  private static boolean montre(Cadre1 cadre, String nom) {
    javax.swing.ImageIcon icone = (javax.swing.ImageIcon) cadre.jLabImage.getIcon();
    // The description must end with the separator followed by the name, so an image called
    // "ba.jpg" would not count as showing "a.jpg".
    return icone != null && icone.getDescription().endsWith(File.separator + nom);
  }

  @Test(timeout = 90000)
  public void validerEcritLeCommentaireQueLaPageMontre() throws Exception {
    File images = temp.newFolder("images");
    image(images, "a.jpg", 40, 30);
    image(images, "b.jpg", 30, 40);
    Cadre1 cadre = demarreSansChoix();
    nouvelAlbum(cadre, images, false);
    SwingUtilities.invokeAndWait(() -> cadre.jTabbedPane1.setSelectedIndex(5));
    SwingUtilities.invokeLater(() -> cadre.jComboBoxComment.setSelectedItem("a.jpg"));
    attendQue(() -> montre(cadre, "a.jpg"));
    tape(cadre, "Très belle vue\nsur la mer");
    clique(cadre.jButtonValidComment);
    File txt = new File(images, "accompagnements/a.txt");
    attendQue(() -> txt.exists() && cadre.statusBar.getText().contains("a.txt"));
    // The text was typed with a single "\n"; the saved file must hold "\r\n" in its place.
    assertEquals("Très belle vue\r\nsur la mer", lit(txt));

    cadre.jCheckBoxMenuConsVign.setSelected(false);
    cadre.jCheckBoxMenuConsAcc.setSelected(false);
    construit(cadre);
    assertTrue(lit(new File(images, "accompagnements/a.htm")).contains("Tr&egrave;s&nbsp;belle&nbsp;vue<BR>\r\nsur&nbsp;la&nbsp;mer"));

    // After b.jpg is removed from listImages and the list is refreshed, the combo box must drop to
    // one entry.
    cadre.listImages.remove(new File(images, "b.jpg"));
    clique(cadre.jButActualiser);
    attendQue(() -> cadre.jComboBoxComment.getItemCount() == 1);
  }

  @Test(timeout = 90000)
  public void changerDImageAvertitAvantDePerdreLeTexte() throws Exception {
    File images = temp.newFolder("images");
    image(images, "a.jpg", 40, 30);
    image(images, "b.jpg", 30, 40);
    Cadre1 cadre = demarreSansChoix();
    nouvelAlbum(cadre, images, false);
    SwingUtilities.invokeLater(() -> cadre.jComboBoxComment.setSelectedIndex(0));
    attendQue(() -> montre(cadre, (String) cadre.jComboBoxComment.getItemAt(0)));
    tape(cadre, "pas encore validé");

    clique(cadre.jButNext);
    repond("Commentaires", JOptionPane.CANCEL_OPTION);
    assertEquals(0, cadre.jComboBoxComment.getSelectedIndex());
    assertEquals("pas encore validé", cadre.jTextAreaComment.getText());

    clique(cadre.jButNext);
    repond("Commentaires", JOptionPane.OK_OPTION);
    attendQue(() -> cadre.jComboBoxComment.getSelectedIndex() == 1);
    attendQue(() -> cadre.jTextAreaComment.getText().isEmpty());
    clique(cadre.jButPrevious);
    attendQue(() -> cadre.jComboBoxComment.getSelectedIndex() == 0);
  }
}
