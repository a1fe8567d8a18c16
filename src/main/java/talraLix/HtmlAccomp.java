package talraLix;

import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * Builds the companion page of each image from a template whose "<_...>" markers are replaced. The
 * fields fDebut and fFin are set by newDebutHtml and newFinHtml, so both must run before
 * newAccompHtml reaches the first or last image.
 */
public class HtmlAccomp extends manipulationString  {

  private int reponse;
   private StringBuffer page;
   private File fDebut, fFin; //fDebut et fFin correspondent aux liens "début" et "fin"
   //dAccomp est le dossier ou sont ranges les fichiers htm d'accompagnement de chaque image.
   private File dAccomp;
   /**
    * Overwrite choice shared by every page of one run: 0 means not asked yet, ECRASER overwrites,
    * GARDER keeps existing pages. It is reset only by creationHtmlAccomp.
    */
   private int overwrite;
   private int ECRASER = 1, GARDER = 2, overwriteComment;


 //lance la creation des pages d'accompagnement.
   public boolean creationHtmlAccomp(File dossAccomp) {
     dAccomp=dossAccomp;
     page=null;
     // Resetting to 0 here makes the overwrite question be asked again, once per run.
     overwrite=0;
     if (dAccomp.exists()==false) {
       reponse = JOptionPane.showConfirmDialog(null,
            "Le dossier \n" + dAccomp.getAbsolutePath() +
            "\n n'existe pas !\n Etes-vous d'accord pour le créer ?",
            "Fichier introuvable",
         JOptionPane.YES_NO_OPTION,
         JOptionPane.INFORMATION_MESSAGE);
        if (reponse == JOptionPane.YES_OPTION) {
          // The mkdir result is not checked, so true is returned even if the folder could not be
          // created.
          dAccomp.mkdir();
          return true;
        }
        else return false;
   }
   else return true;
  }

