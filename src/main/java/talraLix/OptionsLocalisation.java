/*
 * Runs a modal dialog that collects where a slideshow's files live: an images folder, an optional
 * frame-structure file, a home page file, a folder of accompanying pages and a thumbnails folder.
 * A caller loads current values with setInit, uses setFrame to show or hide the frame field, shows
 * the dialog, and after it closes reads the getters together with getaSauver and getCancel. Text
 * typed in the fields is copied into the stored strings only when Ok is pressed. Ok also offers to
 * create a missing accompanying or thumbnail folder, and keeps the dialog open while the images
 * folder does not exist. The browse buttons open file choosers, and choosing an images folder
 * fills any empty field with a default path inside it.
 */
package talraLix;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Listens to its own six buttons; actionPerformed tells them apart by comparing the event source,
 * so a button wired here without a matching branch does nothing.
 */
public class OptionsLocalisation extends JDialog implements ActionListener {
    /**
     * Committed paths, separate from the text fields: they change only through setInit or the Ok
     * button, so the getters return what was last accepted, not what is currently typed.
     */
    private String dossAccueil = "", dossFrame = "",
    dossAccomp = "", dossImages = "", dossVignettes = "";
    /**
     * aSauver is set by Ok and cleared by setInit; withFrame picks which defaults the images
     * browse fills in; cancel becomes true only through Annuler.
     */
    private boolean aSauver = false, withFrame = false, cancel = false;
    /**
     * Replaced by a fresh chooser for each browse click and set back to null afterwards, so no
     * chooser state carries over between clicks.
     */
    transient JFileChooser choixDoss = new JFileChooser();
    JPanel jPanelTop = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    JPanel jPanelBouton = new JPanel();
    JButton buttonOk = new JButton();
    JButton buttonQuit = new JButton();
    JPanel jPanelLocalisation = new JPanel();
    TitledBorder titledBorder1;
    JTextField jTextDossAcc = new JTextField();
    JTextField jTextDossAccomp = new JTextField();
    JTextField jTextDossVign = new JTextField();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JButton jButtAcc = new JButton();
    JButton jButtAccomp = new JButton();
    JButton jButtVign = new JButton();
    JPanel jPanel1 = new JPanel();
    JTextField jTextDossIm = new JTextField();
    JButton jButtIm = new JButton();
    JLabel jLabel4 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabelFrame = new JLabel();
    JTextField jTextDossFrame = new JTextField();

