package talraLix;

import java.io.File;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.swing.filechooser.FileFilter;

/**
 * Filtre de fichiers par terminaison (".dwc", ".jpg"...), sans tenir compte de la casse.
 */
public class FiltreFichiers extends FileFilter {
  private String description;
  private ArrayList extensions = new ArrayList(); // terminaisons acceptées, en minuscules

  public FiltreFichiers(String description) {
    this.description = description;
  }

  /** Ajoute une terminaison acceptée. */
  public void addExtensions(String extension) {
    // Extensions are stored in lower case to match the lower-cased name in acceptFile; pass the
    // dot, because "jpg" alone would also accept "xjpg".
    extensions.add(extension.toLowerCase());
  }

  /** Vrai pour un fichier (pas un dossier) dont le nom finit par une des terminaisons. */
  public boolean acceptFile(File f) {
    if (f.isDirectory()) return false;
    String nom = f.getName().toLowerCase();
    // With no extension added, every file is refused.
    ListIterator i = extensions.listIterator();
    while (i.hasNext()) {
      if (nom.endsWith((String)i.next())) return true;
    }
    return false;
  }

  /** Pour le sélecteur : les dossiers, pour s'y déplacer, et les fichiers acceptés. */
  public boolean accept(File f) {
    return f.isDirectory() || acceptFile(f);
  }

  public String getDescription() {
    return description;
  }
}
