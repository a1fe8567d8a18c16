/*
 * Tests the startup of the main window through the helpers inherited from Outils. Started with no
 * argument, the window must show its menus and tabs in a fixed order, along with the welcome
 * dialog. Started with a saved configuration path, it must load that file and skip the welcome
 * dialog. Dialogs are found by title and their buttons are pressed on the event thread.
 */
package talraLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JMenuBar;

import org.junit.Test;

public class DemarrageTest extends Outils {

  @Test(timeout = 60000)
  public void demarrageSansConfigMontreFenetreEtIntroduction() {
    Cadre1 cadre = demarre();
    // demarre returns once the frame is displayable, which can come before it is shown, so this
    // waits before reading the menu bar.
    attendQue(cadre::isShowing);
    JMenuBar menus = cadre.getJMenuBar();
    String[] attendus = {"Fichier", "Edition", "Construire", "Configuration", "Aide"};
    // The count is checked first so that an extra menu fails; the loop then compares the menus by
    // position.
    assertEquals(attendus.length, menus.getMenuCount());
    for (int i = 0; i < attendus.length; i++) assertEquals(attendus[i], menus.getMenu(i).getText());
    String[] onglets = {"Accueil", "Tableau", "Accompagnements", "Début", "Fin", "Commentaires"};
    assertEquals(onglets.length, cadre.jTabbedPane1.getTabCount());
    for (int i = 0; i < onglets.length; i++) assertEquals(onglets[i], cadre.jTabbedPane1.getTitleAt(i));
    assertNotNull(composant(fenetre("Bienvenue dans talraLix"), javax.swing.JButton.class, "Ouvrir une configuration"));
  }

  @Test(timeout = 60000)
  public void introductionNouvelAlbumOuvreLocalisation() {
    Cadre1 cadre = demarre();
    clique("Bienvenue dans talraLix", "Nouvel album");
    // Choosing Nouvel album leads to the localisation dialog in non-frame mode, so the frame path
    // field stays hidden.
    fenetre("Initialisation d'un diaporama");
    assertFalse(cadre.withFrame);
    assertFalse(cadre.optLoc1.jTextDossFrame.isVisible());
  }

  @Test(timeout = 90000)
  public void demarrageAvecConfigLaChargeSansIntroductionMemeSiTriAnnule() throws Exception {
    File images = temp.newFolder("images");
    image(images, "a.jpg", 40, 30);
    image(images, "b.jpg", 30, 40);
    Cadre1 premier = demarreSansChoix();
    nouvelAlbum(premier, images, false);
    premier.jTextTitre.setText("Vacances");
    File dwc = new File(temp.getRoot(), "album.dwc");
    premier.enregistrementCfg(dwc.getPath());
    // A snapshot of the image order taken before fermeTout disposes the first window.
    java.util.List attendu = new java.util.ArrayList(premier.listImages);
    fermeTout();

    Cadre1 cadre = demarre(dwc.getPath());
    // Reloading reopens the sort dialog; cancelling it must still keep the saved order.
    fenetre("Tri des images");
    clique(cadre.optTri1.jButtonAnnuler);
    clique("Avant la construction", "OK");
    attendQue(cadre::isShowing);
    assertNull(cherche("Bienvenue dans talraLix"));
    assertEquals("Vacances", cadre.jTextTitre.getText());
    assertTrue(cadre.getTitle().endsWith(dwc.getPath()));
    // The comment combo fills asynchronously, so this waits for both entries before comparing.
    attendQue(() -> cadre.jComboBoxComment.getItemCount() == 2);
    assertEquals(attendu, cadre.listImages);
    for (int i = 0; i < attendu.size(); i++) assertEquals(((File) attendu.get(i)).getName(), cadre.jComboBoxComment.getItemAt(i));
  }
}
