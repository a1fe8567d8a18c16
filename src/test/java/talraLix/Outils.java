package talraLix;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Outils des tests : démarrer la fenêtre comme TalraLix.main, trouver les dialogues affichés,
 * y répondre, créer des images.
 */
public abstract class Outils {

  @Rule
  public TemporaryFolder temp = new TemporaryFolder();

  /** Ferme toutes les fenêtres, y compris celles qu'ouvre la suite d'un dialogue fermé. */
  @After
  public void fermeTout() throws Exception {
    // Disposing a modal dialog can let the code after it open another window, so repeat, up to 20
    // rounds of 300 ms; it returns quietly even if windows remain.
    for (int i = 0; i < 20; i++) {
      SwingUtilities.invokeAndWait(() -> {
        for (Window w : Window.getWindows()) w.dispose();
      });
      Thread.sleep(300);
      boolean reste = false;
      for (Window w : Window.getWindows()) reste |= w.isShowing();
      if (!reste) return;
    }
  }

  /** Lance TalraLix.main dans un autre thread (il peut montrer des dialogues modaux) et rend la fenêtre. */
  static Cadre1 demarre(String... args) {
    // main may block on modal dialogs, so it must not run on the test thread.
    new Thread(() -> TalraLix.main(args)).start();
    Cadre1[] cadre = new Cadre1[1];
    attendQue(() -> {
      // Disposed Cadre1 from earlier tests are still listed by getFrames but are not displayable.
      for (Frame f : Frame.getFrames()) if (f instanceof Cadre1 && f.isDisplayable()) cadre[0] = (Cadre1) f;
      return cadre[0] != null;
    });
    return cadre[0];
  }

  /** Démarre sans configuration et ferme l'introduction sans choisir. */
  static Cadre1 demarreSansChoix() {
    Cadre1 cadre = demarre();
    clique("Bienvenue dans talraLix", "Continuer sans choisir");
    attendQue(() -> !cadre.intro1.isShowing());
    return cadre;
  }

