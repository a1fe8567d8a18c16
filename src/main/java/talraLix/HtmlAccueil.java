package talraLix;

import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.util.Date;

/**
 * Builds the home page: one thumbnail table, cell by cell, then inserted into a page template.
 */
public class HtmlAccueil extends manipulationString {

  private StringBuffer tableau, page, cell;
  private int nImage=0; // nombre d'image total

    public HtmlAccueil(StringBuffer tableHtml, String rowHtml) {

    //les lignes suivantes vont construire le header du tableau html
    tableau= new StringBuffer(tableHtml.toString() + "\r\n"); //balise de depart
    // The constructor opens the table and its first row; rows are closed only by newRowHtml and
    // terminateHtml.
    tableau.append(rowHtml+ "\r\n");
    page=null;
    }

  //On va incrémenter cellHtml de toutes les données concernant fimage, il ne reste
  //plus qu'à rajouter cellHtml dans le tableau
  public void newCellHtml(File fimage, String cellHtml, String rowHtml, File dossAccueil, File dossVignette, File dossAccomp, int nbCol) {
  cell= new StringBuffer(cellHtml);
   // Thumbnails are expected as "v_" plus the image name with a .jpg extension, for example
   // photo.png gives v_photo.jpg.
   String url=cheminRelatif(dossAccueil.getAbsolutePath(),dossVignette.getAbsolutePath()+File.separator+"v_"+fimage.getName(),File.separator);
   url=changeExtension( url,".jpg");
   cell= remplace(cell,"<_url-vignette>", url);
   String accompName=changeExtension(dossAccomp.getAbsolutePath()+File.separator+fimage.getName(), ".htm");
   cell= remplace(cell,"<_url-image>", cheminRelatif(dossAccueil.getAbsolutePath(), accompName, File.separator));
   cell= remplace(cell,"<_nom-image-complet>", fimage.getName());
   cell= remplace(cell,"<_nom-image>",changeExtension(fimage.getName(),"") );
   cell= remplace(cell,"<_taille-fichier>", String.valueOf(fimage.length()/1024));
   Date derniereModif= new Date(fimage.lastModified());
   cell= remplace(cell,"<_date-image>", String.valueOf(derniereModif));

  //on ne lit largeur et hauteur de l'image que si la cellule les affiche
  if ((cellHtml.indexOf("<_largeur-image>")>-1)||(cellHtml.indexOf("<_hauteur-image>")>-1)) {
  try {
  Image im = Toolkit.getDefaultToolkit().getImage(fimage.getAbsolutePath());
    MediaTracker tracker= new MediaTracker(new Label ());

    tracker.addImage (im,0);
    tracker.waitForID (0);
    //on remplace dans le code, les valeurs
    cell = remplace(cell, "<_hauteur-image>", String.valueOf(im.getHeight(null)));
    cell = remplace(cell, "<_largeur-image>", String.valueOf(im.getWidth(null)));
    }

  catch (Exception ex) {
    ex.printStackTrace();
    System.out.println("impossible de lire la taille des images");
   }
  }

  //Evacuation de cell dans le tableau
  tableau.append(cell.toString());

  //compteur d'images du tableau
  nImage++;

  // A new row is opened after every nbCol cells; for example with nbCol 3 after cells 3, 6, 9. A
  // zero nbCol throws ArithmeticException. When the count is an exact multiple, terminateHtml
  // closes a row that has no cells.
  if ((nImage% nbCol)==0) {
    //creation d'une nouvelle ligne au tableau
    newRowHtml(rowHtml);
  }

   //remise a zero de la cellule
 cell=null;

  }

  public void newRowHtml(String rowHtml) {
    tableau.append("  </TR>\r\n\r\n"+ rowHtml + "\r\n");
  }

  /**
   * Must be called once after the last cell, since each call appends another closing tag.
   */
  public void terminateHtml(String pageHtml, String titre) {
    //on ajoute la balise de fin :
    tableau.append("  </TR>\r\n</TABLE>\r\n\r\n");

    page=new StringBuffer(pageHtml);
    page= remplace(page,"<_tableauVignette>",tableau.toString());
    //remplacement du titre !
    page = remplace(page, "<_titre>", titre);
  }

 /**
  * Throws NullPointerException if terminateHtml has not been called yet.
  */
 public String getPageHtml() {
    return page.toString();
  }

}
