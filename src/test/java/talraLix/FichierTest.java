/*
 * Tests the File and Edit menus: saving and reopening a configuration, shifting older saves to
 * numbered suffixes, confirming a quit with an offer to save, per-tab HTML export and import, and
 * clearing and restoring a tab's code. Each action is posted to the event thread. The dialogs it
 * opens are answered from the test thread through the Outils helpers, and each result is awaited
 * by polling with attendQue.
 */
package talraLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class FichierTest extends Outils {

  /**
   * ISO-8859-1 maps every byte to one char, so contains works whatever the file's encoding. A
   * missing or unreadable file yields "", so a polling caller simply retries.
   */
  private static String octets(File f) {
    try {
      return new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
    } catch (java.io.IOException e) {
      return "";
    }
  }

  @Test(timeout = 90000)
  public void enregistrerPuisOuvrirRendChaqueReglage() throws Exception {
    File images = temp.newFolder("images");
    image(images, "a.jpg", 30, 20);
    image(images, "b.jpg", 20, 30);
    image(images, "c.jpg", 20, 20);
    Cadre1 cadre = demarreSansChoix();
    nouvelAlbum(cadre, images, false);
    cadre.jTextTitre.setText("Premier");
    cadre.jTextNbcol.setText("3");
    cadre.jTextAreaDebut.setText("debut perso");
    cadre.optVign1.setWidth(80);
    cadre.optVign1.setCompression(0.5f);
    cadre.optVign1.setGarderRatio(false);
    ArrayList liste = new ArrayList(cadre.listImages);
    File dwc = new File(temp.getRoot(), "album.dwc");

    clique(cadre.jMenuFichierEnregistrerSous);
    // The name is given without an extension, and the wait below shows that .dwc is added.
    choisit("Définissez le nom du fichier de configuration", new File(temp.getRoot(), "album"));
    attendQue(() -> dwc.exists() && cadre.getTitle().endsWith(dwc.getPath()));
    cadre.jTextTitre.setText("Second");
    clique(cadre.jButtonEnregistrer);
    // After the overwrite the earlier save moves to album.dwc2, so dwc2 still holds title Premier
    // while album.dwc holds Second.
    repond("Ecraser?", JOptionPane.YES_OPTION);
    File dwc2 = new File(temp.getRoot(), "album.dwc2");
    // aSauver turning false marks the save as finished.
    attendQue(() -> dwc2.exists() && !cadre.aSauver);
    fermeTout();

    Cadre1 relu = demarreSansChoix();
    clique(relu.jMenuFichierOuvrir);
    // Opening dwc2 reloads the state from before the overwrite, which is why Premier is expected
    // below.
    choisit("Sélectionnez le fichier de configuration", dwc2);
    fenetre("Tri des images");
    clique(relu.optTri1.jButtonOK);
    clique("Avant la construction", "OK");
    attendQue(() -> relu.jComboBoxComment.getItemCount() == 3);
    assertEquals("Premier", relu.jTextTitre.getText());
    assertEquals("3", relu.jTextNbcol.getText());
    assertEquals("debut perso", relu.jTextAreaDebut.getText());
    assertEquals(80, relu.optVign1.getVignWidth());
    assertEquals(0.5f, relu.optVign1.getCompression(), 0.0f);
    assertFalse(relu.optVign1.isGarderRatio());
    // This is the home page path that nouvelAlbum set in non-frame mode.
    assertEquals(new File(images, "index.html"), relu.dossAccueil);
    assertEquals(liste, relu.listImages);
  }

  @Test(timeout = 90000)
  public void enregistrementsSuccessifsDecalentJusquADwc5() throws Exception {
    Cadre1 cadre = demarreSansChoix();
    File dwc = new File(temp.getRoot(), "rotation.dwc");
    for (int n = 1; n <= 6; n++) {
      cadre.jTextTitre.setText("titre-" + n);
      // The first save asks for a file name and later ones ask to overwrite. Each new title is
      // awaited in the main file so that saves never overlap.
      clique(cadre.jButtonEnregistrer);
      if (n == 1) choisit("Définissez le nom du fichier de configuration", dwc);
      else repond("Ecraser?", JOptionPane.YES_OPTION);
      String attendu = "titre-" + n;
      attendQue(() -> dwc.exists() && octets(dwc).contains(attendu));
    }
    String[] ext = {"", "2", "3", "4", "5"};
    // After six saves the chain shifts by one each time. For example, i = 4 gives suffix 5 holding
    // titre-2, and titre-1 has dropped off because no sixth file is kept.
    for (int i = 0; i < ext.length; i++) {
      assertTrue(octets(new File(dwc.getPath() + ext[i])).contains("titre-" + (6 - i)));
    }
    assertFalse(new File(dwc.getPath() + "6").exists());
  }

  /** Retient l'appel à System.exit au lieu de quitter la JVM des tests. */
  static class SortieInterdite extends SecurityManager {
    volatile Integer statut;
    /**
     * Every other permission is allowed so that installing this manager blocks nothing else in the
     * application.
     */
    public void checkPermission(Permission perm) { }
    public void checkExit(int status) {
      statut = status;
      // Throwing makes the exit call fail, so the test JVM keeps running.
      throw new SecurityException("exit");
    }
  }

  @Test(timeout = 90000)
  public void quitterDemandeConfirmationEtProposeDEnregistrer() throws Exception {
    Cadre1 cadre = demarreSansChoix();
    SortieInterdite sortie = new SortieInterdite();
    System.setSecurityManager(sortie);
    try {
      // The toolbar button and a window-closing event both ask Quitter; answering NO must leave
      // the window open and never reach exit.
      clique(cadre.jButtonQuitter);
      repond("Quitter", JOptionPane.NO_OPTION);
      SwingUtilities.invokeLater(() -> cadre.dispatchEvent(new WindowEvent(cadre, WindowEvent.WINDOW_CLOSING)));
      repond("Quitter", JOptionPane.NO_OPTION);
      assertTrue(cadre.isShowing());
      assertEquals(null, sortie.statut);

      // Feeds a key release to the title field's listeners on the event thread; the test then
      // expects quitting to offer Enregistrer.
      SwingUtilities.invokeAndWait(() -> relache(cadre.jTextTitre));
      File dwc = new File(temp.getRoot(), "sortie.dwc");
      clique(cadre.jMenuFichierQuitter);
      repond("Quitter", JOptionPane.YES_OPTION);
      repond("Enregistrer", JOptionPane.YES_OPTION);
      choisit("Définissez le nom du fichier de configuration", dwc);
      attendQue(() -> sortie.statut != null);
      // Status 0 is the value the quit path passes to System.exit after the save.
      assertEquals(0, (int) sortie.statut);
      assertTrue(dwc.exists());
    } finally {
      // Removed in finally so later tests run without the exit trap.
      System.setSecurityManager(null);
    }
  }

  @Test(timeout = 60000)
  public void exportPuisImportDuCodeHtml() throws Exception {
    Cadre1 cadre = demarreSansChoix();
    File page = new File(temp.getRoot(), "accueil.htm");
    clique(cadre.jMenuEditExport);
    choisit("Export du code HTML de l'onglet Accueil", page);
    // Export reports the file name in the status bar, which is awaited before the file is read.
    attendQue(() -> cadre.statusBar.getText().contains("accueil.htm"));
    String code = cadre.jTextAreaPageAcc.getText();
    assertTrue(code.contains("<_tableauVignette>"));
    assertEquals(code, lit(page));

    // Index 4 is the Fin tab, per the tab order checked at startup.
    SwingUtilities.invokeAndWait(() -> cadre.jTabbedPane1.setSelectedIndex(4));
    clique(cadre.jMenuIEditImport);
    choisit("Import du code HTML de l'onglet Fin", page);
    attendQue(() -> cadre.jTextAreaFin.getText().equals(code));

    // l'onglet Commentaires n'a pas de code HTML : ni erreur ni sélecteur de fichier
    SwingUtilities.invokeAndWait(() -> {
      // Index 5 is Commentaires. Running both menu actions inside one invokeAndWait ensures they
      // have finished before cherche looks for dialogs.
      cadre.jTabbedPane1.setSelectedIndex(5);
      cadre.jMenuEditExport.doClick();
      cadre.jMenuIEditImport.doClick();
    });
    assertNull(cherche("Export du code HTML"));
    assertNull(cherche("Import du code HTML"));
  }

  @Test(timeout = 60000)
  public void effacerEtDefautDeLOngletChoisi() throws Exception {
    Cadre1 cadre = demarreSansChoix();
    // Index 1 is the Tableau tab, whose cell template is the text that gets cleared.
    SwingUtilities.invokeAndWait(() -> cadre.jTabbedPane1.setSelectedIndex(1));
    String defaut = cadre.jTextAreaCellule.getText();
    clique(cadre.jMenuEditEffacer);
    repond("Effacer", JOptionPane.NO_OPTION);
    // Answering NO leaves the text unchanged.
    assertEquals(defaut, cadre.jTextAreaCellule.getText());
    clique(cadre.jMenuEditEffacer);
    repond("Effacer", JOptionPane.YES_OPTION);
    attendQue(() -> cadre.jTextAreaCellule.getText().isEmpty());
    // Clearing affects only the selected tab, so the Accueil code keeps its text.
    assertTrue(cadre.jTextAreaPageAcc.getText().length() > 0);
    clique(cadre.jMenuEditDefaut);
    repond("Restaurer par défaut", JOptionPane.YES_OPTION);
    // Défaut restores the text captured before clearing.
    attendQue(() -> cadre.jTextAreaCellule.getText().equals(defaut));
  }
}
