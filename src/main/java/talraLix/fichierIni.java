package talraLix;

import java.awt.Component;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

/**
 * Import et export du code HTML de l'onglet choisi depuis ou vers un fichier .htm / .html.
 */
public class fichierIni {
  private Component parent;
  private JFileChooser choixFichier = new JFileChooser();
  /**
   * Empty until a file is chosen; a cancelled dialog leaves the previous name.
   */
  private String fName = "";

  public fichierIni(Component parent, boolean importer, String pathFichier, File dossAccueil, JTabbedPane onglets) {
    this.parent = parent;
    FiltreFichiers filtre = new FiltreFichiers("Fichiers HTML (*.htm ou *.html)");
    filtre.addExtensions(".htm");
    filtre.addExtensions(".html");
    choixFichier.setFileFilter(filtre);
    choixFichier.setFileSelectionMode(JFileChooser.FILES_ONLY);
    // getSelectedIndex is -1 when no tab is selected, and getTitleAt then throws, so the pane must
    // have a selected tab.
    String onglet = onglets.getTitleAt(onglets.getSelectedIndex());
    if (importer) choixFichier.setDialogTitle("Import du code HTML de l'onglet " + onglet);
    else choixFichier.setDialogTitle("Export du code HTML de l'onglet " + onglet);
    // le dossier du fichier de configuration, sinon celui de la page d'accueil
    if (pathFichier != null && pathFichier.length() > 0) choixFichier.setCurrentDirectory(new File(pathFichier).getParentFile());
    else if (dossAccueil != null) choixFichier.setCurrentDirectory(dossAccueil.getParentFile());
  }

  /** Renvoie tout le texte du fichier choisi, ou "" si annulation ou erreur de lecture. */
  public String Import() {
    if (choixFichier.showDialog(parent, "Importer") != JFileChooser.APPROVE_OPTION) return "";
    File f = choixFichier.getSelectedFile();
    // The name is set before reading, so getFName gives it even when reading then fails.
    fName = f.getName();
    try {
      // FileReader and FileWriter both use the platform default charset, so import and export
      // agree on the encoding.
      FileReader in = new FileReader(f);
      StringBuffer s = new StringBuffer("");
      char[] tampon = new char[4096];
      // read returns -1 only at end of file; each chunk appends just the n characters it read.
      int n;
      while ((n = in.read(tampon)) > -1) s.append(tampon, 0, n);
      in.close();
      return s.toString();
    }
    catch (Exception ex) {
      System.out.println(ex.toString());
      JOptionPane.showMessageDialog(parent, "La lecture du fichier \n" + f + "\na échoué !", "Erreur d'import", JOptionPane.ERROR_MESSAGE);
      return "";
    }
  }

  /** Ecrit code dans le fichier choisi ; false si annulation ou erreur d'écriture. */
  public boolean Export(String code) {
    if (choixFichier.showDialog(parent, "Exporter") != JFileChooser.APPROVE_OPTION) return false;
    File f = choixFichier.getSelectedFile();
    fName = f.getName();
    try {
      // An existing file is overwritten without confirmation.
      FileWriter out = new FileWriter(f);
      out.write(code);
      out.close();
      return true;
    }
    catch (Exception ex) {
      System.out.println(ex.toString());
      JOptionPane.showMessageDialog(parent, "L'écriture du fichier \n" + f + "\na échoué !", "Erreur d'export", JOptionPane.ERROR_MESSAGE);
      return false;
    }
  }

  /** Nom du fichier choisi, pour la barre d'état. */
  public String getFName() {
    return fName;
  }
}