  static void attendQue(BooleanSupplier condition) {
    // 15 s, polled every 50 ms, below the test timeouts so the failure message shows.
    long fin = System.currentTimeMillis() + 15000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > fin) fail("condition jamais remplie");
      try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
  }

  /** La fenêtre affichée dont le titre commence par titre. */
  static Window fenetre(String titre) {
    Window[] trouvee = new Window[1];
    attendQue(() -> (trouvee[0] = cherche(titre)) != null);
    return trouvee[0];
  }

  static Window cherche(String titre) {
    for (Window w : Window.getWindows()) {
      // Only dialogs, matched by title prefix; the first one found wins.
      if (w.isShowing() && w instanceof Dialog && ((Dialog) w).getTitle().startsWith(titre)) return w;
    }
    return null;
  }

  static <T extends Component> T composant(Container c, Class<T> type, String texte) {
    for (Component fils : c.getComponents()) {
      // A non-null texte casts to AbstractButton, so give texte only for button types; null takes
      // the first component of the type, depth first.
      if (type.isInstance(fils) && (texte == null || texte.equals(((AbstractButton) fils).getText()))) return type.cast(fils);
      if (fils instanceof Container) {
        T t = composant((Container) fils, type, texte);
        if (t != null) return t;
      }
    }
    return null;
  }

  /** Presse le bouton de texte bouton dans la fenêtre titre. */
  static void clique(String titre, String bouton) {
    AbstractButton b = composant(fenetre(titre), AbstractButton.class, bouton);
    // invokeLater, because the click may open a modal dialog that would block an invokeAndWait.
    SwingUtilities.invokeLater(b::doClick);
  }

  static void clique(AbstractButton b) {
    SwingUtilities.invokeLater(b::doClick);
  }

  /** Répond valeur (JOptionPane.YES_OPTION...) au message de titre titre. */
  static void repond(String titre, int valeur) {
    JOptionPane pane = composant(fenetre(titre), JOptionPane.class, null);
    // Setting the value closes the dialog as if that button were pressed.
    SwingUtilities.invokeLater(() -> pane.setValue(valeur));
    // Waiting here keeps a following question with the same title from finding this pane again.
    attendQue(() -> !pane.isShowing());
  }

  /** Une touche relâchée dans la zone de saisie, remise à ses écouteurs. */
  static void relache(javax.swing.JComponent zone) {
    KeyEvent ev = new KeyEvent(zone, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_E, 'e');
    // Listeners are called directly on the calling thread, bypassing the event queue.
    for (KeyListener l : zone.getKeyListeners()) l.keyReleased(ev);
  }

  /** Choisit f dans le sélecteur de fichiers de titre titre. */
  static void choisit(String titre, File f) {
    JFileChooser choix = composant(fenetre(titre), JFileChooser.class, null);
    SwingUtilities.invokeLater(() -> {
      choix.setSelectedFile(f);
      // Acts as the approve button, closing the chooser with f.
      choix.approveSelection();
    });
  }

  static File image(File dossier, String nom, int largeur, int hauteur) throws Exception {
    BufferedImage bi = new BufferedImage(largeur, hauteur, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = bi.createGraphics();
    for (int x = 0; x < largeur; x += 4) {
      // Stripes 4 px wide so the image is not uniform; each channel stays in 0..255, e.g. x = 4
      // gives (148, 108, 52).
      g.setColor(new Color((x * 37) % 256, (x * 91) % 256, (x * 13) % 256));
      g.fillRect(x, 0, 4, hauteur);
    }
    File f = new File(dossier, nom);
    // The format comes from the extension, "a.jpg" gives "jpg"; write returns false when no writer
    // exists for it.
    assertTrue(ImageIO.write(bi, nom.substring(nom.lastIndexOf('.') + 1), f));
    return f;
  }

  static String lit(File f) throws Exception {
    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
  }

  /**
   * Fichier > Nouveau (ou Nouveau (frame)) jusqu'au bout : Localisation remplie et Ok (création
   * des dossiers acceptée), Tri Images Tout et OK, note d'avant construction.
   */
  static void nouvelAlbum(Cadre1 cadre, File images, boolean frame) {
    clique(frame ? cadre.jMenuFichierNouveauFrame : cadre.jMenuFichierNouveau);
    fenetre("Initialisation d'un diaporama");
    OptionsLocalisation loc = cadre.optLoc1;
    SwingUtilities.invokeLater(() -> {
      loc.jTextDossIm.setText(images.getPath());
      loc.jTextDossFrame.setText(new File(images, "index.html").getPath());
      // In frame mode index.html is the frame page and nav.html the home page.
      loc.jTextDossAcc.setText(new File(images, frame ? "nav.html" : "index.html").getPath());
      loc.jTextDossAccomp.setText(new File(images, "accompagnements").getPath());
      loc.jTextDossVign.setText(new File(images, "vignettes").getPath());
      loc.buttonOk.doClick();
    });
    // The missing-folder question comes twice; both are accepted.
    repond("dossier introuvable", JOptionPane.YES_OPTION);
    repond("dossier introuvable", JOptionPane.YES_OPTION);
    fenetre("Tri des images");
    clique(cadre.optTri1.jButtTout);
    // Tout moves every image out of the available list.
    attendQue(() -> cadre.optTri1.jListDispo.getModel().getSize() == 0);
    clique(cadre.optTri1.jButtonOK);
    clique("Avant la construction", "OK");
    // The comment list fills in the background; then wait for the workers to end.
    attendQue(() -> cadre.jComboBoxComment.getItemCount() == cadre.listImages.size());
    attendQue(() -> !travailEnCours());
  }

  /** Vrai tant qu'un SwingWorker de talraLix tourne (liste des commentaires, aperçus...). */
  static boolean travailEnCours() {
    for (StackTraceElement[] pile : Thread.getAllStackTraces().values()) {
      // Found by class name on every thread's stack.
      for (StackTraceElement e : pile) if (e.getClassName().startsWith("talraLix.SwingWorker")) return true;
    }
    return false;
  }

  /** Construire (bouton de la barre d'outils), sans attendre la fin. */
  static void lanceConstruction(Cadre1 cadre) {
    // Clears a "Terminé !" left by an earlier build, which would make constructionFinie true at
    // once.
    cadre.dlgProgress.setTitle("");
    clique(cadre.jButtonConstruire);
  }

  /** Vrai quand la construction lancée est terminée (titre "Terminé !" et fenêtre d'avancement cachée). */
  static boolean constructionFinie(Cadre1 cadre) {
    return "Terminé !".equals(cadre.dlgProgress.getTitle()) && !cadre.dlgProgress.isVisible();
  }

  static void attendFinConstruction(Cadre1 cadre) {
    attendQue(() -> constructionFinie(cadre));
  }

  static void construit(Cadre1 cadre) {
    lanceConstruction(cadre);
    attendFinConstruction(cadre);
  }
}
