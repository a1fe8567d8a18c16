package talraLix;

import java.io.File;
import java.util.regex.Pattern;

import javax.swing.JTextArea;

/**
 * Outils de manipulation de chaînes pour la construction des pages : remplacement des balises,
 * changement d'extension, liens relatifs et fins de ligne.
 */
public class manipulationString {

  /** Remplace chaque occurrence de balise par valeur ; la recherche reprend après la valeur insérée. */
  public StringBuffer remplace(StringBuffer texte, String balise, String valeur) {
    int pos = texte.indexOf(balise);
    while (pos > -1) {
      texte.replace(pos, pos + balise.length(), valeur);
      // Resuming after the inserted value stops a value that contains balise from being replaced
      // again and again.
      pos = texte.indexOf(balise, pos + valeur.length());
    }
    return texte;
  }

  /** Remplace l'extension du dernier nom du chemin (depuis son dernier '.') ou l'ajoute s'il n'en a pas. */
  public String changeExtension(String nom, String extension) {
    // Example: "a.b/c" gives debutNom 4 and point 1, so ".htm" is appended to give "a.b/c.htm";
    // "x/p.jpg" gives "x/p.htm".
    int debutNom = Math.max(nom.lastIndexOf('/'), nom.lastIndexOf(File.separatorChar)) + 1;
    int point = nom.lastIndexOf('.');
    if (point >= debutNom) return nom.substring(0, point) + extension;
    return nom + extension;
  }

  /**
   * Lien relatif de depart (dossier existant, ou fichier dont on prend le dossier) vers le fichier
   * cible, les deux chemins absolus étant découpés selon separateur.
   */
  public String cheminRelatif(String depart, String cible, String separateur) {
    String[] base = depart.split(Pattern.quote(separateur));
    String[] dest = cible.split(Pattern.quote(separateur));
    // When depart is a file, its own name is not a folder to climb out of.
    int nbBase = new File(depart).isDirectory() ? base.length : base.length - 1;
    // The last part of cible is its file name and is never counted as common. Example with "/" and
    // /a/b an existing folder: target /a/c/d.htm gives commun 2 and "../c/d.htm".
    int commun = 0;
    while (commun < nbBase && commun < dest.length - 1 && base[commun].equals(dest[commun])) commun++;
    StringBuffer lien = new StringBuffer("");
    for (int i = commun; i < nbBase; i++) lien.append("../");
    for (int i = commun; i < dest.length; i++) {
      lien.append(dest[i]);
      if (i < dest.length - 1) lien.append("/");
    }
    return lien.toString();
  }

  /** Réécrit le texte de la zone avec des fins de ligne "\r\n" et renvoie la même zone. */
  public JTextArea replaceCr(JTextArea zone) {
    // The optional \r keeps existing "\r\n" line ends from being doubled.
    zone.setText(zone.getText().replaceAll("\r?\n", "\r\n"));
    return zone;
  }
}
