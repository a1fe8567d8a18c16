package talraLix;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Démarrage de talraLix : java -jar talraLix.jar [config.dwc]
 */
public class TalraLix {

  public static void main(String[] args) {
    Cadre1 frame = new Cadre1();
    // une configuration nommée est chargée avant l'affichage, et l'introduction n'est pas montrée
    frame.setOption(args.length > 0 ? args[0] : "");
    // centre la fenêtre sur l'écran
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    // Example: a 1280 x 1024 screen and an 800 x 600 frame give the location (240, 212).
    frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);
  }
}