  /**
   * Returns the path of the written page, or "" when an existing page is kept or the write
   * fails. The index must be the position of fimage in listedesImages, because the previous and
   * next links are taken from the neighbours at index-1 and index+1.
   */
  public String newAccompHtml(File fimage, ArrayList listedesImages,
  int index, String pageAccompHtml, File dossAccueil, String titre) {

  //Creation de la page d'accompagnement dediee a  une image
    page= new StringBuffer(pageAccompHtml);

    //creation du nom de la page d'accompagnement :
    String filename= changeExtension(dAccomp.getAbsolutePath()+File.separator+fimage.getName(),".htm");
    boolean AccompOK=true;
    if (new File(filename).exists()) {
      // The first existing page found asks the question, and the answer then applies to every
      // later page, including beginning.htm and end.htm.
      if (overwrite==0) {
        reponse = JOptionPane.showConfirmDialog(null,
            "Certaines pages d'accompagnement existent déjà !\n (ex : " + filename +
            ")\nVoulez-vous les écraser ?",
            "Ecraser?", JOptionPane.YES_NO_OPTION,
         JOptionPane.QUESTION_MESSAGE);
        if (reponse == JOptionPane.YES_OPTION) { overwrite=ECRASER; } //le fichier est écrasé
        else {overwrite=GARDER;}
      }
      if (overwrite==GARDER) {AccompOK=false;}
    }

    if (AccompOK==true) {
      System.out.print("Création page d'accompagnement " + filename + "... \r\n");

    //longue serie de remplacements à faire dans le code html :

    //1-g :cas d'une image quelconque
    if (index>0) {
      File fprev=(File) listedesImages.get(index-1);
      String prevname=changeExtension(dAccomp.getAbsolutePath()+File.separator+fprev.getName(),".htm");
      page=remplace(page, "<_url-prev>", cheminRelatif(dAccomp.getAbsolutePath(),prevname,File.separator));
    }
    else {
      //2-g : cas de la premiere image
      page=remplace(page, "<_url-prev>", cheminRelatif(dAccomp.getAbsolutePath(),fDebut.getAbsolutePath(),File.separator));
    }

    //1-d : cas d'une image quelconque
    if (index<listedesImages.size()-1) {
      File fnext=(File) listedesImages.get(index+1);
      String nextname=changeExtension(dAccomp.getAbsolutePath()+File.separator+fnext.getName(),".htm");
      page=remplace(page, "<_url-next>",cheminRelatif(dAccomp.getAbsolutePath(),nextname,File.separator));
    }
    else {
      //2-d cas de la derniere image
      page=remplace(page, "<_url-next>", cheminRelatif(dAccomp.getAbsolutePath(),fFin.getAbsolutePath(),File.separator));
    }

    page=remplace(page, "<_url-home>", cheminRelatif(dAccomp.getAbsolutePath(),dossAccueil.getAbsolutePath(),File.separator) );
    page=remplace(page, "<_url-image>", cheminRelatif(dAccomp.getAbsolutePath(),fimage.getAbsolutePath(),File.separator));
    page=remplace(page, "<_nom-image-complet>",fimage.getName());

    page=remplace(page, "<_nom-image>", changeExtension(fimage.getName(),"")) ;
    // Size in whole kilobytes rounded down, so a 1500-byte file shows 1.
    page=remplace(page, "<_taille-fichier>",String.valueOf(fimage.length()/1024));
    Date derniereModif= new Date(fimage.lastModified());
    page=remplace(page, "<_date-image>", String.valueOf(derniereModif));
    // The comment is read from dAccomp under the image name with a .txt extension; it is "" when
    // no such file exists.
    String comment=litComment(fimage.getName(),dAccomp);
    // Only the comment gets the critical-character escaping, so the HTML of the template itself is
    // not escaped.
    comment=toHtmlCar(comment,true,false);
    page = remplace(page, "<_commentaire>",  comment);

    // remplacement du titre du site
    page=remplace (page, "<_titre>", titre);

    //on ne lit largeur et hauteur de l'image que si la page les affiche
    if ((pageAccompHtml.indexOf("<_largeur-image>")>-1)||(pageAccompHtml.indexOf("<_hauteur-image>")>-1)) {
      try {
      Image im = Toolkit.getDefaultToolkit().getImage(fimage.getAbsolutePath());

        // On attend le chargement complet de l'image avec un MediaTracker :
        MediaTracker tracker= new MediaTracker(new Label ());
        tracker.addImage (im,0);
        // Waits until the image is fully loaded; before that, getWidth and getHeight may return
        // -1.
        tracker.waitForID (0);

        //on remplace dans le code, les valeurs
        page = remplace(page, "<_hauteur-image>", String.valueOf(im.getHeight(null)));
        // On failure the size markers stay in the page as they are.
        page = remplace(page, "<_largeur-image>", String.valueOf(im.getWidth(null)));
      }

      catch (Exception ex) {
        ex.printStackTrace();
        System.out.println("impossible de lire la taille des images");
      }
    }

    // On remplace les caracteres et on enregistre la page
     try {
       FileWriter lu=new FileWriter (filename);
       BufferedWriter out=new BufferedWriter(lu);
       // Accents are converted after all markers are filled, so the inserted names and comments
       // are converted too; an accent already turned into an entity in the comment is not touched
       // again.
       try { out.write(toHtmlCar(page.toString(),false,true)); }
       finally { out.close (); }
       System.out.print("page d'accompagnement " + filename + " enregistrée \r\n"); //debug
     }
     catch (Exception ex) {
        ex.printStackTrace();
        return "";
     }

     return filename;
   }

   return "";
  } //fin methode newAccompHtml

  //creation de la premiere page : titre, crédits, mode d'emploi...