    /**
     * enableEvents lets processWindowEvent receive window events. An exception while building is
     * only printed, and pack still runs on whatever was built.
     */
    public OptionsLocalisation(Frame parent) {
        super(parent);
	enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
	    setDefaut();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        pack();
    }
    /**
     * Clears only the text fields and withFrame; the stored path strings and the frame field's
     * visibility stay as they were.
     */
    public void setDefaut() {
	jTextDossFrame.setText("");
	jTextDossAcc.setText("");
	jTextDossAccomp.setText("");
	jTextDossIm.setText("");
	jTextDossVign.setText("");
	withFrame = false;
    }
    /**
     * Fills both the stored strings and the fields, and resets aSauver and cancel, so it should be
     * called before each showing. It sets withFrame but leaves the frame label and field
     * visibility alone; setFrame handles that.
     */
    public void setInit(String dAccueil, String dFrame,
			String dAccomp, String dImages, String dVignettes, boolean wframe) {
	dossAccueil = dAccueil;
	jTextDossAcc.setText(dAccueil);
	dossFrame = dFrame;
	jTextDossFrame.setText(dFrame);
	dossAccomp = dAccomp;
	jTextDossAccomp.setText(dAccomp);
	dossImages = dImages;
	jTextDossIm.setText(dImages);
	dossVignettes = dVignettes;
	jTextDossVign.setText(dVignettes);
	withFrame = wframe;
	aSauver = false;
	cancel = false;
    }
    public void setaSauver(boolean etat) {
	aSauver = etat;
    }
    /**
     * Unlike setInit, this also shows or hides the frame label and field to match the flag.
     */
    public void setFrame(boolean etat) {
	withFrame = etat;
	jTextDossFrame.setVisible(withFrame);
	jLabelFrame.setVisible(withFrame);
    }
    public String getdossFrame() {
	return dossFrame;
    }
    public String getdossAccueil() {
	return dossAccueil;
    }
    public String getdossAccomp() {
	return dossAccomp;
    }
    public String getDossImages() {
	return dossImages;
    }
    public String getDossVignettes() {
	return dossVignettes;
    }
    /**
     * Annuler after a refused Ok leaves this true and the stored paths already updated, so callers
     * should test getCancel as well.
     */
    public boolean getaSauver() {
	return aSauver;
    }
    /**
     * Stays false when the window is closed from its title bar, because processWindowEvent
     * disposes without touching it.
     */
    public boolean getCancel() {
	return cancel;
    }
    /**
     * Asks only when the path does not exist. On yes, File.mkdir creates just the last path
     * element, so nothing is made if a parent is missing, and its result is not checked.
     */
    private void checkPresent(String dossier) {
        File f = new File(dossier);
        if (!f.exists()) {
            int reponse = JOptionPane.showConfirmDialog(null, "Le dossier \n" + dossier +
		"\n n'existe pas !\n Etes-vous d'accord pour le cr\u00e9er ?",
              "dossier introuvable",
              JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
            if (reponse == JOptionPane.YES_OPTION)
                f.mkdir();
        }
    }
    /**
     * Top panel grid: localisation panel in row 1, button panel in row 2. Localisation grid rows:
     * 0 images box, 1–2 frame label and field, 3–4 home page, 5–6 accompanying pages, 7–8
     * thumbnails, with the browse buttons in column 3.
     */
    private void jbInit() throws Exception {
	setTitle("Initialisation d'un diaporama");
	// Being modal, the dialog's setVisible(true) blocks the caller until dispose, which is when
	// the getters become meaningful.
	setModal(true);
        jPanel1.setBackground(Color.gray);
        jPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanel1.setLayout(gridBagLayout1);
        jTextDossIm.setText("");
        jLabel4.setForeground(Color.green);
        jLabel4.setText("Dossier Images Originelles :");
        jLabel2.setToolTipText("");
        jButtIm.setToolTipText("Parcourir ...");
        jButtAcc.setToolTipText("Parcourir ...");
        jButtAccomp.setToolTipText("Parcourir ...");
        jButtVign.setToolTipText("Parcourir ...");
        jLabelFrame.setText("Fichier structure \"frame\" :");
	jTextDossFrame.setToolTipText("");
	getContentPane().add(jPanelTop, null);
        jPanelTop.setPreferredSize(new Dimension(400, 320));
        jPanelTop.setLayout(gridBagLayout4);
        jPanelLocalisation.setLayout(gridBagLayout3);
        jPanelTop.add(jPanelLocalisation,
	  new GridBagConstraints(0, 1, 1, 1, 1.0, 0.6, GridBagConstraints.CENTER,
	       GridBagConstraints.BOTH, new Insets(0, 8, 0, 8), 0, 0));
        jPanelLocalisation.add(jTextDossVign,
	  new GridBagConstraints(0, 8, 3, 1, 1.0, 0.0, GridBagConstraints.SOUTHWEST,
	       GridBagConstraints.HORIZONTAL, new Insets(0, 10, 11, 0), 259, 3));
        jPanelLocalisation.add(jTextDossAccomp,
	  new GridBagConstraints(0, 6, 3, 1, 1.0, 0.0, GridBagConstraints.SOUTHWEST,
	       GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 259, 3));
        jPanelLocalisation.add(jTextDossAcc,
	  new GridBagConstraints(0, 4, 3, 1, 1.0, 0.0, GridBagConstraints.SOUTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 259, 3));
        jPanelLocalisation.add(jLabel3,
	  new GridBagConstraints(0, 7, 3, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST,
                GridBagConstraints.NONE, new Insets(5, 10, 0, 201), 69, 0));
        jPanelLocalisation.add(jButtAcc,
	  new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
	       GridBagConstraints.NONE, new Insets(0, 10, 0, 10), -20, -1));
        jPanelLocalisation.add(jButtAccomp,
	  new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
	       GridBagConstraints.NONE, new Insets(0, 10, 0, 10), -20, -1));
        jPanelLocalisation.add(jButtVign,
	  new GridBagConstraints(3, 8, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
	       GridBagConstraints.NONE, new Insets(0, 10, 0, 10), -20, -1));
        // Grey bordered box spanning all four columns that holds the images label, field and
        // browse button.
        jPanelLocalisation.add(jPanel1,
	  new GridBagConstraints(0, 0, 4, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(19, 10, 2, 10), 345, 0));
        jPanel1.add(jButtIm,
	  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(5, 10, 5, 10), -20, -1));
        jPanel1.add(jTextDossIm,
	  new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 5, 5, 5), 295, 3));
        jPanel1.add(jLabel4,
	  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 5, 0, 0), 35, 0));
        jPanelLocalisation.add(jLabel1,
	  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST,
		GridBagConstraints.NONE, new Insets(4, 10, 1, 4), 40, 0));
        jPanelLocalisation.add(jLabel2,
	  new GridBagConstraints(0, 5, 3, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST,
	       GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 97, 0));
	jPanelLocalisation.add(jLabelFrame,
	  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST,
		GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
	jPanelLocalisation.add(jTextDossFrame,
	  new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0, GridBagConstraints.SOUTHWEST,
		GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0), 0, 3));
        jTextDossAcc.setText("");
        jTextDossAccomp.setText("");
        jTextDossVign.setText("");
        jLabel1.setText("Fichier Page d'Accueil (tableau de vignettes) :");
        jLabel2.setText("Dossier Pages d'accompagnement & commentaires :");
        jLabel3.setText("Dossier Vignettes :");
        // The icon is loaded relative to this class, so ouvrir.gif must be packaged next to it in
        // talraLix.
        ImageIcon imOuvrir = new ImageIcon(
	  OptionsLocalisation.class.getResource("ouvrir.gif"));
	jButtIm.setIcon(imOuvrir);
        jButtAcc.setIcon(imOuvrir);
        jButtAccomp.setIcon(imOuvrir);
        jButtVign.setIcon(imOuvrir);
        // All four browse buttons share this dialog as listener; the icon set above is the same
        // instance on each.
        jButtIm.addActionListener(this);jButtAcc.addActionListener(this);jButtAccomp.addActionListener(this);jButtVign.addActionListener(this);
        titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134)),"Localisation des fichiers");
        jPanelLocalisation.setBorder(titledBorder1);
        jPanelBouton.setLayout(gridBagLayout2);
        // Ok sits in column 0 and Annuler in column 1 of the button panel, both also routed to
        // actionPerformed.
        jPanelTop.add(jPanelBouton,
	  new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
		GridBagConstraints.SOUTH, GridBagConstraints.NONE,
	        new Insets(0, 80, 9, 83), 9, 0));
        jPanelBouton.add(buttonOk, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(5, 20, 5, 20), 30, -7));
        jPanelBouton.add(buttonQuit, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 5, 20), 0, -7));
        buttonOk.setText("Ok");
        buttonOk.addActionListener(this);
        buttonQuit.setText("Annuler");
        buttonQuit.addActionListener(this);
    }
    /**
     * Closing disposes without changing cancel or aSauver. Opening and every reactivation, such as
     * returning from a chooser or message box, put the focus back on the images field. The super
     * call keeps normal window listeners working.
     */
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
            dispose();
        if (e.getID() == WindowEvent.WINDOW_OPENED)
            jTextDossIm.requestFocus();
	if (e.getID() == WindowEvent.WINDOW_ACTIVATED)
	    jTextDossIm.requestFocus();
        super.processWindowEvent(e);
    }
    /**
     * Branches are independent ifs tested against the event source; exactly one matches any given
     * click.
     */
    public void actionPerformed(ActionEvent e) {
        // The stored strings and aSauver are set before the images check, so a refused Ok still
        // updates them. The accompanying and thumbnail checks may each raise a confirm box before
        // the images check runs.
        if (e.getSource() == buttonOk) {
	    cancel = false;
	    aSauver = true;
	    dossFrame = jTextDossFrame.getText();
            dossAccueil = jTextDossAcc.getText();
            dossAccomp = jTextDossAccomp.getText();
	    checkPresent(dossAccomp);
            dossVignettes = jTextDossVign.getText();
	    checkPresent(dossVignettes);
            dossImages = jTextDossIm.getText();
            // The images folder is never created here; if it is missing an error is shown and the
            // dialog stays open for correction.
            File f = new File(dossImages);
            if (!f.exists()) {
                JOptionPane.showMessageDialog(this, "Le dossier \n" +
		        dossImages +
		        "\n n'existe pas !\n V\u00e9rifier.",
                  "dossier introuvable",JOptionPane.ERROR_MESSAGE);
            }
            else
                dispose();
        }
         // Directory-only chooser that starts from the folder currently typed. The empty catch
         // means a bad field value only loses the starting folder.
         if (e.getSource() == jButtIm) {
            choixDoss = new JFileChooser();
            choixDoss.setApproveButtonToolTipText("S\u00e9lectionne le dossier principal qui contient les images du diaporama");
            choixDoss.setDialogTitle("Dossier principal des images");
            choixDoss.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            try {
                File f = new File(jTextDossIm.getText());
                choixDoss.setCurrentDirectory(f);
            }
            catch (Exception ex){}
	    int returnVal = choixDoss.showDialog(this, "Ouvrir");
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                jTextDossIm.setText(choixDoss.getSelectedFile().getAbsolutePath());
                // empty fields default to locations inside the chosen images folder
                if (withFrame) {
			// Example with images folder /x: if withFrame is true, an empty frame field becomes
			// /x/index.html and an empty home field /x/nav.html; if false, an empty home field
			// becomes /x/index.html.
			if (jTextDossFrame.getText().length() == 0)
	                    jTextDossFrame.setText(
				choixDoss.getSelectedFile().getAbsolutePath() + File.separator + "index.html");
			if (jTextDossAcc.getText().length() == 0)
				jTextDossAcc.setText(
				choixDoss.getSelectedFile().getAbsolutePath() + File.separator + "nav.html");
		}
		else {
			if (jTextDossAcc.getText().length() == 0)
				jTextDossAcc.setText(
				choixDoss.getSelectedFile().getAbsolutePath() + File.separator + "index.html");
		}
                // These two defaults apply whatever withFrame is; fields that already hold text
                // are never overwritten.
                if (jTextDossAccomp.getText().length() == 0)
                    jTextDossAccomp.setText(
	                choixDoss.getSelectedFile().getAbsolutePath() + File.separator + "accompagnements");
                if (jTextDossVign.getText().length() == 0)
                    jTextDossVign.setText(
	          choixDoss.getSelectedFile().getAbsolutePath() + File.separator + "vignettes");
            }
            choixDoss = null;
        }
        if (e.getSource() == jButtAcc) {
            // The same filter serves twice: it is shown in the chooser and it later decides
            // whether .htm is appended.
            FiltreFichiers filtre = new FiltreFichiers(
		"Fichiers HTML (*.htm ou *.html)");
            filtre.addExtensions(".htm");
            filtre.addExtensions(".html");
 	    choixDoss = new JFileChooser();
	    choixDoss.setApproveButtonToolTipText("S\u00e9lectionne le fichier de la page d'accueil");
            choixDoss.setDialogTitle("Fichier page d'accueil");
            choixDoss.setFileSelectionMode(JFileChooser.FILES_ONLY);
	    // Reset leaves only the chooser's accept-all filter; setFileFilter then adds the HTML
	    // filter and makes it the selected one.
	    choixDoss.resetChoosableFileFilters();
	    choixDoss.setFileFilter(filtre);
            try {
                // Starts from the current home page path, which the chooser takes as a starting
                // location.
                File f = new File(jTextDossAcc.getText());
                choixDoss.setCurrentDirectory(f);
            }
            catch (Exception ex){}
            int returnVal = choixDoss.showDialog(this, "Selection");
	    String tmp;
            if (returnVal == JFileChooser.APPROVE_OPTION) {
		tmp = choixDoss.getSelectedFile().getAbsolutePath();
		// A chosen name without an .htm or .html ending, in any case, gets .htm appended. For
		// example, "accueil" becomes "accueil.htm", while "page.html" or "PAGE.HTM" is kept as is.
		if (filtre.acceptFile(choixDoss.getSelectedFile()))
			jTextDossAcc.setText(tmp);
		else
                	jTextDossAcc.setText(tmp + ".htm");
            }
            choixDoss = null;
        }
        // Only fills the field; whether the folder exists is checked, with an offer to create it,
        // when Ok is pressed.
        if (e.getSource() == jButtAccomp) {
            choixDoss = new JFileChooser();
            choixDoss.setApproveButtonToolTipText("S\u00e9lectionne le dossier qui contient(dra) pages d'accompagnements & commentaires");
            choixDoss.setDialogTitle("Dossier des pages d'accompagnements et commentaires");
            choixDoss.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	    try {
                File f = new File(jTextDossAccomp.getText());
                choixDoss.setCurrentDirectory(f);
            }
            catch (Exception ex){}
            int returnVal = choixDoss.showDialog(this, "Selection");
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                jTextDossAccomp.setText(choixDoss.getSelectedFile().getAbsolutePath());
            }
            choixDoss = null;
        }
        // Same pattern as the accompanying folder: pick a directory into the field, with the
        // existence check left to Ok.
        if (e.getSource() == jButtVign) {
            choixDoss = new JFileChooser();
            choixDoss.setApproveButtonToolTipText("S\u00e9lectionne le dossier qui contient(dra) les vignettes du diaporama");
            choixDoss.setDialogTitle("Dossier des vignettes");
            choixDoss.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            try {
                File f = new File(jTextDossVign.getText());
                choixDoss.setCurrentDirectory(f);
            }
            catch (Exception ex){}
            int returnVal = choixDoss.showDialog(this, "Selection");
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                jTextDossVign.setText(choixDoss.getSelectedFile().getAbsolutePath());
            }
            choixDoss = null;
        }
        // The stored paths are not refreshed from the fields here, so they keep their values from
        // setInit unless a refused Ok already replaced them.
        if (e.getSource() == buttonQuit) {
	    cancel = true;
            dispose();
        }
    }
}
