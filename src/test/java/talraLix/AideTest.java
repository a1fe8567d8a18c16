/*
 * Checks both Help menu items. The help dialog's document must come to contain three placeholder
 * tags, and the About box must show version 1.5 and close when OK is pressed.
 */
package talraLix;

import static org.junit.Assert.assertTrue;

import javax.swing.JLabel;

import org.junit.Test;

public class AideTest extends Outils {

  @Test(timeout = 60000)
  public void aideMontreLaListeDesBalises() {
    Cadre1 cadre = demarreSansChoix();
    clique(cadre.jMenuAideAide);
    DialogAide aide = (DialogAide) fenetre("Aide de talraLix");
    // The condition is retried because the page text may not be loaded yet. An exception from
    // getText counts as "not ready" instead of failing the test.
    attendQue(() -> {
      try {
        String texte = aide.jEditorAide.getDocument().getText(0, aide.jEditorAide.getDocument().getLength());
        return texte.contains("<_url-prev>") && texte.contains("<_commentaire>") && texte.contains("<_tableauVignette>");
      } catch (Exception e) {
        return false;
      }
    });
  }

  @Test(timeout = 60000)
  public void aProposDonneLaVersion() {
    Cadre1 cadre = demarreSansChoix();
    clique(cadre.jMenuAideApropos);
    AboutBox apropos = (AboutBox) fenetre("A propos");
    assertTrue(composant(apropos, JLabel.class, null).getText().contains("talraLix</b> version 1.5"));
    clique("A propos", "OK");
    attendQue(() -> !apropos.isShowing());
  }
}