  public void newDebutHtml(ArrayList listedesImages, String Html, File dossAccueil, String titre) {

    page=new StringBuffer(Html);
    // Sets fDebut even when an existing page is kept, so the image pages can still link to it.
    fDebut=new File(dAccomp.getAbsolutePath()+File.separator+"beginning.htm");
    boolean DebutOK=true;
  //On fixe  le remplacement des proprietes HTML par les proprietes réelles
      if (fDebut.exists()) {
    if (overwrite==0) {
      reponse = JOptionPane.showConfirmDialog(null,
          "Certaines pages d'accompagnement existent déjà !\n (ex : " + fDebut.getAbsolutePath() +
          ")\nVoulez-vous les écraser ?",
          "Ecraser?", JOptionPane.YES_NO_OPTION,
       JOptionPane.QUESTION_MESSAGE);
      if (reponse == JOptionPane.YES_OPTION) { overwrite=ECRASER; } //le fichier est écrasé
      else {overwrite=GARDER;}
    }
    if (overwrite==GARDER) {DebutOK=false;}
      }

      if (DebutOK==true) {

    System.out.print("Création page de debut... \r\n"); //debug
    // Throws if listedesImages is empty.
    File fnext=(File) listedesImages.get(0);
    String nextname=changeExtension(dAccomp.getAbsolutePath()+File.separator+fnext.getName(),".htm");
    page=remplace(page, "<_url-next>", cheminRelatif(dAccomp.getAbsolutePath(),nextname,File.separator));
    page=remplace(page, "<_url-home>", cheminRelatif(dAccomp.getAbsolutePath(),dossAccueil.getAbsolutePath(),File.separator));
    page=remplace(page, "<_titre>", titre);

    // On écrit le(s) fichiers(s)
     try {
       FileWriter lu=new FileWriter (fDebut);
       BufferedWriter out=new BufferedWriter(lu);

       try { out.write(toHtmlCar(page.toString(),false,true)); }
       finally { out.close (); }
       System.out.print("page d'accompagnement " + fDebut.getName() + " enregistrée \r\n"); //debug
     }
     catch (Exception ex) {
        ex.printStackTrace();
     }

    } //fin du "if DebutOK==true"
  } //fin methode newDebutHtml

  //creation de la derniere page d'accompagnement

    public void newFinHtml(ArrayList listedesImages, String Html, File dossAccueil, String titre) {

      page=new StringBuffer(Html);
      // Sets fFin even when an existing page is kept, so the image pages can still link to it.
      fFin=new File(dAccomp.getAbsolutePath()+File.separator+"end.htm");
      boolean FinOK=true;
    //On fixe  le remplacement des proprietes HTML par les proprietes réelles
      if (fFin.exists()) {
        if (overwrite==0) {
        reponse = JOptionPane.showConfirmDialog(null,
            "Certaines pages d'accompagnement existent déjà !\n (ex : " + fFin.getAbsolutePath() +
            ")\nVoulez-vous les écraser ?",
            "Ecraser?", JOptionPane.YES_NO_OPTION,
         JOptionPane.QUESTION_MESSAGE);
        if (reponse == JOptionPane.YES_OPTION) { overwrite=ECRASER; } //le fichier est écrasé
        else {overwrite=GARDER;}
      }
      if (overwrite==GARDER) {FinOK=false;}
    }
      if (FinOK==true) {
    System.out.print("Création page de fin... \r\n"); //debug
      // Throws if listedesImages is empty.
      File fprev=(File) listedesImages.get(listedesImages.size()-1);
      String prevName=changeExtension(dAccomp.getAbsolutePath()+File.separator+fprev.getName(),".htm");
      page=remplace(page, "<_url-prev>", cheminRelatif(dAccomp.getAbsolutePath(),prevName,File.separator));
      page=remplace(page, "<_url-home>", cheminRelatif(dAccomp.getAbsolutePath(),dossAccueil.getAbsolutePath(),File.separator));
      page=remplace(page, "<_titre>", titre);

    // On écrit le(s) fichiers(s)
     try {
       FileWriter lu=new FileWriter (fFin);
       BufferedWriter out=new BufferedWriter(lu);

       try { out.write(toHtmlCar(page.toString(),false,true)); }
       finally { out.close (); }
       System.out.print("page d'accompagnement " + fFin.getName() + " enregistrée \r\n"); //debug
     }
     catch (Exception ex) {
        ex.printStackTrace();
     }

    } //fin du "if FinOK==true"
    } //methode newFinHtml


