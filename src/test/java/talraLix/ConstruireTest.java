/*
 * Tests the build. Image pages, thumbnails and the home page must be written with links between
 * neighbouring pages and with no "<_" placeholder left. Building without a configuration or
 * without a column count must be refused. One overwrite question must cover the whole build. Frame
 * mode must write a frameset. The thumbnail width and quality options must take effect, and a
 * thumbnail must be sharpened only once.
 */
package talraLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ConstruireTest extends Outils {

  private static String htm(File image) {
    // Keeps the name up to its last dot, so "a.jpg" gives "a.htm"; every image used here has an
    // extension.
    return image.getName().substring(0, image.getName().lastIndexOf('.')) + ".htm";
  }

  @Test(timeout = 90000)
  public void construireEcritPagesVignettesEtAccueil() throws Exception {
    File images = temp.newFolder("album");
    image(images, "a.jpg", 200, 100);
    image(images, "b.gif", 50, 100);
    image(images, "c.jpg", 80, 80);
    Cadre1 cadre = demarreSansChoix();
    nouvelAlbum(cadre, images, false);
    construit(cadre);

    File accomp = new File(images, "accompagnements");
    java.util.List liste = cadre.listImages;
    assertEquals(3, liste.size());
    String accueil = lit(new File(images, "index.html"));
    assertTrue(accueil.contains("<TITLE>Mon Diaporama</TITLE>"));
    assertFalse(accueil.contains("<_"));
    int avant = -1;
    for (int i = 0; i < 3; i++) {
      File im = (File) liste.get(i);
      // Worked trace for three images: page 0 links back to beginning.htm, page 2 links forward to
      // end.htm, and every other link points to the neighbouring image's page in listImages.
      String prev = i == 0 ? "beginning.htm" : htm((File) liste.get(i - 1));
      String next = i == 2 ? "end.htm" : htm((File) liste.get(i + 1));
      String page = lit(new File(accomp, htm(im)));
      assertFalse(page.contains("<_"));
      assertTrue(page.contains("href='" + prev + "'\" VALUE=\"&lt;=\""));
      assertTrue(page.contains("href='" + next + "'\" VALUE=\"=&gt;\""));
      assertTrue(page.contains("href='../index.html'"));
      assertTrue(page.contains("<IMG SRC=\"../" + im.getName() + "\">"));
      int ici = accueil.indexOf("<A HREF=\"accompagnements/" + htm(im) + "\">");
      // Each image's link in the home page must appear after the previous image's link, so the
      // home page follows the order of listImages.
      assertTrue(ici > avant);
      avant = ici;
      assertTrue(accueil.contains("<IMG SRC=\"vignettes/v_" + htm(im).replace(".htm", ".jpg") + "\""));
    }
    assertTrue(lit(new File(accomp, "beginning.htm")).contains("href='" + htm((File) liste.get(0)) + "'"));
    assertTrue(lit(new File(accomp, "end.htm")).contains("href='" + htm((File) liste.get(2)) + "'"));
    BufferedImage va = ImageIO.read(new File(images, "vignettes/v_a.jpg"));
    // With the default settings, a.jpg at 200 by 100 must shrink to 100 by 50, and b.gif at 50 by
    // 100 must keep its size.
    assertEquals(100, va.getWidth());
    assertEquals(50, va.getHeight());
    BufferedImage vb = ImageIO.read(new File(images, "vignettes/v_b.jpg"));
    assertEquals(50, vb.getWidth());
    assertEquals(100, vb.getHeight());
  }

  @Test(timeout = 60000)
  public void construireSansConfigurationDitInsuffisante() {
    Cadre1 cadre = demarreSansChoix();
    clique(cadre.jMenuConstruireTout);
    repond("Configuration insuffisante", JOptionPane.OK_OPTION);
  }

  @Test(timeout = 90000)
  public void casesDeConstructionEtUneSeuleQuestionDEcrasement() throws Exception {
    File images = temp.newFolder("album");
    image(images, "a.jpg", 60, 40);
    image(images, "b.jpg", 40, 60);
    Cadre1 cadre = demarreSansChoix();
    nouvelAlbum(cadre, images, false);
    cadre.jCheckBoxMenuConsVign.setSelected(false);
    cadre.jCheckBoxMenuConsAcc.setSelected(false);
    // With the home page and thumbnails switched off, an empty column count must not stop the
    // image pages from being built.
    cadre.jTextNbcol.setText("");
    construit(cadre);
    File a = new File(images, "accompagnements/a.htm");
    assertTrue(a.exists());
    assertTrue(new File(images, "accompagnements/end.htm").exists());
    assertFalse(new File(images, "index.html").exists());
    assertEquals(0, new File(images, "vignettes").list().length);

    Files.write(a.toPath(), "gardée".getBytes("UTF-8"));
    cadre.jCheckBoxMenuConsVign.setSelected(true);
    cadre.jCheckBoxMenuConsAcc.setSelected(true);
    // sans nombre de colonnes, la page d'accueil ne peut pas être construite : rien n'est lancé
    clique(cadre.jButtonConstruire);
    repond("Nombre de colonnes", JOptionPane.OK_OPTION);
    // The progress dialog staying hidden shows that no build started after the column-count
    // warning.
    assertFalse(cadre.dlgProgress.isVisible());
    cadre.jTextNbcol.setText("2");
    lanceConstruction(cadre);
    int questions = 0;
    // Polls every 50 ms and answers each overwrite question with No, counting them. Only one
    // question may appear even though pages from the first build already exist, and the
    // hand-edited a.htm must keep its text.
    while (!constructionFinie(cadre)) {
      if (cherche("Ecraser?") != null) {
        repond("Ecraser?", JOptionPane.NO_OPTION);
        questions++;
      }
      Thread.sleep(50);
    }
    assertEquals(1, questions);
    assertEquals("gardée", lit(a));
    assertTrue(new File(images, "index.html").exists());
    assertTrue(new File(images, "vignettes/v_b.jpg").exists());
  }

  @Test(timeout = 90000)
  public void construireEnModeFrameEcritLaPageFrame() throws Exception {
    File images = temp.newFolder("album");
    image(images, "a.jpg", 300, 150);
    Cadre1 cadre = demarreSansChoix();
    nouvelAlbum(cadre, images, true);
    construit(cadre);
    String frame = lit(new File(images, "index.html"));
    assertTrue(frame.contains("<FRAME SRC=\"nav.html\""));
    assertTrue(frame.contains("<FRAME SRC=\"accompagnements/beginning.htm\" NAME=\"photo\">"));
    assertTrue(lit(new File(images, "nav.html")).contains("TARGET=\"photo\""));
    assertTrue(new File(images, "accompagnements/beginning.htm").exists());
    assertFalse(lit(new File(images, "accompagnements/a.htm")).contains("VALUE=\"Accueil\""));
    // In frame mode, a 300 by 150 image must give a thumbnail 75 pixels wide.
    assertEquals(75, ImageIO.read(new File(images, "vignettes/v_a.jpg")).getWidth());
  }

  /** Configuration > Vignettes : le dialogue a la largeur de son contenu ; valeur tapée dans champ, puis bouton. */
  private static void regleVignettes(Cadre1 cadre, JTextField champ, String valeur, JButton bouton) {
    OptionsVignettes opt = cadre.optVign1;
    clique(cadre.jMenuOptionsVignettes);
    fenetre("Options des vignettes");
    // The dialog's width must equal its preferred width.
    assertEquals(opt.getPreferredSize().width, opt.getWidth());
    SwingUtilities.invokeLater(() -> champ.setText(valeur));
    clique(bouton);
    attendQue(() -> !opt.isShowing());
  }

  @Test(timeout = 90000)
  public void optionsDesVignettesDonnentLargeurEtQualite() throws Exception {
    File images = temp.newFolder("album");
    image(images, "a.jpg", 300, 200);
    Cadre1 cadre = demarreSansChoix();
    nouvelAlbum(cadre, images, false);
    cadre.jCheckBoxMenuConsAccomp.setSelected(false);
    cadre.jCheckBoxMenuConsAcc.setSelected(false);
    OptionsVignettes opt = cadre.optVign1;

    regleVignettes(cadre, opt.jTextLargeur, "10", opt.jButtonAnnuler);
    // Typing 10 and then pressing Cancel must leave the width at 100.
    assertEquals(100, opt.getVignWidth());
    regleVignettes(cadre, opt.jTextLargeur, "60", opt.jButtonOK);
    construit(cadre);
    File v = new File(images, "vignettes/v_a.jpg");
    assertEquals(60, ImageIO.read(v).getWidth());
    long tailleBonne = v.length();

    regleVignettes(cadre, opt.jTextCompression, "10", opt.jButtonOK);
    lanceConstruction(cadre);
    repond("Ecraser?", JOptionPane.YES_OPTION);
    attendFinConstruction(cadre);
    assertEquals(40, ImageIO.read(v).getHeight());
    // Quality 10 keeps the 60 by 40 size of the 300 by 200 image but must produce a smaller file
    // than the earlier build.
    assertTrue(v.length() < tailleBonne);
  }

  @Test(timeout = 60000)
  public void vignetteAccentueeUneSeuleFois() throws Exception {
    File images = temp.newFolder("album");
    // gris 100 jusqu'à x = 7, 120 ensuite : accentuée une fois (0.25), la colonne 7 vaut
    // 2 * 100 - 0.25 * (100 + 120 + 100 + 100) = 95 ; deux fois, 86
    BufferedImage marche = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) marche.setRGB(x, y, x < 8 ? 0x646464 : 0x787878);
    File f = new File(images, "marche.png");
    ImageIO.write(marche, "png", f);
    Vignettes vign = new Vignettes();
    assertTrue(vign.creationVignettes(images.getPath(), images.getPath()));
    // Reduces the image at its own 16 by 16 size with sharpening on at 0.25. The pixels are then
    // read back in the flat area, which stays at 100, and at the edge column 7.
    String chemin = vign.reduitImage(f, 16, 16, true, 0.25f, 1.0f);
    BufferedImage v = ImageIO.read(new File(chemin));
    assertEquals(100, v.getRGB(4, 8) & 0xff, 2);
    // The delta of 2 allows for small rounding differences; the value 86 from sharpening twice
    // falls well outside it.
    assertEquals(95, v.getRGB(7, 8) & 0xff, 2);
  }
}
