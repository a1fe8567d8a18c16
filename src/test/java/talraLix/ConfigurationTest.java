/*
 * Tests album setup. A new album must reset fields to their defaults, create the accompagnements
 * and vignettes folders, and list only the image files, whatever the case of their extension. The
 * location dialog must fill default paths from the images folder and stay open on a missing
 * folder. The sort dialog's changes must reach listImages only on OK.
 */
package talraLix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ConfigurationTest extends Outils {

  /** a.jpg petit, c.gif moyen, B.JPG grand, plus un texte et un sous-dossier qui ne sont pas des images. */
  private File dossierImages() throws Exception {
    // Sizes 10, 120 and 300 are chosen so the file lengths increase from a to c to B; the sort
    // test asserts this before relying on it.
    File images = temp.newFolder("images");
    image(images, "a.jpg", 10, 10);
    image(images, "c.gif", 120, 120);
    image(images, "B.JPG", 300, 300);
    // A text file and a sub-folder are added so the test can check that neither ends up in
    // listImages.
    new File(images, "notes.txt").createNewFile();
    new File(images, "sous").mkdir();
    return images;
  }

  @Test(timeout = 60000)
  public void nouveauRemetLesDefautsEtPrendLesImagesDuDossier() throws Exception {
    File images = dossierImages();
    Cadre1 cadre = demarreSansChoix();
    cadre.jTextTitre.setText("Autre");
    cadre.jTextAreaCellule.setText("");
    nouvelAlbum(cadre, images, false);
    assertEquals("Mon Diaporama", cadre.jTextTitre.getText());
    assertTrue(cadre.jTextAreaCellule.getText().contains("<_url-vignette>"));
    assertTrue(new File(images, "accompagnements").isDirectory());
    assertTrue(new File(images, "vignettes").isDirectory());
    assertEquals(new HashSet(Arrays.asList(new File(images, "a.jpg"), new File(images, "B.JPG"), new File(images, "c.gif"))),
                 new HashSet(cadre.listImages));
    assertEquals(3, cadre.jComboBoxComment.getItemCount());
  }

  @Test(timeout = 60000)
  public void localisationProposeLesDefautsEtRefuseUnDossierImagesAbsent() throws Exception {
    File images = temp.newFolder("images");
    Cadre1 cadre = demarreSansChoix();
    OptionsLocalisation loc = cadre.optLoc1;
    clique(cadre.jMenuOptionsLocalisation);
    fenetre("Initialisation d'un diaporama");
    clique(loc.jButtIm);
    choisit("Dossier principal des images", images);
    attendQue(() -> loc.jTextDossIm.getText().equals(images.getPath()));
    assertEquals(new File(images, "index.html").getPath(), loc.jTextDossAcc.getText());
    assertEquals(new File(images, "accompagnements").getPath(), loc.jTextDossAccomp.getText());
    assertEquals(new File(images, "vignettes").getPath(), loc.jTextDossVign.getText());

    SwingUtilities.invokeLater(() -> loc.jTextDossIm.setText(new File(images, "absent").getPath()));
    clique(loc.buttonOk);
    // The prompt titled "dossier introuvable" is answered three times, twice with yes and then
    // with OK. The dialog must still be showing afterwards, and both sub-folders must exist.
    repond("dossier introuvable", JOptionPane.YES_OPTION);
    repond("dossier introuvable", JOptionPane.YES_OPTION);
    repond("dossier introuvable", JOptionPane.OK_OPTION);
    assertTrue(loc.isShowing());
    assertTrue(new File(images, "accompagnements").isDirectory());
    assertTrue(new File(images, "vignettes").isDirectory());

    SwingUtilities.invokeLater(() -> loc.jTextDossIm.setText(images.getPath()));
    clique(loc.buttonOk);
    attendQue(() -> !loc.isShowing());
    // dossAccueil is checked only after OK with a valid folder; it must equal images/index.html,
    // the default that was filled in earlier.
    attendQue(() -> new File(images, "index.html").equals(cadre.dossAccueil));
  }

  @Test(timeout = 60000)
  public void triAjouteDeplaceTrieEtAnnulerGardeLaListe() throws Exception {
    File images = dossierImages();
    File a = new File(images, "a.jpg"), b = new File(images, "B.JPG"), c = new File(images, "c.gif");
    assertTrue(a.length() < c.length() && c.length() < b.length());
    Cadre1 cadre = demarreSansChoix();
    nouvelAlbum(cadre, images, false);
    OptionsTri tri = cadre.optTri1;

    clique(cadre.jMenuOptionsTri);
    fenetre("Tri des images");
    clique(tri.jButtRien);
    for (File f : new File[] {a, b, c}) {
      SwingUtilities.invokeLater(() -> tri.jListDispo.setSelectedValue(f, false));
      clique(tri.jButtAjouter);
      // Waiting until the added file is the selected chosen entry makes sure each add has finished
      // before the next selection.
      attendQue(() -> tri.jListChoisi.getModel().getSize() > 0 && f.equals(tri.jListChoisi.getSelectedValue()));
    }
    SwingUtilities.invokeLater(() -> tri.jListChoisi.setSelectedValue(a, false));
    // Moving a one step forward must leave the chosen list as c, a, B, the order the first block
    // move below expects to keep.
    clique(tri.jButtAvant);
    // un bloc choisi déjà en tête (ou en fin) ne bouge pas et reste sélectionné
    SwingUtilities.invokeAndWait(() -> tri.jListChoisi.setSelectedIndices(new int[] {0, 1}));
    // Worked trace: the block c, a is already at the head, so forward leaves it in place. Backward
    // moves it past B, giving B, c, a with indices 1 and 2. A second backward changes nothing at
    // the end, and forward restores c, a, B.
    deplace(tri, tri.jButtAvant, new File[] {c, a, b}, 0, 1);
    deplace(tri, tri.jButtApres, new File[] {b, c, a}, 1, 2);
    deplace(tri, tri.jButtApres, new File[] {b, c, a}, 1, 2);
    deplace(tri, tri.jButtAvant, new File[] {c, a, b}, 0, 1);
    clique(tri.jButtonOK);
    attendQue(() -> !tri.isShowing());
    assertEquals(Arrays.asList(c, a, b), cadre.listImages);

    clique(cadre.jMenuOptionsTri);
    fenetre("Tri des images");
    SwingUtilities.invokeLater(() -> tri.jComboCritere.setSelectedIndex(1));
    // Sorting and then cancelling must leave listImages at c, a, B. Reopening and sorting again
    // with OK must give a, c, B, which is the increasing file-length order.
    clique(tri.jButtTrierpar);
    clique(tri.jButtonAnnuler);
    attendQue(() -> !tri.isShowing());
    assertEquals(Arrays.asList(c, a, b), cadre.listImages);

    clique(cadre.jMenuOptionsTri);
    fenetre("Tri des images");
    clique(tri.jButtTrierpar);
    clique(tri.jButtonOK);
    attendQue(() -> !tri.isShowing());
    assertEquals(Arrays.asList(a, c, b), cadre.listImages);
  }

  /** Presse bouton dans le dialogue de tri, puis vérifie l'ordre des choisies et leur sélection. */
  private static void deplace(OptionsTri tri, JButton bouton, File[] ordre, int... selection) throws Exception {
    // doClick runs through invokeAndWait, so the list model can be read straight afterwards
    // without polling.
    SwingUtilities.invokeAndWait(bouton::doClick);
    File[] choisies = new File[tri.jListChoisi.getModel().getSize()];
    for (int i = 0; i < choisies.length; i++) choisies[i] = (File) tri.jListChoisi.getModel().getElementAt(i);
    assertArrayEquals(ordre, choisies);
    assertArrayEquals(selection, tri.jListChoisi.getSelectedIndices());
  }
}