  //lecture des commentaires
  //dossier définit le chemin et imageName le nom de l'image avec l'extension
  public String litComment(String imageName, File dossierAccomp) {
    // Only the name of fc is used, to build the .txt path that sits next to the companion pages.
    File fc=new File(dossierAccomp.getPath()+File.separator+imageName);
    File fc2=new File(dossierAccomp.getPath()+File.separator+changeExtension(fc.getName(),".txt"));

    try {
       FileReader lu=new FileReader (fc2);
       BufferedReader in=new BufferedReader(lu);
       StringBuffer s= new StringBuffer("");

       String contenu="";
       try {
       while (contenu!=null) {
           contenu=in.readLine();
           if (contenu!=null) {
            s.append(contenu);
            // Each line ends with "\r\n", as ecritComment writes it and as toHtmlCar expects it
            // for the <BR> replacement.
            s.append("\r\n");
        }
      }
       } finally { in.close(); }
       contenu=s.toString();

       return contenu;
     }
     catch (Exception ex) {
     System.out.print(fc2 + " introuvable !\r\n");
      // A missing or unreadable file gives an empty comment rather than an error.
      return "";
     }

  }

 // ecriture des commentaires
 //ecrit le commentaire dans le fichier image.txt en utilisant les mêmes conventions que dans litComment
 public String ecritComment(String commentaire, String imageName, File dossierAccomp) {

    File fc=new File(dossierAccomp.getPath()+File.separator+imageName);
    File fc2=new File(dossierAccomp.getPath()+File.separator+changeExtension(fc.getName(),".txt"));
    boolean commentOK=true;
    if (fc2.exists()) {
       reponse = JOptionPane.showConfirmDialog(null,
           "Le fichier texte\n" + fc2 + "\nassocié à cette image existe déjà !\nVoulez-vous l'écraser ?",
          "Ecraser?", JOptionPane.YES_NO_OPTION,
       JOptionPane.QUESTION_MESSAGE);
        if (reponse == JOptionPane.NO_OPTION) {commentOK=false;}
    }
    // The answer to the question is overridden here, so the text file is always written.
    commentOK=true; //le fichier est écrit quelle que soit la réponse
    if (commentOK==true) {
    try {
       FileWriter lu=new FileWriter (fc2);
       BufferedWriter out=new BufferedWriter(lu);

       try { out.write(commentaire); }
       finally { out.close(); }

       System.out.print("Ecriture " + fc2 + " OK.\r\n"); //debug
       return fc2.getName();
     }
     catch (Exception ex) {
        System.out.print("Echec écriture" + fc2 + "!\r\n"); //debug
        return "";
     }
     }
    else {return "";}

  }

//remplacement des caracteres spéciaux par les equivalents html
//note: toHtmlCar peut transformer &eacute; en &amp;eacute;

  public String toHtmlCar (String texte, boolean carCritiques, boolean carFrancais) {
    StringBuffer sb= new StringBuffer(texte);

    if (carCritiques) { //les caractères à ne pas écrire tels quels en html, sinon ils ne s'afficheront pas

    // The & must be replaced first, otherwise the & of every entity added afterwards would itself
    // be escaped again.
    sb= remplace(sb,"&","&amp;");
    sb= remplace(sb,"\"","&quot;");

    //autre remplacement de caracteres, mais facultatif :
    sb= remplace(sb," ","&nbsp;");
    sb= remplace(sb,"<","&lt;");
    sb= remplace(sb,">","&gt;");

    // This runs after < and > are escaped, so the <BR> it adds stays a real tag.
    sb=remplace(sb,"\r\n","<BR>\r\n");
    }

    if (carFrancais) { //les caracteres accentues les plus frequents
    sb= remplace(sb,"é","&eacute;");
    sb= remplace(sb,"à","&agrave;");
    sb= remplace(sb,"â","&acirc;");
    sb= remplace(sb,"ç","&ccedil;");
    sb= remplace(sb,"é","&eacute;");
    sb= remplace(sb,"è","&egrave;");
    sb= remplace(sb,"ê","&ecirc;");
    sb= remplace(sb,"ë","&euml;");
    sb= remplace(sb,"î","&icirc;");
    sb= remplace(sb,"ï","&iuml;");
    sb= remplace(sb,"ñ","&ntilde;");
    sb= remplace(sb,"ô","&ocirc;");
    sb= remplace(sb,"ö","&ouml;");
    sb= remplace(sb,"ù","&ugrave;");
    sb= remplace(sb,"û","&ucirc;");
    sb= remplace(sb,"ü","&uuml;");
    }

    return sb.toString();
  }

} //fin class HtmlAccomp
