/*
 * Unit tests of manipulationString: replacing every occurrence of a substring, changing or adding
 * an extension, and building a relative path between two paths.
 */
package talraLix;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class manipulationStringTest {

  private final manipulationString m = new manipulationString();

  @Test
  public void remplacementExtensionsEtCheminsRelatifs() throws Exception {
    // && becomes two entities, and the inserted &amp; is not replaced again.
    assertEquals("a &amp; b &amp;&amp;", m.remplace(new StringBuffer("a & b &&"), "&", "&amp;").toString());

    assertEquals("photo.jpg", m.changeExtension("photo.png", ".jpg"));
    assertEquals("photo", m.changeExtension("photo.png", ""));
    assertEquals("/a/album.dwc", m.changeExtension("/a/album", ".dwc"));
    assertEquals("/a/album.dwc", m.changeExtension("/a/album.dwc", ".dwc"));
    // A dot in a folder name is not taken as an extension.
    assertEquals("/a.b/album.dwc", m.changeExtension("/a.b/album", ".dwc"));

    String s = File.separator;
    assertEquals("vignettes/v_a.jpg", m.cheminRelatif(s + "album" + s + "index.html", s + "album" + s + "vignettes" + s + "v_a.jpg", s));
    // nanoTime keeps the folder name unique. The folder is created because the cases below use it
    // as the base path itself.
    File accomp = new File(System.getProperty("java.io.tmpdir"), "album" + System.nanoTime() + s + "accompagnements");
    accomp.mkdirs();
    String album = accomp.getParent();
    assertEquals("b.htm", m.cheminRelatif(accomp.getPath(), accomp.getPath() + s + "b.htm", s));
    // Expected results use / whatever File.separator is.
    assertEquals("../index.html", m.cheminRelatif(accomp.getPath(), album + s + "index.html", s));
    assertEquals("../a.jpg", m.cheminRelatif(accomp.getPath(), album + s + "a.jpg", s));
    accomp.delete();
    new File(album).delete();
  }
}
