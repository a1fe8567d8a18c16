package talraLix;

import java.io.File;

/**
 * Page "frame" de l'album : la page d'accueil à gauche, et à droite le cadre "photo" qui s'ouvre
 * sur beginning.htm ; les liens sont relatifs au fichier frame.
 */
public class htmlFrame extends manipulationString {
  private String page;

  public htmlFrame(String dossFrame, String dossAccueil, String dossAccomp) {
    // Both links are relative to the frame file, so the album keeps working when moved as a whole.
    String accueil = cheminRelatif(dossFrame, dossAccueil, File.separator);
    String debut = cheminRelatif(dossFrame, dossAccomp + File.separator + "beginning.htm", File.separator);
    // The left column is 160 pixels wide; the right frame is named "photo", the name that links
    // must target to open in it.
    page = "<HTML><HEAD>\r\n"
         + "<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=windows-1252\">\r\n"
         + "<TITLE>Diaporama</TITLE>\r\n"
         + "</HEAD>\r\n"
         + "<FRAMESET COLS=\"160,*\">\r\n"
         + "  <FRAME SRC=\"" + accueil + "\" NAME=\"accueil\">\r\n"
         + "  <FRAME SRC=\"" + debut + "\" NAME=\"photo\">\r\n"
         + "</FRAMESET>\r\n"
         + "</HTML>\r\n";
  }

  public String getString() {
    return page;
  }
}
