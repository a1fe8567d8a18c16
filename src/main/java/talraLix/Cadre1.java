package talraLix;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.InvalidClassException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.ListIterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Fenêtre principale de talraLix, générateur d'albums photos en HTML :
 * tri des images, réduction en vignettes et construction des pages.
 */
public class Cadre1 extends JFrame implements Serializable
{ 	// CADRE PRINCIPAL !!
	/**
	 * Written as the first object of every .dwc file, shown in the window title and in the default
	 * home page footer, and quoted beside the file's own version when a config cannot be read
	 * back.
	 */
	private String version = "1.5";
	/**
	 * Set after a successful save (with its .dwc extension) or when a file is picked in the open
	 * chooser, and emptied by nouveau; jMenuFichierEnregistrer_actionPerformed saves straight to
	 * it when it names an existing file and opens the chooser otherwise.
	 */
	private String pathFichier; // fichier.dwc du dernier appel (enregistr ou ouvrir)
	/**
	 * Each producer returns the name or path of what it wrote, or an empty string when nothing was
	 * written, and the callers test its length before logging or updating the status bar.
	 */
	private String fichier; // dernier fichier produit (vignette, page ou commentaire)
	/**
	 * Holds File objects whose order is the order of the thumbnail cells and of the accompanying
	 * pages; it stays null until dialogueTri or ouvrirCfg assigns it, and constructionTout refuses
	 * to build while it is null.
	 */
	ArrayList listImages; // liste des images du répertoire initial (données)
	private BufferedImage bi;
	
	///////////// variables de path => saisis par dialogue optlocalisations
	File dossFrame; // dossier contenant le frame
	/**
	 * The five locations are replaced together when the localisation dialog is confirmed or a .dwc
	 * file is read; dossAccueil and dossFrame serve as the paths of the page files themselves,
	 * since sauvePage writes directly to them.
	 */
	File dossAccueil; // dossier contenant l'accueil du diaporama
	/**
	 * Folder passed to HtmlAccomp for the accompanying pages and also for the comment files read
	 * and written on the Commentaires tab; majListComment needs it to exist.
	 */
	private File dossAccomp; // dossier contenant les pages d'accompagnements des images
	/**
	 * Folder where validComboBoxCommentChange looks up the selected image by name and from which
	 * the thumbnails are produced; dialogueTri refuses to run until it is set and exists.
	 */
	private File dossImages; // dossier des images originales
	/**
	 * Target folder of the reduced images; ConstructionVign hands it to
	 * Vignettes.creationVignettes and skips the whole stage if that call returns false.
	 */
	private File dossVignettes; // dossier des vignettes
	private int clefTri;
	/**
	 * One progress dialog shared by the three build stages; each stage sets its own title and
	 * resets the bar to 0 and an empty string at its end, so the next stage starts from a clean
	 * bar.
	 */
	DialogAvancement dlgProgress = new DialogAvancement(this);
	/////////////

	private HtmlAccomp accomp1 = new HtmlAccomp(); // classe de construc des pages d'accompagnement des images
														// et page debut et fin du diaporama).
	private StringBuffer tmp = new StringBuffer(""); //  String temporaire servant à la créa HTML
	// ----------------------------------------------------------------------------
        boolean aSauver = false; // jMenu Fichier/enregistrer_actionPerformed (flag de modif du cfg)
	/**
	 * Chosen by the Nouveau menu items, the intro dialog or a loaded .dwc file, and read by the
	 * default templates (link target, one column, no home button), by ConstructionVign (75 x 75
	 * thumbnails) and by ConstructionAcc (extra frame page); setDefaut must run after it is set so
	 * the templates match the mode.
	 */
	boolean withFrame = false; // jMenu Création avec ou sans frame
	
	/**
	 * Each read or write step stores a label here just before it runs, so the catch block can
	 * print which value the stream failed on; a failure while reading the image folder, for
	 * instance, prints "File dossImages".
	 */
	private  String cfgErrStr; // juste pour les infos console des pbs de lecture écriture cfg
	/**
	 * Version string read from the last .dwc file; it only appears in the failure dialog, where it
	 * still holds the previous file's value, or null, if reading stopped before it.
	 */
	private  String cfgVersion;
	/**
	 * Set by setOption when the program is given a configuration file at start; processWindowEvent
	 * then skips the intro dialog on WINDOW_OPENED.
	 */
	private  boolean cfgFileOption;
	
	/**
	 * False from the first key released in the comment area until the comment is validated, the
	 * list is reloaded by majListComment, or the user agrees to drop the edit; every change of
	 * selected image checks it first.
	 */
	private boolean commentSaved = true;
	
	/**
	 * Platform line separator appended after each line of the default templates and console
	 * messages, so generated pages carry the local line endings.
	 */
	String cr = System.getProperty("line.separator");
	
	/**
	 * Filled at the end of jbInit in tab order, so index i is the text area of tab i for tabs 0 to
	 * 4; the Edition menu import and export rely on that match.
	 */
	private ArrayList ljCompHtml = new ArrayList(); // liste des composants JTextArea de saisie
	/**
	 * Name selected before the latest combo change, used to put the selection back when the user
	 * keeps an unvalidated comment.
	 */
	private String oldCommentedItem;
	
	JPanel contentPane;
	// menu Options
	OptionsVignettes optVign1 = new OptionsVignettes(this); // pour les paramétres de reduction des images
	/**
	 * Its path strings are what constructionTout checks, while the File fields above are copied
	 * from it only when the dialog is confirmed.
	 */
	OptionsLocalisation optLoc1 = new OptionsLocalisation(this); // pour saisir les différents paths
	/**
	 * refresh receives the current list so the dialog starts from the previous order, and getListe
	 * gives the list that replaces listImages.
	 */
	OptionsTri optTri1 = new OptionsTri(this); // pour changer l'ordre le trie initial
	/**
	 * Shown when the window opens unless a config was given at start; its getStartWith answer
	 * picks the first action.
	 */
	DialogIntro intro1  = new DialogIntro(this); // dialogue d'introduction
	// menu construire
	JMenuItem jMenuConstruireTout = new JMenuItem();
	/**
	 * The three Construire check boxes start selected and decide in constructionTout which stages
	 * run; the column count check there only applies when Accueil is ticked.
	 */
	JCheckBoxMenuItem jCheckBoxMenuConsVign = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuConsAccomp = new JCheckBoxMenuItem();
	JCheckBoxMenuItem jCheckBoxMenuConsAcc = new JCheckBoxMenuItem();
	// onglets

	JTabbedPane jTabbedPane1 = new JTabbedPane();
	JPanel jPanAccueil = new JPanel();
	JLabel jLabel2 = new JLabel( );
	JScrollPane jScrollPane1 = new JScrollPane();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	Border border1;
	JTextArea jTextAreaPageAcc = new JTextArea();
	JMenuItem jMenuFichierEnregistrerSous = new JMenuItem();
	JButton jButtonNouveau = new JButton();
	JButton jButtonOuvrir = new JButton();
	JButton jButtonEnregistrer = new JButton();
	JButton jButtonConstruire = new JButton();
	JButton jButtonQuitter = new JButton();
	// icônes
	ImageIcon imDroite;
	ImageIcon imGauche;
	ImageIcon imNouveau;
	ImageIcon imOuvrir;
	ImageIcon imEnregistrer;
	ImageIcon imQuitter;
	ImageIcon imConstruire;
	ImageIcon imOffNouveau;
	ImageIcon imOffOuvrir;
	ImageIcon imOffEnregistrer;
	ImageIcon imOffQuitter;
	ImageIcon imOffConstruire;
	ImageIcon imPrevisualiser;
	ImageIcon imLoad;
	ImageIcon imRefresh;
	ImageIcon imValid;
	ImageIcon imHtml;
	
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JMenuBar jMenuBar1 = new JMenuBar();
	JMenu jMenuFichier = new JMenu();
	JMenuItem jMenuFichierNouveau = new JMenuItem();
	JMenuItem jMenuFichierOuvrir = new JMenuItem();
	JMenuItem jMenuFichierEnregistrer = new JMenuItem();
	JMenuItem jMenuFichierQuitter = new JMenuItem();
	JMenu jMenuConstruire = new JMenu();
	JMenu jMenuOptions = new JMenu();
	JMenuItem jMenuOptionsLocalisation = new JMenuItem();
	JMenuItem jMenuOptionsVignettes = new JMenuItem();
	JMenu jMenuAide = new JMenu();
	JMenuItem jMenuAideApropos = new JMenuItem();
	JToolBar jToolBar = new JToolBar();
	JLabel statusBar = new JLabel();
	JFileChooser choixFichier = new JFileChooser();
	Component component1;
	Component component2;
	Component component3;
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	JMenuItem jMenuOptionsTri = new JMenuItem();
	JPanel jPanTableau = new JPanel();
	JScrollPane jScrollPane3 = new JScrollPane();
	JPanel jPanAccomp = new JPanel();
	JTextArea jTextAreaPageAccomp = new JTextArea();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	JLabel jLabel6 = new JLabel();
	JTextArea jTextArea3 = new JTextArea();
	JTextArea jTextArea2 = new JTextArea();
	JTextArea jTextArea1 = new JTextArea();
	JTextField jTextTable = new JTextField();
	JTextArea jTextAreaCellule = new JTextArea();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JTextField jTextRow = new JTextField();
	JPanel jPanDebut = new JPanel();
	JPanel jPanFin = new JPanel();
	JTextArea jTextAreaComment = new JTextArea();
	JButton jButPrevious = new JButton();
	JScrollPane jScrollPane6 = new JScrollPane();
	JScrollPane jScrollPane5 = new JScrollPane();
	JButton jButNext = new JButton();
	JPanel jPanCommentaire = new JPanel();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	JComboBox jComboBoxComment = new JComboBox();
	JButton jButtonValidComment = new JButton();
	JLabel jLabImage = new JLabel();
	JButton jButActualiser = new JButton();
	JLabel jLabel1 = new JLabel();
	JScrollPane jScrollPane2 = new JScrollPane();
	JTextField jTextNbcol = new JTextField();
	JLabel jLabel7 = new JLabel();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	JTextField jTextTitre = new JTextField();
	JLabel jLabel8 = new JLabel();
	JTextArea jTextAreaDebut = new JTextArea();
	JScrollPane jScrollPane4 = new JScrollPane();
	JLabel jLabel9 = new JLabel();
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	JScrollPane jScrollPane7 = new JScrollPane();
	JLabel jLabel12 = new JLabel();
	JTextArea jTextAreaFin = new JTextArea();
	GridBagLayout gridBagLayout7 = new GridBagLayout();
	JMenuItem jMenuAideAide = new JMenuItem();
	JMenuItem jMenuFichierNouveauFrame = new JMenuItem();
	JTextArea jTextArea4 = new JTextArea();
	JTextArea jTextArea5 = new JTextArea();
	JTextArea jTextArea6 = new JTextArea();
	JMenu jMenuEdit = new JMenu();
	JMenuItem jMenuIEditImport = new JMenuItem();
	JMenuItem jMenuEditExport = new JMenuItem();
	JMenuItem jMenuEditDefaut = new JMenuItem();
	JMenuItem jMenuEditEffacer = new JMenuItem();
	
	//Construct the frame
	public Cadre1() // constructeur sans arguments
	{
		// Enables window events on the frame itself so processWindowEvent is called for closing
		// and opening even though no WindowListener is registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try
		{
			// Any exception from jbInit is only printed, so the window is still created with
			// whatever components were set up before the failure.
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//Component initialization
	private void jbInit() throws Exception // initialise tous les composants
	{
		// Icons and the frame icon are loaded as resources relative to Cadre1.class, so the .gif
		// files must sit in the talraLix package on the class path.
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134));
		imDroite = new ImageIcon(Cadre1.class.getResource("droite.gif"));
		imGauche = new ImageIcon(Cadre1.class.getResource("gauche.gif"));
		imNouveau = new ImageIcon(Cadre1.class.getResource("nouveau.gif"));
		imOuvrir = new ImageIcon(Cadre1.class.getResource("ouvrir.gif"));
		imEnregistrer = new ImageIcon(Cadre1.class.getResource("enregistrer.gif"));
		imQuitter = new ImageIcon(Cadre1.class.getResource("quitter.gif"));
		imConstruire = new ImageIcon(Cadre1.class.getResource("construire.gif"));
		imOffNouveau = new ImageIcon(Cadre1.class.getResource("offnouveau.gif"));
		imOffOuvrir = new ImageIcon(Cadre1.class.getResource("offouvrir.gif"));
		imOffEnregistrer = new ImageIcon(Cadre1.class.getResource("offenregistrer.gif"));
		imOffQuitter = new ImageIcon(Cadre1.class.getResource("offquitter.gif"));
		imOffConstruire = new ImageIcon(Cadre1.class.getResource("offconstruire.gif"));
		imPrevisualiser = new ImageIcon(Cadre1.class.getResource("previsualiser.gif"));
		imLoad= new ImageIcon(Cadre1.class.getResource("load.gif"));
		imRefresh=new ImageIcon(Cadre1.class.getResource("refresh.gif"));
		imValid=new ImageIcon(Cadre1.class.getResource("valid.gif"));
		imHtml=new ImageIcon(Cadre1.class.getResource("html.gif"));
		
		this.setIconImage( Toolkit.getDefaultToolkit().createImage(Cadre1.class.getResource("icone.gif")) );
		contentPane = (JPanel) this.getContentPane();
		component1 = Box.createHorizontalStrut(8);
		component2 = Box.createHorizontalStrut(8);
		component3 = Box.createHorizontalStrut(8);
		titledBorder1 = new TitledBorder("");
		titledBorder2 = new TitledBorder("");
		this.setSize(new Dimension(600, 500));
		this.setTitle("talraLix " + version);
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE); // la croix passe par la confirmation de Quitter
		statusBar.setBorder(BorderFactory.createLoweredBevelBorder());
		statusBar.setMaximumSize(new Dimension(500, 20));
		statusBar.setMinimumSize(new Dimension(2, 20)); // ne doit pas etre 0 pour pas influencer la taille en hauteur !
		statusBar.setOpaque(true);
		statusBar.setPreferredSize(new Dimension(202, 20));
		statusBar.setText("");
		contentPane.setPreferredSize(new Dimension(800, 150));
		contentPane.setLayout(gridBagLayout1);
		jMenuFichier.setToolTipText("");
		jMenuFichier.setText("Fichier");
		jMenuFichierNouveau.setText("Nouveau");
		jMenuFichierNouveau.addActionListener(new Cadre1_jMenuFichierNouveau_ActionAdapter(this));
		jMenuFichierEnregistrer.setText("Enregistrer");
		jMenuFichierEnregistrer.addActionListener(new Cadre1_jMenuFichierEnregistrer_ActionAdapter(this));
		jMenuFichierQuitter.setText("Quitter");
		jMenuFichierQuitter.addActionListener(new Cadre1_jMenuFichierQuitter_actionAdapter(this));
		jMenuOptions.setText("Configuration");
		jMenuAide.setText("Aide");
		jMenuAideApropos.setText("A propos");
		jMenuAideApropos.addActionListener(new Cadre1_jMenuAideApropos_ActionAdapter(this));
		jMenuOptionsVignettes.setText("Vignettes");
		jMenuOptionsVignettes.addActionListener(new Cadre1_jMenuOptionsVignettes_ActionAdapter(this));
		jMenuFichierOuvrir.setText("Ouvrir");
		jMenuFichierOuvrir.addActionListener(new Cadre1_jMenuFichierOuvrir_ActionAdapter(this));
		jToolBar.setBorder(null);
		jMenuOptionsLocalisation.setText("Localisation");
		jMenuOptionsLocalisation.addActionListener(new Cadre1_jMenuOptionsLocalisation_ActionAdapter(this));
		jMenuConstruire.setActionCommand("Construire");
		jMenuConstruire.setText("Construire");
		jMenuConstruireTout.setText("Construire");
		jMenuConstruireTout.addActionListener(new Cadre1_jMenuConstruireTout_ActionAdapter(this));
		jCheckBoxMenuConsVign.setText("Vignettes");
		jCheckBoxMenuConsVign.setSelected(true);
		jCheckBoxMenuConsAccomp.setText("Accomp.");
		jCheckBoxMenuConsAccomp.setSelected(true);
		jCheckBoxMenuConsAcc.setText("Accueil");
		jCheckBoxMenuConsAcc.setSelected(true);
		jPanAccueil.setToolTipText("Pour éditer le code HTML de la page d'accueil");
		jPanAccueil.setLayout(gridBagLayout2);
		jLabel2.setText("Code HTML de la page d'accueil");
		jScrollPane1.setBorder(BorderFactory.createLoweredBevelBorder());
		jTextAreaPageAcc.setToolTipText("");
		jMenuFichierEnregistrerSous.setText("Enregistrer sous...");
		jMenuFichierEnregistrerSous.addActionListener(new Cadre1_jMenuFichierEnregistrerSous_ActionAdapter(this));
		jButtonNouveau.setToolTipText("Nouveau");
		jButtonNouveau.setIcon(imOffNouveau);
		jButtonNouveau.setRolloverEnabled(true);
		jButtonNouveau.setRolloverIcon(imNouveau);
		jButtonNouveau.addActionListener(new Cadre1_jButtonNouveau_actionAdapter(this));
		jButtonOuvrir.setToolTipText("Ouvrir");
		jButtonOuvrir.setRolloverIcon(imOuvrir);
		jButtonEnregistrer.setToolTipText("Enregistrer");
		jButtonEnregistrer.setRolloverIcon(imEnregistrer);
		jButtonConstruire.setToolTipText("Construire");
		jButtonConstruire.setRolloverIcon(imConstruire);
		jTabbedPane1.addMouseListener(new Cadre1_jTabbedPane1_mouseAdapter(this));
		jMenuOptionsTri.setText("Tri Images");
		jMenuOptionsTri.addActionListener(new Cadre1_jMenuOptionsTri_ActionAdapter(this));
		jScrollPane3.setAutoscrolls(true);
		jScrollPane3.setBorder(BorderFactory.createLoweredBevelBorder());
		jPanAccomp.setToolTipText("Pour éditer le code HTML des pages individuelles qui incluront les images originelles");
		jPanAccomp.setLayout(gridBagLayout3);
		jLabel6.setText("Code HTML des pages d'accompagnement des images");
		jTextArea3.setBackground(Color.lightGray);
		jTextArea3.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jTextArea3.setForeground(Color.blue);
		jTextArea3.setToolTipText("Liste des balises propriétaires qui seront remplacées à la construction (voir l'aide)");
		jTextArea3.setText("<_url-prev>, <_url-next>, <_url-home>, <_url-image>, <_commentaire>, <_taille-fichier>, <_titre>, \r\n<_nom-image>, <_nom-image-complet>, <_date-image>, <_largeur-image>, <_hauteur-image>");
		jTextArea2.setBackground(Color.lightGray);
		jTextArea2.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jTextArea2.setForeground(Color.blue);
		jTextArea2.setToolTipText("Liste des balises propriétaires qui seront remplacées à la construction (voir l'aide)");
		jTextArea2.setEditable(false);
		jTextArea2.setText("<_url-vignette>, <_url-image>, <_nom-image>,<_nom-image-complet>, \r\n<_taille-fichier>, <_date-image>, <_largeur-image>, <_hauteur-image>");
		jTextArea1.setBackground(Color.lightGray);
		jTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jTextArea1.setToolTipText("");
		jTextArea1.setEditable(false);
		jTextArea1.setText("Code HTML de chaque Cellule :");
		jTextTable.setToolTipText("détail de la balise d'ouverture du tableau de vignettes");
		jTextTable.setText("");
		jTextTable.setBounds(new Rectangle(110, 44, 472, 21));
		jTextTable.addKeyListener(new Cadre1_jTextTable_keyAdapter(this));
		// This placeholder text is overwritten when setDefaut fills the cell template near the end
		// of this method.
		jTextAreaCellule.setText("jTextArea4");
		jLabel5.setText("Balise \"<TR>\" :");
		jLabel4.setToolTipText("");
		jLabel4.setText("Balise \"<Table>\" :");
		jTextRow.setToolTipText("détail de la balise de cration de ligne du tableau de vignettes");
		jTextRow.setText("");
		jTextRow.setBounds(new Rectangle(110, 79, 472, 21));
		jTextRow.addKeyListener(new Cadre1_jTextRow_keyAdapter(this));
		jPanTableau.setLayout(gridBagLayout5);
		jTextAreaComment.setBorder(null);
		jTextAreaComment.setToolTipText("Ajouter ici les commentaires qui seront affichées avec cette image");
		jTextAreaComment.addKeyListener(new Cadre1_jTextAreaComment_keyAdapter(this));
		jButPrevious.setToolTipText("Image précédante");
		jButPrevious.setIcon(imGauche);
		jButPrevious.addActionListener(new Cadre1_jButPrevious_actionAdapter(this));
		jScrollPane6.setBorder(BorderFactory.createLoweredBevelBorder());
		jScrollPane5.setBorder(null);
		jButNext.setToolTipText("Image suivante");
		jButNext.setIcon(imDroite);
		jButNext.addActionListener(new Cadre1_jButNext_actionAdapter(this));
		jPanCommentaire.setLayout(gridBagLayout4);
		jComboBoxComment.addActionListener(new Cadre1_jComboBoxComment_actionAdapter(this));
		jButtonValidComment.setToolTipText("Enregistre le commentaire entrée dans le fichier texte associé à l'image");
		jButtonValidComment.setIcon(imValid);
		jButtonValidComment.setText("Valider");
		jButtonValidComment.addActionListener(new Cadre1_jButtonValidComment_actionAdapter(this));
		jLabImage.setHorizontalAlignment(SwingConstants.CENTER);
		jButActualiser.setToolTipText("Permet de remettre en phase la liste des images présentée ici avec le reste de la config");
		jButActualiser.setIcon(imRefresh);
		jButActualiser.setText("RéActualiser");
		jButActualiser.addActionListener(new Cadre1_jButActualiser_actionAdapter(this));
		jLabel1.setToolTipText("");
		jLabel1.setText("Commentaires :");
		// The column count set here is overwritten by setDefaut later in jbInit, to 6 without
		// frame or 1 with frame.
		jTextNbcol.setText("5");
		jLabel7.setText("Nbre de colonnes :");
		jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextTitre.setText("Mon Diaporama");
		jLabel8.setText("Titre du Diaporama :");
		jLabel8.setToolTipText("");
		jPanDebut.setLayout(gridBagLayout6);
		jScrollPane4.setBorder(BorderFactory.createLoweredBevelBorder());
		jLabel9.setText("Code HTML de la page au début du diaporama");
		jPanFin.setLayout(gridBagLayout7);
		jScrollPane7.setBorder(BorderFactory.createLoweredBevelBorder());
		jLabel12.setText("Code HTML de la page à la fin du diaporama");
		jButtonQuitter.setRolloverIcon(imQuitter);
		jMenuAideAide.setText("Aide");
		jMenuAideAide.addActionListener(new Cadre1_jMenuAideAide_actionAdapter(this));
		jMenuFichierNouveauFrame.setText("Nouveau (frame)");
		jMenuFichierNouveauFrame.addActionListener(new Cadre1_jMenuFichierNouveauFrame_actionAdapter(this));
		jTextArea4.setBackground(Color.lightGray);
		jTextArea4.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jTextArea4.setForeground(Color.blue);
		jTextArea4.setEditable(false);
		jTextArea4.setText("<_tableauVignette>, <_titre>");
		jTextArea5.setBackground(Color.lightGray);
		jTextArea5.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jTextArea5.setForeground(Color.blue);
		jTextArea5.setEditable(false);
		jTextArea5.setText("<_url-home>, <_url-next>, <_titre>");
		jTextArea6.setText("<_url-prev>, <_url-home>, <_titre>");
		jTextArea6.setEditable(false);
		jTextArea6.setForeground(Color.blue);
		jTextArea6.setFont(new Font("SansSerif", Font.PLAIN, 12));
		jTextArea6.setBackground(Color.lightGray);
		jMenuEdit.setText("Edition");
		jMenuIEditImport.setActionCommand("import HTML");
		jMenuIEditImport.setText("Import");
		jMenuIEditImport.addActionListener(new Cadre1_jMenuIEditImport_actionAdapter(this));
		jMenuEditExport.setActionCommand("export HTML");
		jMenuEditExport.setText("Export");
		jMenuEditExport.addActionListener(new Cadre1_jMenuEditExport_actionAdapter(this));
		jMenuEditDefaut.setText("Défaut");
		jMenuEditDefaut.addActionListener(new Cadre1_jMenuEditDefaut_actionAdapter(this));
		jMenuEditEffacer.setText("Effacer");
		jMenuEditEffacer.addActionListener(new Cadre1_jMenuEditEffacer_actionAdapter(this));
		jScrollPane2.setBorder(BorderFactory.createLoweredBevelBorder());
		jMenuFichier.add(jMenuFichierNouveau);
		jMenuFichier.add(jMenuFichierNouveauFrame);
		jMenuFichier.add(jMenuFichierOuvrir);
		jMenuFichier.addSeparator();
		jMenuFichier.add(jMenuFichierEnregistrer);
		jMenuFichier.add(jMenuFichierEnregistrerSous);
		jMenuFichier.addSeparator();
		jMenuFichier.add(jMenuFichierQuitter);
		jMenuOptions.add(jMenuOptionsLocalisation);
		jMenuOptions.add(jMenuOptionsTri);
		jMenuOptions.add(jMenuOptionsVignettes);
		jMenuAide.add(jMenuAideAide);
		jMenuAide.add(jMenuAideApropos);
		jMenuBar1.add(jMenuFichier);
		jMenuBar1.add(jMenuEdit);
		jMenuBar1.add(jMenuConstruire);
		jMenuBar1.add(jMenuOptions);
		jMenuBar1.add(jMenuAide);
		this.setJMenuBar(jMenuBar1);
		jButtonOuvrir.setSize(21, 21);
		jButtonOuvrir.setIcon(imOffOuvrir);
		jButtonOuvrir.addActionListener(new Cadre1_jButtonOuvrir_actionAdapter(this));
		jButtonEnregistrer.setIcon(imOffEnregistrer);
		jButtonEnregistrer.addActionListener(new Cadre1_jButtonEnregistrer_actionAdapter(this));
		jButtonConstruire.setIcon(imOffConstruire);
		jButtonConstruire.addActionListener(new Cadre1_jButtonConstruire_actionAdapter(this));
		jButtonQuitter.setPreferredSize(new Dimension(27, 27));
		jButtonQuitter.setToolTipText("Quitter");
		jButtonQuitter.setIcon(imOffQuitter);
		jButtonQuitter.addActionListener(new Cadre1_jButtonQuitter_actionAdapter(this));
		jToolBar.add(component3, null);
		jToolBar.add(jButtonNouveau, null);
		
		// Row 0 holds the toolbar, row 1 the tabs and row 2 the status bar; only the tabs have a
		// vertical weight, so they take all extra height when the window grows.
		contentPane.add(jToolBar, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
		                                                 ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 496, 0));
		contentPane.add(statusBar, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
		                                                  ,GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 600, 0));
		contentPane.add(jTabbedPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
		                                                     ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// Tabs are added in the order Accueil, Tableau, Accompagnements, Début, Fin, Commentaires,
		// giving indexes 0 to 5; setIconAt, ljCompHtml and the Edition menu handlers all rely on
		// these indexes.
		jTabbedPane1.add(jPanAccueil, "Accueil");
		jMenuConstruire.add(jCheckBoxMenuConsAcc);
		jMenuConstruire.add(jCheckBoxMenuConsAccomp);
		jMenuConstruire.add(jCheckBoxMenuConsVign);
		jMenuConstruire.addSeparator();
		jMenuConstruire.add(jMenuConstruireTout);
		jPanAccueil.add(jLabel2, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
		                                                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 19, 2));
		jPanAccueil.add(jScrollPane1, new GridBagConstraints(0, 3, 2, 1, 0.6, 1.0
		                                                     ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 100, 50));
		jPanAccueil.add(jTextTitre, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
		                                                   ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 25, 0, 25), 0, 0));
		jPanAccueil.add(jLabel8, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		                                                ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new java.awt.Insets(10, 5, 0, 5), 0, 0));
		jPanAccueil.add(jTextArea4, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
		                                                   ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
		jScrollPane1.getViewport().add(jTextAreaPageAcc, null);
		jToolBar.add(jButtonOuvrir, null);
		jToolBar.add(jButtonEnregistrer, null);
		jToolBar.add(component2, null);
		jToolBar.add(jButtonConstruire, null);
		jToolBar.add(component1, null);
		jToolBar.add(jButtonQuitter, null);
		jTabbedPane1.add(jPanTableau, "Tableau");
		jTabbedPane1.add(jPanAccomp, "Accompagnements");
		jPanAccomp.add(jTextArea3, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0
		                                                  ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
		jPanAccomp.add(jLabel6, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		                                               ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(7, 5, 0, 0), 0, 0));
		jPanAccomp.add(jScrollPane3, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
		                                                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 250));
		jScrollPane3.getViewport().add(jTextAreaPageAccomp, null);
		jTabbedPane1.add(jPanDebut, "Début");
		jPanDebut.add(jScrollPane4, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
		                                                   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 581, 354));
		jScrollPane4.getViewport().add(jTextAreaDebut, null);
		jTabbedPane1.add(jPanFin, "Fin");
		jPanFin.add(jScrollPane7, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
		                                                 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 581, 340));
		jPanFin.add(jLabel12, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		                                             ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new java.awt.Insets(0, 5, 0, 0), 19, 2));
		jPanFin.add(jTextArea6, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
		                                               ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
		jScrollPane7.getViewport().add(jTextAreaFin, null);
		jTabbedPane1.add(jPanCommentaire, "Commentaires");
		jPanCommentaire.add(jScrollPane5, new GridBagConstraints(2, 0, 1, 3, 1.0, 1.0
		                                                         ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 355, 100));
		jPanCommentaire.add(jLabel1, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
		                                                    ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		jPanCommentaire.add(jScrollPane6, new GridBagConstraints(0, 4, 3, 1, 1.0, 1.0
		                                                         ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new java.awt.Insets(0, 5, 0, 5), 581, 50));
		jPanCommentaire.add(jButtonValidComment, new GridBagConstraints(0, 5, 3, 1, 1.0, 0.0
		                                                                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 30, 5, 30), 25, -7));
		jPanCommentaire.add(jComboBoxComment, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
		                                                             ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 66, 3));
		jPanCommentaire.add(jButPrevious, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
		                                                         ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), -20, -3));
		jPanCommentaire.add(jButNext, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
		                                                     ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), -20, -3));
		jPanCommentaire.add(jButActualiser, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
		                                                           ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(150, 0, 15, 0), 0, -3));
		jScrollPane6.getViewport().add(jTextAreaComment, null);
		jScrollPane5.getViewport().add(jLabImage, null);
		jPanTableau.add(jTextTable, new GridBagConstraints(1, 1, 3, 1, 1.0, 0.0
		                                                   ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 5), 215, 0));
		jPanTableau.add(jLabel4, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
		                                                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 5, 0, 0), 0, 0));
		jPanTableau.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
		                                                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 23, 10, 5), 0, 0));
		jPanTableau.add(jTextRow, new GridBagConstraints(1, 2, 3, 1, 1.0, 0.0
		                                                 ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 5), 286, 0));
		jPanTableau.add(jTextArea2, new GridBagConstraints(0, 5, 3, 1, 0.0, 0.0
		                                                   ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 11), 0, 0));
		jPanTableau.add(jTextArea1, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
		                                                   ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 6, 0));
		jPanTableau.add(jScrollPane2, new GridBagConstraints(0, 4, 4, 1, 1.0, 1.0
		                                                     ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 574, 100));
		jPanTableau.add(jLabel7, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
		                                                ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 0, 5), 9, 4));
		jPanTableau.add(jTextNbcol, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
		                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 33, 0));
		jScrollPane2.getViewport().add(jTextAreaCellule, null);
		jPanDebut.add(jLabel9, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		                                              ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new java.awt.Insets(0, 5, 0, 0), 19, 2));
		jPanDebut.add(jTextArea5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
		                                                 ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
		jMenuEdit.add(jMenuIEditImport);
		jMenuEdit.add(jMenuEditExport);
		jMenuEdit.add(jMenuEditDefaut);
		jMenuEdit.add(jMenuEditEffacer);
		jTextTitre.addKeyListener(new Cadre1_jTextTitre_keyAdapter(this));
		// setDefaut needs the text fields and the option dialogs, so it runs after the layout;
		// setText fires no key events, so filling the defaults does not mark the config as
		// changed.
		setDefaut();
		// The key listeners that mark edits are attached only after the defaults are in place.
		jTextAreaPageAcc.addKeyListener(new Cadre1_jTextAreaPageAcc_keyAdapter(this));
		jTextNbcol.addKeyListener(new Cadre1_jTextNbcol_keyAdapter(this));
		jTextAreaCellule.addKeyListener(new Cadre1_jTextAreaCellule_keyAdapter(this));
		jTextAreaPageAccomp.addKeyListener(new Cadre1_jTextAreaPageAccomp_keyAdapter(this));
		jTextAreaDebut.addKeyListener(new Cadre1_jTextAreaDebut_keyAdapter(this));
		jTextAreaFin.addKeyListener(new Cadre1_jTextAreaFin_keyAdapter(this));
		// ICONES ET COULEUR DES TEXTES DES ONGLETS
		jTabbedPane1.setIconAt(0, imHtml);
		jTabbedPane1.setIconAt(1, imHtml);
		jTabbedPane1.setIconAt(2, imHtml);
		jTabbedPane1.setIconAt(3, imHtml);
		jTabbedPane1.setIconAt(4, imHtml);
		jTabbedPane1.setIconAt(5, imValid);
		Color marronSombre = new Color(0.5f, 0.25f, 0.25f);
		Color bleuSombre = new Color(0.25f, 0.25f, 0.5f);
		jTabbedPane1.setForegroundAt(0, bleuSombre);
		jTabbedPane1.setForegroundAt(1, bleuSombre);
		jTabbedPane1.setForegroundAt(2, bleuSombre);
		jTabbedPane1.setForegroundAt(3, bleuSombre);
		jTabbedPane1.setForegroundAt(4, bleuSombre);
		jTabbedPane1.setForegroundAt(5, marronSombre);
		// zones de saisie HTML, dans l'ordre des onglets
		ljCompHtml.add(jTextAreaPageAcc);
		ljCompHtml.add(jTextAreaCellule);
		ljCompHtml.add(jTextAreaPageAccomp);
		ljCompHtml.add(jTextAreaDebut);
		ljCompHtml.add(jTextAreaFin);
	}
	
	/**
	 * An empty path does nothing; otherwise the file is opened with the full follow-up of ouvrir,
	 * and cfgFileOption is set even if reading failed, since ouvrir reports its own errors.
	 */
	void setOption(String cfgFile)
	{
		if (cfgFile.length()>0)
		{
			ouvrir(cfgFile);
			cfgFileOption = true;
		}
	}
	
	// méthodes privées de construction
	
	void constructionTout()
	{
		// The four location strings are read from the localisation dialog rather than from the
		// File fields; any empty one, or a missing image list, stops the build with an error
		// dialog.
		if ((! (optLoc1.getdossAccueil().length()>0)) || (! (optLoc1.getdossAccomp().length()>0)) ||
		    (! (optLoc1.getDossVignettes().length()>0)) || (! (optLoc1.getDossImages().length()>0)) ||
			listImages==null)
		{
			JOptionPane.showMessageDialog(this, "La configuration n'est pas suffisamment définie !\n => Voir les menus de configuration.", "Configuration insuffisante", JOptionPane.ERROR_MESSAGE);
		}
		// The home page needs a whole column count of at least 1, checked here before the worker
		// starts.
		else if (jCheckBoxMenuConsAcc.isSelected() && !jTextNbcol.getText().matches("0*[1-9][0-9]*"))
		{
			// The pattern 0*[1-9][0-9]* accepts "6" and "012" but rejects "0", "00", "" and "-3",
			// so Integer.parseInt in ConstructionAcc receives a value of at least 1.
			JOptionPane.showMessageDialog(this, "Le nombre de colonnes du tableau doit être un entier positif !\n => Voir l'onglet Tableau.", "Nombre de colonnes", JOptionPane.ERROR_MESSAGE);
		}
		else
		{
			// The build runs in the construct method of a SwingWorker started below, so this
			// method returns as soon as the worker is started.
			SwingWorker construction = new SwingWorker() 
			{
				public Object construct()
				{
					// The progress dialog is placed 30 pixels below the on-screen position of the
					// Construire toolbar button.
					Point position = jButtonConstruire.getLocationOnScreen();
					position.translate(0, 30);
					dlgProgress.setLocation(position);
					dlgProgress.setVisible(true);
					// Elapsed time is measured in milliseconds and divided by 1000 with integer
					// truncation: a build lasting 2999 ms is reported as 2 sec.
					long tempsDeb = new Date().getTime();
				if ( jCheckBoxMenuConsAccomp.isSelected() ) ConstructionAccomp(); // doit passer avant accueil à cause des liens
				if ( jCheckBoxMenuConsVign.isSelected() ) ConstructionVign(); // idem si dimension sont gardées dans liste après VIGN
				if ( jCheckBoxMenuConsAcc.isSelected() ) ConstructionAcc();
					long tempsFin = new Date().getTime();
					int tempsPasse = (int) ((tempsFin - tempsDeb) / 1000);
				
					dlgProgress.setTitle("Terminé !");
					dlgProgress.jProgressBar1.setString("Construction terminée : "+tempsPasse+" sec.");
					dlgProgress.setVisible(false);
					System.out.println("Construction Terminé => "+tempsPasse+" sec.");
					return null ;
				}
			};
			construction.start();
		}
	}
	// méthode adaptée à SWING
	void ConstructionAcc()
	{
		// Builds the home page: each image adds one cell made from the cell template, the <TR> tag
		// and the column count, then terminateHtml places the table and the title into the page
		// template, and the result is written to the dossAccueil path.
		dlgProgress.setTitle("Page d'accueil...");
		HtmlAccueil accueil1 = new HtmlAccueil( new StringBuffer(jTextTable.getText()), jTextRow.getText());
		// coté tableau
		jTextAreaPageAcc = new manipulationString().replaceCr(jTextAreaPageAcc);
		String pageHtml = jTextAreaPageAcc.getText();
		jTextAreaCellule = new manipulationString().replaceCr(jTextAreaCellule);
		String cellHtml = jTextAreaCellule.getText();
		// The loop walks listImages in its sorted order, so cells appear in the order chosen in
		// the sort dialog.
		ListIterator i = listImages.listIterator();
		File f;
		while(i.hasNext())
		{
			f = (File)i.next();
			// The column count is parsed for every cell; constructionTout has checked that it is a
			// whole number of at least 1.
			accueil1.newCellHtml( f, cellHtml, jTextRow.getText(),dossAccueil,dossVignettes, dossAccomp, Integer.parseInt(jTextNbcol.getText()));
			// nextIndex after next() is the count of images handled so far, e.g. 1 after the first
			// image and n after the last of n images.
			dlgProgress.jProgressBar1.setValue(i.nextIndex());
			dlgProgress.jProgressBar1.setString(f.getName());
		}
		dlgProgress.jProgressBar1.setValue(0);
		dlgProgress.jProgressBar1.setString("");
		// terminateHtml is called only after every cell has been added, since it wraps the
		// finished table into the page.
		accueil1.terminateHtml(pageHtml,jTextTitre.getText());
		// enregistrement du fichier
		if (sauvePage(dossAccueil.getAbsolutePath(),accueil1.getPageHtml()))
			System.out.print(dossAccueil.getAbsolutePath()+" enregistré."+cr);

		// In frame mode a frame page is also written to the dossFrame path, built from the frame,
		// home and accompanying paths; sauvePage asks before overwriting either file.
		if (withFrame)
		{
			htmlFrame hf = new htmlFrame(dossFrame.getAbsolutePath(),dossAccueil.getAbsolutePath(),dossAccomp.getAbsolutePath());
			if (sauvePage(dossFrame.getAbsolutePath(),hf.getString()))
				System.out.print(dossFrame.getAbsolutePath()+" enregistré."+cr);
		}
	}
	
	// méthode adaptée à Swing
	
	void ConstructionAccomp()
	{
		// Builds the accompanying pages: the start and end pages are produced from their templates
		// whatever creationHtmlAccomp returns, while the per-image pages are written only when it
		// returns true.
		dlgProgress.setTitle("Pages d'accompagnement...");
		jTextAreaPageAccomp = new manipulationString().replaceCr(jTextAreaPageAccomp);
		String pageHtml = jTextAreaPageAccomp.getText();
		// creationHtmlAccomp is given the accompanying folder, and its boolean decides below
		// whether the per-image loop runs at all.
		boolean dossOK= accomp1.creationHtmlAccomp(dossAccomp);
		jTextAreaDebut = new manipulationString().replaceCr(jTextAreaDebut);
		jTextAreaFin=new manipulationString().replaceCr(jTextAreaFin);
		accomp1.newDebutHtml(listImages,jTextAreaDebut.getText(),dossAccueil,jTextTitre.getText());
		accomp1.newFinHtml(listImages,jTextAreaFin.getText(),dossAccueil,jTextTitre.getText());
		if(dossOK)
		{
			ListIterator i = listImages.listIterator();
			File f;
			while(i.hasNext())
			{
				f = (File)i.next();
				// previousIndex is the index of f itself after next(): 0 for the first image, so
				// together with the full list newAccompHtml has both the image's position and its
				// neighbours.
				fichier = accomp1.newAccompHtml(f,listImages,i.previousIndex(),pageHtml,dossAccueil,jTextTitre.getText());
				// An empty return means the page was not written, and only written pages are
				// logged.
				if (fichier.length()>0) System.out.print("Page d'accompagnement de "+fichier+" enregistrée"+cr);
				dlgProgress.jProgressBar1.setValue(i.nextIndex());
				dlgProgress.jProgressBar1.setString(f.getName());
			}
		}
		dlgProgress.jProgressBar1.setValue(0);
		dlgProgress.jProgressBar1.setString("");
	}

	// méthode adaptée	à Swing
	
	void ConstructionVign()
	{
		// Builds the thumbnails: creationVignettes gets the source and target folders, and only if
		// it returns true is every listed image reduced with the current thumbnail options and
		// shown in the progress dialog.
		dlgProgress.setTitle("Vignettes...");
		Vignettes vign1= new Vignettes();
		boolean dossOK = vign1.creationVignettes(dossImages.getAbsolutePath(), dossVignettes.getAbsolutePath());
		
		if(dossOK)
		{
			ListIterator i = listImages.listIterator();
			File f;
			while(i.hasNext())
			{
					if (withFrame) // avec frame, vignettes réduites à 75 x 75
					{
						// The sizes are written into optVign1 itself before each image, so in
						// frame mode the values chosen in the Vignettes dialog are replaced by 75
						// x 75.
						optVign1.setWidth(75);
						optVign1.setHeight(75);
					}
					f = (File)i.next();
					fichier = vign1.reduitImage(f,optVign1.getVignWidth(), optVign1.getVignHeight(), optVign1.isGarderRatio(), optVign1.getAccentuation(),optVign1.getCompression());
					// An empty path means the reduction wrote nothing, so neither the preview nor
					// the log line happens, while the progress bar still advances.
					if (fichier.length()>0)
					{
						dessineVignettes(fichier,vign1.getVignWidth(),vign1.getVignHeight());
						System.out.print("Vignette "+fichier+" enregistrée"+cr);
					}
				dlgProgress.jProgressBar1.setValue(i.nextIndex());
				dlgProgress.jProgressBar1.setString(f.getName());
			}
		}
		dlgProgress.jProgressBar1.setValue(0);
		dlgProgress.jProgressBar1.setString("");
	}
	
	// méthodes privées de menus
	
	// Returns true only when the page was written.
	private boolean sauvePage(String pathFich, String contenu)
	{
		// Starts true so that a page whose file does not exist yet is written without a question.
		boolean accueilOK = true;
		File f = new File (pathFich);
		if (f.exists())
		{
			// An existing file is overwritten only on an explicit yes; closing the dialog keeps it.
			int reponse = JOptionPane.showConfirmDialog(null,"Le fichier \n"+pathFich+"\n existe déjà !\n\nVoulez-vous l'écraser ?", "Ecraser Accueil?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (reponse!=JOptionPane.YES_OPTION) accueilOK = false;
		}
		if (accueilOK)
		{
			try
			{
				// FileWriter uses the platform default charset; the inner finally closes the
				// writer even when write fails, and the outer catch turns any failure into a false
				// result and an error dialog.
				FileWriter lu = new FileWriter(pathFich);
				BufferedWriter out = new BufferedWriter(lu);
				try { out.write(contenu); }
				finally { out.close(); }
			}
			catch (Exception ex)
			{
				System.out.println(ex.getMessage());
				accueilOK = false;
				JOptionPane.showMessageDialog(null, "L'écriture du fichier \n"+pathFich+"\na échoué !", "Erreur d'écriture", JOptionPane.ERROR_MESSAGE);
			}
		}
		return accueilOK;
	}
	
	/**
	 * Resets every template and the vignette and location options; the template texts depend on
	 * withFrame, so callers such as nouveau set withFrame before this runs.
	 */
	private void setDefaut()
	{
		setHtmlAccueilDefaut();
		setHtmlTableauDefaut();
		setHtmlAccompDefaut();
		setHtmlDebutDefaut();
		setHtmlFinDefaut();
		optVign1.setDefault();
		optLoc1.setDefaut();
	}
	
	/**
	 * Each default template empties the shared StringBuffer tmp before appending, so the order in
	 * which the setHtml*Defaut methods run does not matter. This one keeps <_titre> and
	 * <_tableauVignette> for ConstructionAcc to fill and puts the version into the footer.
	 */
	private void setHtmlAccueilDefaut()
	{
		jTextTitre.setText("Mon Diaporama");
		tmp.delete(0,tmp.length());
		tmp.append("<HTML><HEAD>"+cr);
		tmp.append("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=windows-1252\">"+cr);
		tmp.append("<TITLE><_titre></TITLE>"+cr);
		tmp.append("</HEAD>"+cr);
		tmp.append("<BODY BGCOLOR=\"#FFFFFF\">"+cr);
		tmp.append("<FONT FACE=\"Arial, Helvetica, sans-serif\" SIZE=\"2\">"+cr);
		tmp.append("<H1 ALIGN=\"CENTER\"><_titre></H1>"+cr);
		tmp.append("</FONT>"+cr);
		tmp.append("<_tableauVignette>"+cr);
		tmp.append("<p align=\"right\"><I>"+cr);
		tmp.append("<font face=\"Arial, Helvetica, sans-serif\" size=\"2\">"+cr);
		tmp.append("Ce diaporama a été généré grace à"+cr);
		tmp.append("<A href=\"http://www.talralix.example/AIDE.htm\">"+cr);
		tmp.append("talraLix"+version+"</A></font></I></p>"+cr);
		tmp.append("</BODY></HTML>"+cr);
		jTextAreaPageAcc.setText(tmp.toString());
	}
	
	/**
	 * In frame mode the table has one column and each thumbnail link targets the frame named
	 * photo; otherwise 6 columns and a plain link. The table and row tags are reset here too.
	 */
	private void setHtmlTableauDefaut()
	{
		if (withFrame) jTextNbcol.setText("1");
		else jTextNbcol.setText("6");
		jTextTable.setText("<table align=\"center\" border=\"0\" cellpadding=\"10\">");
		jTextRow.setText("  <TR align=\"center\" valign=\"top\">");
		tmp.delete(0,tmp.length());
		tmp.append("    <TD>"+cr);
		tmp.append("      <FONT FACE=\"Arial, Helvetica, sans-serif\" SIZE=\"2\">"+cr);
		if (withFrame) tmp.append("      <A HREF=\"<_url-image>\" TARGET=\"photo\">"+cr);
		else tmp.append("      <A HREF=\"<_url-image>\">"+cr);
		tmp.append("      <IMG SRC=\"<_url-vignette>\" BORDER=\"0\" ALT=\"vignette\"></A><BR>"+cr);
		tmp.append("      <_nom-image><BR>(<_taille-fichier> Ko)"+cr);
		tmp.append("      </FONT>"+cr);
		tmp.append("    </TD>"+cr);
		jTextAreaCellule.setText(tmp.toString());
	}
	
	/**
	 * The accompanying page has previous and next buttons twice, above and below the image, with a
	 * home button at each place only when withFrame is false.
	 */
	private void setHtmlAccompDefaut()
	{
		tmp.delete(0,tmp.length());
		tmp.append("<HTML><HEAD>"+cr);
		tmp.append("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=windows-1252\">"+cr);
		tmp.append("<TITLE><_nom-image></TITLE>"+cr);
		tmp.append("</HEAD>"+cr);
		tmp.append("<BODY BGCOLOR=\"#FFFFFF\">"+cr);
		tmp.append("<FONT FACE=\"Arial, Helvetica, sans-serif\" SIZE=\"2\">"+cr);
		tmp.append("<H1 ALIGN=\"CENTER\"><_nom-image></H1>"+cr);
		tmp.append("</FONT>"+cr);
		tmp.append("<TABLE BORDER=\"0\" ALIGN=\"left\">"+cr);
		tmp.append("  <TR>"+cr);
		tmp.append("    <TD ALIGN=\"left\" WIDTH=\"120\">"+cr);
		tmp.append("      <FORM NAME=\"form1\">"+cr);
		tmp.append("      <FONT FACE=\"Arial, Helvetica, sans-serif\" SIZE=\"2\">"+cr);
		tmp.append("      <INPUT TYPE=\"button\" onClick=\"javascript:document.location.href='<_url-prev>'\" VALUE=\"&lt;=\">"+cr);
        if (!withFrame)	tmp.append("      <INPUT TYPE=\"button\" onClick=\"javascript:document.location.href='<_url-home>'\" VALUE=\"Accueil\">"+cr);
		tmp.append("      <INPUT TYPE=\"button\" onClick=\"javascript:document.location.href='<_url-next>'\" VALUE=\"=&gt;\">"+cr);
		tmp.append("      </FONT>"+cr);
		tmp.append("      </FORM>"+cr);
		tmp.append("    </TD>"+cr);
		tmp.append("    <TD ALIGN=\"left\" WIDTH=\"540\">"+cr);
		tmp.append("       <FONT FACE=\"Arial, Helvetica, sans-serif\" SIZE=\"2\">"+cr);
		tmp.append("       <_commentaire><P>&nbsp;</P>"+cr);
		tmp.append("       </FONT>"+cr);
		tmp.append("    </TD>"+cr);
		tmp.append("  </TR>"+cr);
		tmp.append("</TABLE>"+cr);
		tmp.append("<BR CLEAR=ALL>"+cr);
		tmp.append("<CENTER>"+cr);
		tmp.append("<IMG SRC=\"<_url-image>\">"+cr);
		tmp.append("</CENTER>"+cr);
		tmp.append("<DIV ALIGN=\"right\">"+cr);
		tmp.append("<FORM NAME=\"form1\">"+cr);
		tmp.append("<FONT FACE=\"Arial, Helvetica, sans-serif\" SIZE=\"2\">"+cr);
		tmp.append("<INPUT TYPE=\"button\" onClick=\"javascript:document.location.href='<_url-prev>'\" VALUE=\"&lt;=\">"+cr);
        if (!withFrame)	tmp.append("<INPUT TYPE=\"button\" onClick=\"javascript:document.location.href='<_url-home>'\" VALUE=\"Accueil\">"+cr);
		tmp.append("<INPUT TYPE=\"button\" onClick=\"javascript:document.location.href='<_url-next>'\" VALUE=\"=&gt;\">"+cr);
		tmp.append("</FONT>"+cr);
		tmp.append("</FORM>"+cr);
		tmp.append("</DIV>"+cr);
		tmp.append("</BODY></HTML>"+cr);
		jTextAreaPageAccomp.setText(tmp.toString());
	}
	/**
	 * The start page offers a next button and, without frame, a home button; it has no previous
	 * button.
	 */
	private void setHtmlDebutDefaut()
	{
		tmp.delete(0,tmp.length());
		tmp.append("<HTML><HEAD>"+cr);
		tmp.append("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=windows-1252\">"+cr);
		tmp.append("<TITLE>Debut Diaporama</TITLE>"+cr);
		tmp.append("</HEAD>"+cr);
		tmp.append("<BODY BGCOLOR=\"#FFFFFF\">"+cr);
		tmp.append("<FONT FACE=\"Arial, Helvetica, sans-serif\" SIZE=\"2\">"+cr);
		tmp.append("<P>&nbsp</P>"+cr);
		tmp.append("<P>&nbsp</P>"+cr);
		tmp.append("<H1 ALIGN=\"CENTER\">Début du Diaporama !</H1>"+cr);
		tmp.append("</FONT>"+cr);
		tmp.append("<TABLE WIDTH=\"98%\" BORDER=\"0\">"+cr);
		tmp.append("  <TR>"+cr);
		tmp.append("    <TD ALIGN=\"center\">"+cr);
		tmp.append("      <FORM NAME=\"form1\">"+cr);
		tmp.append("      <FONT FACE=\"Arial, Helvetica, sans-serif\" SIZE=\"2\">"+cr);
        if (!withFrame)
		    tmp.append("      <INPUT TYPE=\"button\" onClick=\"javascript:document.location.href='<_url-home>'\" VALUE=\"Accueil\">"+cr);
		tmp.append("      <INPUT TYPE=\"button\" onClick=\"javascript:document.location.href='<_url-next>'\" VALUE=\"=&gt;\">"+cr);
		tmp.append("      </FONT>"+cr);
		tmp.append("      </FORM>"+cr);
		tmp.append("    </TD>"+cr);
		tmp.append("  </TR>"+cr);
		tmp.append("</TABLE>"+cr);
		tmp.append("</BODY></HTML>"+cr);
		jTextAreaDebut.setText(tmp.toString());
	}
	/**
	 * The end page offers a previous button and, without frame, a home button; it has no next
	 * button.
	 */
	private void setHtmlFinDefaut()
	{
		tmp.delete(0,tmp.length());
		tmp.append("<HTML><HEAD>"+cr);
		tmp.append("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=windows-1252\">"+cr);
		tmp.append("<TITLE>Fin Diaporama</TITLE>"+cr);
		tmp.append("</HEAD>"+cr);
		tmp.append("<BODY BGCOLOR=\"#FFFFFF\">"+cr);
		tmp.append("<FONT FACE=\"Arial, Helvetica, sans-serif\" SIZE=\"2\">"+cr);
		tmp.append("<P>&nbsp</P>"+cr);
		tmp.append("<P>&nbsp</P>"+cr);
		tmp.append("<H1 ALIGN=\"CENTER\">Fin du Diaporama !</H1>"+cr);
		tmp.append("</FONT>"+cr);
		tmp.append("<TABLE WIDTH=\"98%\" BORDER=\"0\">"+cr);
		tmp.append("  <TR>"+cr);
		tmp.append("    <TD ALIGN=\"center\">"+cr);
		tmp.append("      <FORM NAME=\"form1\">"+cr);
		tmp.append("      <FONT FACE=\"Arial, Helvetica, sans-serif\" SIZE=\"2\">"+cr);
		tmp.append("      <INPUT TYPE=\"button\" onClick=\"javascript:document.location.href='<_url-prev>'\" VALUE=\"&lt;=\">"+cr);
        if (!withFrame)
		    tmp.append("      <INPUT TYPE=\"button\" onClick=\"javascript:document.location.href='<_url-home>'\" VALUE=\"Accueil\">"+cr);
		tmp.append("      </FONT>"+cr);
		tmp.append("      </FORM>"+cr);
		tmp.append("    </TD>"+cr);
		tmp.append("  </TR>"+cr);
		tmp.append("</TABLE>"+cr);
		tmp.append("</BODY></HTML>"+cr);
		jTextAreaFin.setText(tmp.toString());
	}

	/**
	 * The dialog is centred on the window: for a 600 x 500 window at (100, 50) and a 400 x 300
	 * dialog it goes to (200, 150). setModal(true) makes show block, so the results are read only
	 * after it closes.
	 */
	private void dialogueLocalisation()
	{
		Dimension dlgSize = optLoc1.getPreferredSize();
		Dimension frmSize = this.getSize();
		Point loc = this.getLocation();
		optLoc1.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		optLoc1.setModal(true);
		optLoc1.setFrame(withFrame);
		optLoc1.show();
		// On confirmation the five File fields are rebuilt from the dialog's strings; on cancel
		// they keep their previous values.
		if (!optLoc1.getCancel())
		{
			dossFrame = new File(optLoc1.getdossFrame());
			dossAccueil=new File(optLoc1.getdossAccueil());
			dossImages=new File(optLoc1.getDossImages());
			dossVignettes=new File(optLoc1.getDossVignettes());
			dossAccomp=new File(optLoc1.getdossAccomp());
		}
		// The dialog's own change flag is carried over even when it was cancelled, and aSauver is
		// never cleared here.
		if (optLoc1.getaSauver()) aSauver=true;
	}
	
	/**
	 * Sorting needs a defined and existing image folder; otherwise an error dialog names the
	 * missing case and listImages is left as it was.
	 */
	private void dialogueTri()
	{
		Dimension dlgSize = optTri1.getPreferredSize();
		Dimension frmSize = this.getSize();
		Point loc = this.getLocation();
		optTri1.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		optTri1.setModal(true);
		if(dossImages!=null)
		{
			if(dossImages.exists())
			{
				optTri1.refresh(dossImages,listImages);
				optTri1.show();
				repaint();
				// After the modal dialog closes, listImages is replaced by the dialog's list
				// whatever way the dialog was closed.
				listImages = optTri1.getListe();
				if (optTri1.getaSauver()) aSauver=true;
			}
			else
			JOptionPane.showMessageDialog(this,"Le dossier \n"+dossImages+"\n n'existe pas !\n Vérifier. (menu Configuration/Localisation.)", "dossier introuvable", JOptionPane.ERROR_MESSAGE);
		}
		else
			JOptionPane.showMessageDialog(this,"Aucun dossier contenant les images n'est défini !\n Vérifier que la localisation des fichiers est présente.\n(Sinon => menu Configuration/Localisation.)", "dossier introuvable", JOptionPane.ERROR_MESSAGE);
	}

	private void initDessin(int nbre, int wVign, int hVign)
	{
	}
	
	/**
	 * MediaTracker.waitForID blocks until the thumbnail file has been fully loaded, so the icon
	 * shown in the progress dialog has its real size; a failed load only prints the stack trace.
	 */
	private void dessineVignettes(String Vchemin, int wVign, int hVign)
	{
		try
		{
			java.awt.Image im = Toolkit.getDefaultToolkit().getImage(Vchemin);
			MediaTracker tracker =new MediaTracker(this);
			tracker.addImage(im,0);
			tracker.waitForID(0);
			// ca suffit pour que l'image soit complètement chargée
			ImageIcon icon = new ImageIcon(im);
			dlgProgress.jLabelVignette.setIcon(icon);
		}
		catch(Exception ex){ex.printStackTrace();}
	}
	
	// ENREGISTREMENT / LECTURE DE LA CONFIG SÉRIALISÉE FICHIER.dwc
	
	public void enregistrementCfg()
	{
		// filtre de l'option
		FiltreFichiers filtre = new FiltreFichiers("Fichier de configuration (*.dwc)");
		// Only .dwc files are offered, and the chooser opens at the home page location once that
		// is known.
		filtre.addExtensions(".dwc");
		
		choixFichier.resetChoosableFileFilters();
		choixFichier.setFileFilter(filtre);
		choixFichier.setApproveButtonToolTipText("Définir le fichier");
		choixFichier.setDialogTitle("Définissez le nom du fichier de configuration à enregistrer");
		choixFichier.setFileSelectionMode(JFileChooser.FILES_ONLY);
		choixFichier.setApproveButtonText("Enregistrer");
		if (dossAccueil!=null) choixFichier.setCurrentDirectory(new File(dossAccueil.getPath()));
		// Cancelling the chooser leaves pathFichier and the files on disk untouched.
		int returnVal = choixFichier.showDialog(this,"Enregistrer");
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			pathFichier = choixFichier.getSelectedFile().getAbsoluteFile().toString();
			enregistrementCfg(pathFichier);
		}
	}
	
	/**
	 * Saves the whole configuration. The chosen name is forced to the .dwc extension, an existing
	 * file needs a yes, older copies are shifted to numbered backups, and then every value is
	 * written in a fixed order that ouvrirCfg must read back identically.
	 */
	public void enregistrementCfg(String pathFichier) // sérialise la configuration dans le fichier
	{
		boolean go = true;
		manipulationString m = new manipulationString();
		pathFichier= m.changeExtension(pathFichier,".dwc");
		m=null;
		File f = new File(pathFichier);
		if (f.exists())
		{
			int reponse = JOptionPane.showConfirmDialog(null,"Le fichier de configuration\n\""+
			                                            pathFichier+"\"\nexiste déjà ! "+"\n\nVoulez-vous l'écraser ?", "Ecraser?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (reponse!=JOptionPane.YES_OPTION) go = false; // fermer la question n'écrase pas
		}
		if (go)
		{
			FileOutputStream file = null;
			try // rotation des sauvegardes : .dwc => .dwc2 => ... => .dwc5
			{
				// Suffix list for the backup chain: index 0 is the live .dwc file and indexes 1 to
				// 4 the backups .dwc2 to .dwc5.
				ArrayList tmpExt = new ArrayList();
				tmpExt.add("");
				tmpExt.add("2");
				tmpExt.add("3");
				tmpExt.add("4");
				tmpExt.add("5");
				File f1;
				File f2;
				boolean renOk;
				// Walking from the oldest slot down frees each name before the next file moves
				// into it: n=3 renames .dwc4 to .dwc5 after deleting the old .dwc5, then .dwc3 to
				// .dwc4, .dwc2 to .dwc3 and finally .dwc to .dwc2, so at most four backups are
				// kept.
				for(int n=3;n>=0;n--)
				{
					if (new File(pathFichier+tmpExt.get(n)).exists())
					{
						f1 = new File(pathFichier+tmpExt.get(n));
						f2 = new File(pathFichier+tmpExt.get(n+1));
						if (f2.exists()) f2.delete();
						// A failed rename is not reported and does not stop the save.
						renOk = f1.renameTo(f2);
						if (renOk) System.out.println(f1.getName()+" renommé => "+f2.getName());
					}
				}
				cfgErrStr = "ouverture fichier ".concat(pathFichier);
				file = new FileOutputStream(pathFichier);
				ObjectOutputStream out = new ObjectOutputStream(file);
				// The header is a readable list of the values in write order; ouvrirCfg only
				// prints it to the console, and nothing checks it against the actual writes below.
				ArrayList entete = new ArrayList();
				entete.add("version = ".concat(version));
				entete.add(" ||| ");
				entete.add("Object version => String");
				entete.add("Object entete => ArrayList");
				entete.add("Boolean withFrame");
				entete.add("Float optVign1.getAccentuation()");
				entete.add("Float optVign1.getCompression()");
				entete.add("Int optVign1.getHeight()");
				entete.add("Int optVign1.getWidth()");
				entete.add("Boolean optVign1.isGarderRatio()");
				entete.add("Object jTextAreaCellule.getText() => String");
				entete.add("Object jTextAreaPageAcc.getText() => String");
				entete.add("Object jTextAreaPageAccomp.getText() => String");
				entete.add("Object jTextAreaDebut.getText() => String");
				entete.add("Object jTextAreaFin.getText() => String");
				entete.add("Object jTextRow.getText() => String");
				entete.add("Object jTextTable.getText() => String");
				entete.add("Object jTextTitre.getText() => String");
				entete.add("Object jTextNbcol.getText() => String");
				entete.add("Object dossAccueil => File");
				entete.add("Object dossFrame => File");
				entete.add("Object dossAccomp => File");
				entete.add("Object dossImages => File");
				entete.add("Object dossVignettes => File");
				entete.add("Object listImages => ArrayList");

				// Values are written without names, so adding, removing or reordering a line here
				// needs the same change in ouvrirCfg(String), otherwise files are read into the
				// wrong fields. Height is written before width.
				cfgErrStr="version"; out.writeObject(version);
				cfgErrStr="entete"; out.writeObject(entete);
				cfgErrStr="withFrame"; out.writeBoolean(withFrame);
				cfgErrStr="accentuation vignette"; out.writeFloat(optVign1.getAccentuation());
				cfgErrStr="compression vignette"; out.writeFloat(optVign1.getCompression());
				cfgErrStr="hauteur vignette"; out.writeInt(optVign1.getVignHeight());
				cfgErrStr="largeur vignette"; out.writeInt(optVign1.getVignWidth());
				cfgErrStr="garder ratio vignette oui/non"; out.writeBoolean(optVign1.isGarderRatio());
				cfgErrStr="HTML cellule tableau"; out.writeObject(jTextAreaCellule.getText());
				cfgErrStr="HTML page d'accueil"; out.writeObject(jTextAreaPageAcc.getText());
				cfgErrStr="HTML page d'accompagnement"; out.writeObject(jTextAreaPageAccomp.getText());
				cfgErrStr="HTML page début"; out.writeObject(jTextAreaDebut.getText());
				cfgErrStr="HTML page fin"; out.writeObject(jTextAreaFin.getText());
				cfgErrStr="HTML balise <TR> du tableau"; out.writeObject(jTextRow.getText());
				cfgErrStr="HTML balise <TABLE> du tableau"; out.writeObject(jTextTable.getText());
				cfgErrStr="Titre"; out.writeObject(jTextTitre.getText());
				cfgErrStr="Nbre de colonne du tableau"; out.writeObject(jTextNbcol.getText());
				cfgErrStr="dossAccueil"; out.writeObject(dossAccueil);
				cfgErrStr="dossFrame"; out.writeObject(dossFrame);
				cfgErrStr="dossAccomp"; out.writeObject(dossAccomp);
				cfgErrStr="dossImages"; out.writeObject(dossImages);
				cfgErrStr="dossVignettes"; out.writeObject(dossVignettes);
				// The image list goes last; as an ArrayList of File objects it passes the class
				// filter in ouvrirCfg.
				cfgErrStr="liste des images"; out.writeObject(listImages);
				cfgErrStr = "tous les parametres ont été enregistrés";
				out.flush();
				out.close();
				// The change flags of the window and of the three option dialogs are cleared only
				// after the stream has been flushed and closed without error.
				aSauver=false;
				optLoc1.setaSauver(false);
				optTri1.setaSauver(false);
				optVign1.setaSauver(false);
				statusBar.setText("Configuration enregistré dans \""+pathFichier+"\".");
				setTitle("talraLix "+version+" - "+pathFichier);
				this.pathFichier = pathFichier; // avec son extension .dwc
			}
			catch (Exception ex)
			{
				System.out.println(ex.toString());
				System.out.println("Echec pendant enregistrement : "+cfgErrStr+" !");
				JOptionPane.showMessageDialog(this,"La création du fichier de config \n"+pathFichier+"\na échoué !", "Erreur de sérialisation", JOptionPane.ERROR_MESSAGE);
			}
			finally
			{
				// Closes the underlying file even when the object stream could not be created or a
				// write failed; closing it again after out.close() has no effect.
				try { if (file!=null) file.close(); } catch (IOException ex) {}
			}
		}
	}
	
	/**
	 * Backups .dwc2 to .dwc5 can be chosen through the first filter, while the chooser starts with
	 * the .dwc-only filter selected.
	 */
	public void ouvrirCfg() // sélectionner un fichier si pas nommé et appeler déserialize
	{
		// filtre de l'option
		FiltreFichiers filtre1 = new FiltreFichiers("Fichier config + sauvegardes (*.dwc*)");
		filtre1.addExtensions(".dwc");
		filtre1.addExtensions(".dwc2");
		filtre1.addExtensions(".dwc3");
		filtre1.addExtensions(".dwc4");
		filtre1.addExtensions(".dwc5");
		FiltreFichiers filtre2 = new FiltreFichiers("Fichier de configuration (*.dwc)");
		filtre2.addExtensions(".dwc");
		choixFichier.resetChoosableFileFilters();
		choixFichier.addChoosableFileFilter(filtre1);
		choixFichier.addChoosableFileFilter(filtre2);
		choixFichier.setFileFilter(filtre2);
		choixFichier.setApproveButtonToolTipText("Sélectionner le fichier");
		choixFichier.setDialogTitle("Sélectionnez le fichier de configuration à restaurer");
		choixFichier.setFileSelectionMode(JFileChooser.FILES_ONLY);
		choixFichier.setApproveButtonText("Ouvrir");
		int returnVal = choixFichier.showDialog(this,"Ouvrir");
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			pathFichier = choixFichier.getSelectedFile().getAbsoluteFile().toString();
			// The chosen path is kept in pathFichier before reading, so a later Enregistrer
			// targets this file.
			ouvrirCfg(pathFichier);
		}
	}
	
	/**
	 * Restores the configuration by reading the values in exactly the order
	 * enregistrementCfg(String) writes them. Each value is applied as soon as it is read, so a
	 * failure part way leaves the earlier settings changed and the later ones as they were.
	 */
	public void ouvrirCfg(String pathFichier)
	{
		System.out.print("Ouverture fichier : "+pathFichier+" !"+cr);
		FileInputStream file = null;
		try
		{
			cfgErrStr = "ouverture fichier ".concat(pathFichier);
			file = new FileInputStream(pathFichier);
			// resolveClass sees the descriptor of every class in the stream, including the
			// elements of the ArrayLists, so any class other than String, ArrayList or File ends
			// the read with InvalidClassException in the catch below; the boolean, float and int
			// values are read without it.
			ObjectInputStream in = new ObjectInputStream(file)
			{
				// seules les classes écrites par enregistrementCfg sont acceptées
				protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
				{
					String nom = desc.getName();
					if (!nom.equals("java.lang.String") && !nom.equals("java.util.ArrayList") && !nom.equals("java.io.File"))
						throw new InvalidClassException(nom, "classe non autorisée dans un fichier .dwc");
					return super.resolveClass(desc);
				}
			};
			// The version is read first and kept only for the error message.
			cfgErrStr="version"; cfgVersion=(String)in.readObject();
			cfgErrStr="entete"; System.out.println((ArrayList)in.readObject());
			// withFrame is taken from the file, so later builds and restored defaults follow the
			// loaded mode.
			cfgErrStr="frame oui/non"; withFrame=in.readBoolean();
			cfgErrStr="vignette accentuation"; optVign1.setAccentuation(in.readFloat());
			cfgErrStr="vignette compression"; optVign1.setCompression(in.readFloat());
			// Height comes before width here, as in enregistrementCfg.
			cfgErrStr="vignette height"; optVign1.setHeight(in.readInt());
			cfgErrStr="vignette width"; optVign1.setWidth(in.readInt());
			cfgErrStr="vignette garder ratio oui/non"; optVign1.setGarderRatio(in.readBoolean());
			cfgErrStr="HTML cellule"; String tmpS = (String)in.readObject(); jTextAreaCellule.setText(tmpS);
			cfgErrStr="HTML page d'accueil"; tmpS = (String)in.readObject(); jTextAreaPageAcc.setText(tmpS);
			cfgErrStr="HTML page d'accompagnement"; tmpS = (String)in.readObject(); jTextAreaPageAccomp.setText(tmpS);
			cfgErrStr="HTML page début"; tmpS = (String)in.readObject(); jTextAreaDebut.setText(tmpS);
			cfgErrStr="HTML page fin"; tmpS = (String)in.readObject(); jTextAreaFin.setText(tmpS);
			cfgErrStr="HTML balise <TR> du tableau"; tmpS = (String)in.readObject(); jTextRow.setText(tmpS);
			cfgErrStr="HTML balise <TABLE> du tableau"; tmpS = (String)in.readObject(); jTextTable.setText(tmpS);
			cfgErrStr="Titre";  tmpS = (String)in.readObject(); jTextTitre.setText(tmpS);
			cfgErrStr="Nbre de colonne";  tmpS = (String)in.readObject(); jTextNbcol.setText(tmpS);
			cfgErrStr="File dossAccueil"; dossAccueil = (File)in.readObject();
			cfgErrStr="File dossFrame"; dossFrame = (File)in.readObject();
			cfgErrStr="File dossAccomp"; dossAccomp = (File)in.readObject();
			cfgErrStr="File dossImages"; dossImages = (File)in.readObject();
			cfgErrStr="File dossVignettes"; dossVignettes = (File)in.readObject();
			// The five folders are set together by dialogueLocalisation, so they are all null only
			// in a config saved before the localisation was ever confirmed; it is then left empty.
			if (dossAccueil!=null)
				optLoc1.setInit(dossAccueil.getAbsolutePath(),dossFrame.getAbsolutePath(),dossAccomp.getAbsolutePath(),
							dossImages.getAbsolutePath(),dossVignettes.getAbsolutePath(),withFrame);
			else optLoc1.setInit("","","","","",withFrame);
			cfgErrStr="listImages = liste des images triées"; listImages = (ArrayList)in.readObject(); // supposé ok si version =

			cfgErrStr="tout a été inporté !";
			in.close();
			// Success is reported only after the last object has been read and the stream closed.
			statusBar.setText("Configuration récupéré de \""+pathFichier+"\" avec succès.");
			System.out.print("Ouverture fichier : "+pathFichier+" réussie !"+cr);
			setTitle("talraLix "+version+" - "+pathFichier);
		}
		catch (Exception ex)
		{
			// Any failure, including a refused class, ends here with the console label from
			// cfgErrStr and a dialog; the window keeps whatever was read before the failure.
			System.out.println(ex.toString());
			System.out.println("Echec pendant chargement : "+cfgErrStr+" !");
			JOptionPane.showMessageDialog(this,"L'ouverture du fichier de config \n"+pathFichier+"\n a échoué !\n\n"+
										  "Il a été créé par talraLix version "+cfgVersion+"\n"+
										  "et ne peut être relu que par\n"+
										  "la même version de ce programme \n"+
										  "(version actuelle "+version+")\n",
										  "Erreur de désérialisation", JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			try { if (file!=null) file.close(); } catch (IOException ex) {}
		}
	}
	
	/**
	 * Starts a new album: the path and image list are cleared and the defaults restored before the
	 * localisation dialog, and cancelling that dialog ends the sequence with the defaults in
	 * place.
	 */
	void nouveau()
	{
		pathFichier = "";
		// The list is emptied in place rather than replaced, and stays null if no list existed
		// yet.
		if (listImages!=null) listImages.clear();
		setDefaut();
		dialogueLocalisation();
		if (!optLoc1.getCancel()) // si annulation fait rien
		{
			dialogueTri();
			majListComment(); // si Echap dans dialogueTri fait quand même maj liste commentaire
			messagePreConstruction();
		}
	}

	/**
	 * Runs the same follow-up as nouveau after reading a config: sort dialog, comment list and
	 * pre-build message, also when the file chooser was cancelled.
	 */
	void ouvrir()
	{
		ouvrirCfg();
		dialogueTri();
		majListComment();
		messagePreConstruction();
	}

	/**
	 * Same sequence for a path given directly, as setOption does.
	 */
	void ouvrir(String path)
	{
		ouvrirCfg(path);
		dialogueTri();
		majListComment();
		messagePreConstruction();
	}
	
	/**
	 * Shows the pre-build dialog unless the first line of the talraLix.ini resource differs from
	 * "DialogPreConstruction on"; when an IOException stops the read, the default value keeps the
	 * dialog on.
	 */
	void messagePreConstruction()
	{
		// lecture de l'option
		String status = "DialogPreConstruction on";
		try
		{
			// If talraLix.ini is missing, getResourceAsStream returns null and InputStreamReader throws
			// NullPointerException, which this IOException catch does not handle.
			InputStreamReader f = new InputStreamReader(Cadre1.class.getResourceAsStream("talraLix.ini"));
			BufferedReader in = new BufferedReader(f);
			status = in.readLine();
			in.close();
		}
		catch (IOException ex)
		{
			System.out.println("impossible de lire talraLix.ini !");
		}
		if (status.equals("DialogPreConstruction on"))
		{
			DialogPreConstruction dlg = new DialogPreConstruction(this);
			Dimension dlgSize = dlg.getPreferredSize();
			Dimension frmSize = this.getSize();
			Point loc = this.getLocation();
			dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
			dlg.setModal(true);
			dlg.show();
		}
	}
	
	/**
	 * Reloads the comment editor: commentSaved is reset first, then the combo box is refilled only
	 * when the list and both folders are defined and exist; otherwise a reminder dialog is shown.
	 */
	private void majListComment()
	{
		commentSaved=true;
		if (listImages!= null && dossImages !=null && dossAccomp!=null)
		{
			if (dossImages.exists() && dossAccomp.exists())
			{
				Runnable remplissage = new Runnable()
				{
					public void run()
					{
						// The combo box is emptied and refilled on the event thread. Each addItem
						// can fire jComboBoxComment_actionPerformed.
						jComboBoxComment.removeAllItems();
						ListIterator i = listImages.listIterator();
						File f;
						while(i.hasNext())
						{
							f = (File)i.next();
							jComboBoxComment.addItem(f.getName());
						}
						i = null;
						f = null;
						validComboBoxCommentChange(); // affiche le premier ds la liste
					}
				};
				// invokeLater defers the refill to the event thread until the current event has
				// been handled.
				SwingUtilities.invokeLater(remplissage);
			}
			else commentError();
		}
		else commentError();
	}
	
	/**
	 * Shared warning for every case where majListComment cannot fill the comment list.
	 */
	private void commentError() // pb dans le dossiers définis ou bien liste images pas définie
	{
		String s = "Pour pouvoir éditer des commentaires,\n Il faut que les dossiers nécessaires soit définis et existent,\n et que les images soient triées \n(voir fichier/nouveau) !";
		JOptionPane.showMessageDialog(this,s, "Rappel", JOptionPane.WARNING_MESSAGE);
	}
	
	// gestion des Menus	
	void jMenuFichierNouveau_actionPerformed(ActionEvent e)
	{
		// withFrame must be set before nouveau because setDefaut inside it builds the templates
		// from that flag.
		withFrame= false;
			nouveau();
	}
	
	void jMenuFichierNouveauFrame_actionPerformed(ActionEvent e)
	{
		// Same sequence as Nouveau, but with frame mode on.
		withFrame= true;
			nouveau();
	}
	
	void jMenuFichierOuvrir_actionPerformed(ActionEvent e)
	{
		ouvrir();
	}
	
	void jMenuFichierEnregistrer_actionPerformed(ActionEvent e)
	{
		// A null path or one that names no existing file opens the save chooser; after nouveau the
		// path is an empty string, which names no file, so the chooser opens too. An existing file
		// is saved in place, and enregistrementCfg(String) still asks before overwriting it.
		if (pathFichier==null) enregistrementCfg();
		else if (new File(pathFichier).exists()) enregistrementCfg(pathFichier);
		else enregistrementCfg();
	}
	
	void jMenuFichierEnregistrerSous_actionPerformed(ActionEvent e)
	{
		// Always asks for a name, even when a file is already known.
		enregistrementCfg();
	}
	
	public void jMenuFichierQuitter_actionPerformed(ActionEvent e)
	{
		// Quits after a confirmation; when aSauver is set the user is offered a save first, and
		// the program exits whether or not that save succeeds. Answering no keeps the window open,
		// because the close button does nothing by itself.
		System.out.print("QUITTER. Des chgts depuis la dernière sauvegarde ? "+aSauver+""+cr);
		int okQuitter = JOptionPane.showConfirmDialog(null,"Voulez-vous vraiment quitter talraLix ?", "Quitter", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (okQuitter == JOptionPane.YES_OPTION)
		{
			if(aSauver) // si fait des chgts à config depuis dernier ouver/enreg
			{
				int okSauver = JOptionPane.showConfirmDialog(null,"Voulez-vous enregistrer le fichier\n de configuration avant de quitter ?", "Enregistrer", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if (okSauver == JOptionPane.YES_OPTION) jMenuFichierEnregistrer_actionPerformed(null);
			}
			
			System.out.print(cr+cr+"    ---=== talraLix est ARRETE !!! ===---"+cr);
			System.out.print("      (vous pouvez fermer cette fenetre)"+cr);
			System.exit(0);
		}
	}
	
	// menu construire
	void jMenuConstruireTout_actionPerformed(ActionEvent e)
	{
		// Same entry point as the Construire toolbar button.
		constructionTout();
	}

	// menu option
	
	void jMenuOptionsLocalisation_actionPerformed(ActionEvent e)
	{
		// Changing locations from the menu does not reload the sort or comment lists.
		dialogueLocalisation();
	}
	
	void jMenuOptionsVignettes_actionPerformed(ActionEvent e)
	{
		// Same centring as the other dialogs; the dialog's change flag is copied into aSauver
		// after it closes.
		Dimension dlgSize = optVign1.getPreferredSize();
		Dimension frmSize = this.getSize();
		Point loc = this.getLocation();
		optVign1.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		optVign1.setModal(true);
		optVign1.show();
		if (optVign1.getaSauver()) aSauver=true;
	}
	
	//menu Aide
	
	public void jMenuAideApropos_actionPerformed(ActionEvent e)
	{
		// The about box receives the version string for display.
		AboutBox dlg = new AboutBox(this,version);
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = this.getSize();
		Point loc = this.getLocation();
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.show();
	}
	
	// boutons de la barre d'outils
	
	void jButtonQuitter_actionPerformed(ActionEvent e)
	{
		// Toolbar buttons pass a null event to the matching menu handler, which does not read it.
		jMenuFichierQuitter_actionPerformed(null);
	}
	
	void jButtonConstruire_actionPerformed(ActionEvent e)
	{
		jMenuConstruireTout_actionPerformed(null);
	}
	
	void jButtonEnregistrer_actionPerformed(ActionEvent e)
	{
		jMenuFichierEnregistrer_actionPerformed(null);
	}
	
	void jButtonOuvrir_actionPerformed(ActionEvent e)
	{
		jMenuFichierOuvrir_actionPerformed(null);
	}
	
	void jButtonNouveau_actionPerformed(ActionEvent e)
	{
		jMenuFichierNouveau_actionPerformed(null);
	}
	
	//Overridden so we can exit when window is closed
	protected void processWindowEvent(WindowEvent e)
	{
		// The default handling runs first. Closing goes through the quit confirmation, and opening
		// shows the intro dialog unless a config was given at start: answer 0 starts a new album
		// without frame, 1 with frame, 2 opens a file and any other value does nothing.
		super.processWindowEvent(e);
		if(e.getID() == WindowEvent.WINDOW_CLOSING) 
		{
			jMenuFichierQuitter_actionPerformed(null);
		}
		if (e.getID() == WindowEvent.WINDOW_OPENED && !cfgFileOption) // ouvre indroduction si pas déjà lors du chargement d'une config
		{
			Dimension dlgSize = intro1.getPreferredSize();
			Dimension frmSize = this.getSize();
			Point loc = this.getLocation();
			intro1.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
			intro1.setModal(true);
			intro1.show();
			if (intro1.getStartWith()<2)
			{
				if (intro1.getStartWith()==1) withFrame = true;
				else withFrame= false;
				nouveau();
			}
			else if (intro1.getStartWith()==2) ouvrir();
		}
	}
	
	// gestion des onglets

	void jTabbedPane1_mouseClicked(MouseEvent e)
	{
	}
	
	void jComboBoxComment_actionPerformed(ActionEvent e)
	{
		// Fired by user selection and also by the addItem and setSelectedItem calls in this class.
		// When the user keeps an unvalidated edit the previous item is selected again; in every
		// case oldCommentedItem then records the current selection.
		checkCommentSaved();
		if (commentSaved)
			validComboBoxCommentChange();
		else jComboBoxComment.setSelectedItem(oldCommentedItem);
		oldCommentedItem = (String)jComboBoxComment.getSelectedItem();
	}

	void jButPrevious_actionPerformed(ActionEvent e)
	{
		// The index is read before the check, and the move happens only when there is a previous
		// item and no unvalidated edit remains; at index 0 nothing moves.
		int i = jComboBoxComment.getSelectedIndex();
		checkCommentSaved();
		if (i>0 && commentSaved)
		{
			jComboBoxComment.setSelectedIndex(i-1);
			validComboBoxCommentChange();
		}
	}

	void jButNext_actionPerformed(ActionEvent e)
	{
		// Mirror of the previous button: with 5 items, index 4 is the last and the button does
		// nothing there.
		int i = jComboBoxComment.getSelectedIndex();
		checkCommentSaved();
		if (i<(jComboBoxComment.getItemCount()-1) && commentSaved)
		{
			jComboBoxComment.setSelectedIndex(i+1);
			validComboBoxCommentChange();
		}
	}

	void jTextAreaComment_keyReleased(KeyEvent e)
	{
		// Comment edits touch only commentSaved, not aSauver, because comments are written to
		// their own files and not to the .dwc configuration.
		commentSaved=false;
	}

	void validComboBoxCommentChange()
	{
		// Shows the selected image and its comment: the image path is the image folder plus the
		// separator and the selected name, so folder /photos and item a.jpg give /photos/a.jpg,
		// and the comment is read by name from the accompanying folder.
		checkCommentSaved();
		if (commentSaved)
		{
				if (jComboBoxComment.getSelectedItem()!=null && dossImages != null && dossAccomp != null)
				{
					
					String choisi = (String)jComboBoxComment.getSelectedItem();
					File f = new File(dossImages.getPath()+File.separator+choisi);
					if(f.exists())
					{
						// The image is loaded inside a SwingWorker; stockParam stores the file in
						// the worker's own field and returns the worker, so the file is in place
						// before start is called.
						SwingWorker workCombo = new SwingWorker()
						{
							File f=null;
							public Object construct()
							{
								ImageIcon image = new ImageIcon(f.getPath());
								jLabImage.setIcon(image);
								return null;
							}
							SwingWorker stockParam(File f)
							{
								this.f = f;
								return this;
							}
						}.stockParam(f);
						workCombo.start();
					}
					// The comment is read even when the image file is missing, so text can still
					// be shown for a listed name whose image is gone.
					jTextAreaComment.setText(accomp1.litComment(choisi, dossAccomp));
				}
		}
		// When the user kept an unvalidated edit, the combo box goes back to the item that edit
		// belongs to.
		if (!commentSaved) jComboBoxComment.setSelectedItem(oldCommentedItem);
	}
	
	private void checkCommentSaved()
	{
		// Asks only when an edit is pending; Cancel or closing the dialog leaves commentSaved
		// false, which every caller treats as a refusal to change images.
		if (!commentSaved)
		{
			int reponse = JOptionPane.showConfirmDialog(this,"Vous n'avez pas valider vos modifications !\nVoulez-vous continuer et les perdre ?", "Commentaires", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
			// OK: the user agrees to lose the edits, so they count as handled.
			if (reponse==JOptionPane.OK_OPTION) commentSaved=true;
		}
	}

	void jButtonValidComment_actionPerformed(ActionEvent e)
	{
		// The area passes through replaceCr before its text is written; ecritComment returns the
		// written file's name or an empty string, and only a successful write marks the comment
		// saved and reloads it from disk so the area shows what was stored.
		jTextAreaComment = new manipulationString().replaceCr(jTextAreaComment);
		fichier = accomp1.ecritComment(jTextAreaComment.getText(), (String)jComboBoxComment.getSelectedItem(), dossAccomp);
		if (fichier.length()>0) // si pas erreur d'écriture
		{
			commentSaved=true;
			String choisi = (String)jComboBoxComment.getSelectedItem();
			jTextAreaComment.setText(accomp1.litComment(choisi, dossAccomp));
			statusBar.setText("\""+fichier+"\" mis à jour.");
		}
	}

	// menu tri
	
	void jMenuOptionsTri_actionPerformed(ActionEvent e)
	{
		// Same dialog as the one run by nouveau and ouvrir, available at any time from the
		// Configuration menu.
		dialogueTri();
	}

	void jButActualiser_actionPerformed(ActionEvent e) // commentaires
	{
		// Reloads the comment list after the image list or folders changed, and any unvalidated
		// comment is dropped without a question, since majListComment resets commentSaved.
		majListComment();
	}

	// GESTION MODIFICATION

	void jTextTitre_keyReleased(KeyEvent e)
	{
		// Any key release in these fields marks the configuration as changed, including keys such
		// as arrows that leave the text as it was; the flag is read only when quitting.
		aSauver = true;
	}

	void jTextAreaPageAcc_keyReleased(KeyEvent e)
	{
		aSauver = true;
	}

	void jTextNbcol_keyReleased(KeyEvent e)
	{
		// The column count is not checked while typing, only when a build with the home page
		// starts.
		aSauver = true;
	}

	void jTextTable_keyReleased(KeyEvent e)
	{
		aSauver = true;
	}

	void jTextRow_keyReleased(KeyEvent e)
	{
		aSauver = true;
	}

	void jTextAreaCellule_keyReleased(KeyEvent e)
	{
		aSauver = true;
	}

	void jTextAreaPageAccomp_keyReleased(KeyEvent e)
	{
		aSauver = true;
	}

	void jTextAreaDebut_keyReleased(KeyEvent e)
	{
		aSauver = true;
	}

	void jTextAreaFin_keyReleased(KeyEvent e)
	{
		aSauver = true;
	}

	void jMenuAideAide_actionPerformed(ActionEvent e)
	{
		// The help dialog is created without an owner window, then centred on this one like the
		// others.
		DialogAide dlg = new DialogAide(null);
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = this.getSize();
		Point loc = this.getLocation();
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.show();
		repaint();
	}

	void jMenuEditExport_actionPerformed(ActionEvent e)
	{
		// ljCompHtml is filled in tab order, so the tab index selects the text area. The sixth
		// tab, Commentaires, is index 5 and has no HTML to export.
		if (jTabbedPane1.getSelectedIndex()>=ljCompHtml.size()) return;
		fichierIni f = new fichierIni(this, false, pathFichier, dossAccueil, jTabbedPane1);
		JTextArea jtext=(JTextArea)ljCompHtml.get(jTabbedPane1.getSelectedIndex());
		jtext = new manipulationString().replaceCr(jtext);
		boolean ok = f.Export(jtext.getText());
		if (ok) statusBar.setText("Fichier "+f.getFName()+" exporté avec succès.");
	}

	void jMenuIEditImport_actionPerformed(ActionEvent e)
	{
		// The selected tab's area is replaced only when fichierIni returns a non-empty string, so
		// an empty result leaves the template as it was.
		if (jTabbedPane1.getSelectedIndex()>=ljCompHtml.size()) return; // Commentaires : pas de code HTML
		fichierIni f = new fichierIni(this, true, pathFichier, dossAccueil, jTabbedPane1);
		JTextArea jtext=(JTextArea)ljCompHtml.get(jTabbedPane1.getSelectedIndex());
		String s = f.Import();
		if (s.length()>0)
		{
			jtext.setText(s);
			statusBar.setText("Fichier "+f.getFName()+" importé avec succès.");
		}
	}
	
	void jMenuEditDefaut_actionPerformed(ActionEvent e)
	{
		// Restores the default template of the selected tab after confirmation; on Tableau this
		// also resets the column count and the table and row tags, and on Commentaires, index 5,
		// nothing happens.
		int reponse = JOptionPane.showConfirmDialog(this,
                                                    "Voulez-vous restaurer le code HTML par défaut\npour cet onglet ?", "Restaurer par défaut", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (reponse==JOptionPane.YES_OPTION)
		{
			int clef = jTabbedPane1.getSelectedIndex();
			if (clef==0) setHtmlAccueilDefaut();
			if (clef==1) setHtmlTableauDefaut();
			if (clef==2) setHtmlAccompDefaut();
			if (clef==3) setHtmlDebutDefaut();
			if (clef==4) setHtmlFinDefaut();
		}
	}
	
	void jMenuEditEffacer_actionPerformed(ActionEvent e)
	{
		// Clears only the main text area of the selected tab; on Tableau the column count and the
		// table and row tags are kept, and index 5 clears nothing.
		int reponse = JOptionPane.showConfirmDialog(this,
                                                   "Etes-vous sur de vouloir effacer le code HTML\npour cet onglet ?", "Effacer", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (reponse==JOptionPane.YES_OPTION)
		{
			int clef = jTabbedPane1.getSelectedIndex();
			if (clef==0) jTextAreaPageAcc.setText("");
			if (clef==1) jTextAreaCellule.setText("");
			if (clef==2) jTextAreaPageAccomp.setText("");
			if (clef==3) jTextAreaDebut.setText("");
			if (clef==4) jTextAreaFin.setText("");
		}
	}


}

/**
 * Each adapter below keeps the window it was created with in jbInit and forwards its one event
 * unchanged to a handler method of that window; this one leads to the quit confirmation.
 */
class Cadre1_jButtonQuitter_actionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jButtonQuitter_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonQuitter_actionPerformed(e);
	}
}

/**
 * Leads to constructionTout through the menu handler.
 */
class Cadre1_jButtonConstruire_actionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jButtonConstruire_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonConstruire_actionPerformed(e);
	}
}

/**
 * Leads to the same save logic as Fichier/Enregistrer.
 */
class Cadre1_jButtonEnregistrer_actionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jButtonEnregistrer_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonEnregistrer_actionPerformed(e);
	}
}

/**
 * Leads to ouvrir: file chooser, then the sort and comment steps.
 */
class Cadre1_jButtonOuvrir_actionAdapter
	implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jButtonOuvrir_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonOuvrir_actionPerformed(e);
	}
}

/**
 * Leads to Nouveau without frame.
 */
class Cadre1_jButtonNouveau_actionAdapter implements java.awt.event.ActionListener
{
	Cadre1 adaptee;
	Cadre1_jButtonNouveau_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonNouveau_actionPerformed(e);
	}
}

/**
 * Always asks for a configuration file name.
 */
class Cadre1_jMenuFichierEnregistrerSous_ActionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jMenuFichierEnregistrerSous_ActionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
			adaptee.jMenuFichierEnregistrerSous_actionPerformed(e);
	}
}

/**
 * Menu Nouveau: starts an album with withFrame false.
 */
class Cadre1_jMenuFichierNouveau_ActionAdapter
	implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jMenuFichierNouveau_ActionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuFichierNouveau_actionPerformed(e);
	}
}

/**
 * The window close button reaches the same handler through processWindowEvent.
 */
class Cadre1_jMenuFichierQuitter_actionAdapter implements java.awt.event.ActionListener
{
	Cadre1 adaptee;
	Cadre1_jMenuFichierQuitter_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
			adaptee.jMenuFichierQuitter_actionPerformed(e);
	}
}

/**
 * Saves in place when pathFichier names an existing file.
 */
class Cadre1_jMenuFichierEnregistrer_ActionAdapter
implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jMenuFichierEnregistrer_ActionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuFichierEnregistrer_actionPerformed(e);
	}
}

/**
 * Reads a .dwc file chosen in the dialog.
 */
class Cadre1_jMenuFichierOuvrir_ActionAdapter
	implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jMenuFichierOuvrir_ActionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuFichierOuvrir_actionPerformed(e);
	}
}

/**
 * Opens the localisation dialog with the current frame mode.
 */
class Cadre1_jMenuOptionsLocalisation_ActionAdapter implements java.awt.event.ActionListener
{
	Cadre1 adaptee;
	Cadre1_jMenuOptionsLocalisation_ActionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuOptionsLocalisation_actionPerformed(e);
	}
}

/**
 * Opens the thumbnail options dialog.
 */
class Cadre1_jMenuOptionsVignettes_ActionAdapter
implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jMenuOptionsVignettes_ActionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuOptionsVignettes_actionPerformed(e);
	}
}

/**
 * Opens the about box.
 */
class Cadre1_jMenuAideApropos_ActionAdapter
	implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jMenuAideApropos_ActionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuAideApropos_actionPerformed(e);
	}
}

/**
 * Menu Construire: the stage check boxes above it choose what is built.
 */
class Cadre1_jMenuConstruireTout_ActionAdapter implements ActionListener {
	private Cadre1 adaptee;
	Cadre1_jMenuConstruireTout_ActionAdapter(Cadre1 adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuConstruireTout_actionPerformed(e);
	}
}

/**
 * Key releases in the <Table> tag field mark the configuration as changed.
 */
class Cadre1_jTextTable_keyAdapter extends KeyAdapter
{
	private Cadre1 adaptee;
	Cadre1_jTextTable_keyAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e)
	{
		adaptee.jTextTable_keyReleased(e);
	}
}

/**
 * Same for the <TR> tag field.
 */
class Cadre1_jTextRow_keyAdapter extends KeyAdapter
{
	private Cadre1 adaptee;
	Cadre1_jTextRow_keyAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e)
	{
		adaptee.jTextRow_keyReleased(e);
	}
}

/**
 * Key releases in the comment area mark the comment as not validated, which blocks image changes
 * until it is validated or dropped.
 */
class Cadre1_jTextAreaComment_keyAdapter extends KeyAdapter
{
	private Cadre1 adaptee;
	Cadre1_jTextAreaComment_keyAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e)
	{
		adaptee.jTextAreaComment_keyReleased(e);
	}
}

/**
 * Moves the comment editor one image back.
 */
class Cadre1_jButPrevious_actionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jButPrevious_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButPrevious_actionPerformed(e);
	}
}

/**
 * Moves the comment editor one image forward.
 */
class Cadre1_jButNext_actionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jButNext_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButNext_actionPerformed(e);
	}
}

/**
 * Handles every action event of the comment combo box, including those raised by programmatic
 * selection.
 */
class Cadre1_jComboBoxComment_actionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jComboBoxComment_actionAdapter(Cadre1 adaptee)
		{
			this.adaptee = adaptee;
		}
		public void actionPerformed(ActionEvent e)
		{
			adaptee.jComboBoxComment_actionPerformed(e);
		}
	}


/**
 * Writes the current comment to its file.
 */
class Cadre1_jButtonValidComment_actionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jButtonValidComment_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonValidComment_actionPerformed(e);
	}
}

class Cadre1_jTabbedPane1_mouseAdapter extends MouseAdapter
{
	private Cadre1 adaptee;
	Cadre1_jTabbedPane1_mouseAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e)
	{
		adaptee.jTabbedPane1_mouseClicked(e);
	}
}

/**
 * Opens the sort dialog.
 */
class Cadre1_jMenuOptionsTri_ActionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jMenuOptionsTri_ActionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuOptionsTri_actionPerformed(e);
	}
}

/**
 * Reloads the comment list.
 */
class Cadre1_jButActualiser_actionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jButActualiser_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButActualiser_actionPerformed(e);
	}
}

/**
 * This and the six key adapters after it only set aSauver through their handlers, for the title,
 * the home, cell, accompanying, start and end templates and the column count.
 */
class Cadre1_jTextTitre_keyAdapter extends KeyAdapter
{
	private Cadre1 adaptee;
	Cadre1_jTextTitre_keyAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e)
	{
		adaptee.jTextTitre_keyReleased(e);
	}
}

class Cadre1_jTextAreaPageAcc_keyAdapter extends KeyAdapter
{
	private Cadre1 adaptee;
	Cadre1_jTextAreaPageAcc_keyAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e)
	{
		adaptee.jTextAreaPageAcc_keyReleased(e);
	}
}

/**
 * Column count field, checked only when a build starts.
 */
class Cadre1_jTextNbcol_keyAdapter extends KeyAdapter
{
	private Cadre1 adaptee;
	Cadre1_jTextNbcol_keyAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e)
	{
		adaptee.jTextNbcol_keyReleased(e);
	}
}

class Cadre1_jTextAreaCellule_keyAdapter extends KeyAdapter
{
	private Cadre1 adaptee;
	Cadre1_jTextAreaCellule_keyAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e)
	{
		adaptee.jTextAreaCellule_keyReleased(e);
	}
}

class Cadre1_jTextAreaPageAccomp_keyAdapter extends KeyAdapter
{
	private Cadre1 adaptee;
	Cadre1_jTextAreaPageAccomp_keyAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e)
	{
		adaptee.jTextAreaPageAccomp_keyReleased(e);
	}
}

class Cadre1_jTextAreaDebut_keyAdapter extends KeyAdapter
{
	private Cadre1 adaptee;
	Cadre1_jTextAreaDebut_keyAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e)
	{
		adaptee.jTextAreaDebut_keyReleased(e);
	}
}

class Cadre1_jTextAreaFin_keyAdapter extends KeyAdapter
{
	private Cadre1 adaptee;
	Cadre1_jTextAreaFin_keyAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e)
	{
		adaptee.jTextAreaFin_keyReleased(e);
	}
}

/**
 * Opens the help dialog.
 */
class Cadre1_jMenuAideAide_actionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jMenuAideAide_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuAideAide_actionPerformed(e);
	}
}

/**
 * Leads to Nouveau with frame mode on.
 */
class Cadre1_jMenuFichierNouveauFrame_actionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jMenuFichierNouveauFrame_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuFichierNouveauFrame_actionPerformed(e);
	}
}

/**
 * Imports a file into the template of the selected tab.
 */
class Cadre1_jMenuIEditImport_actionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jMenuIEditImport_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuIEditImport_actionPerformed(e);
	}
}

/**
 * Exports the template of the selected tab.
 */
class Cadre1_jMenuEditExport_actionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jMenuEditExport_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuEditExport_actionPerformed(e);
	}
}

/**
 * Restores the default template of the selected tab.
 */
class Cadre1_jMenuEditDefaut_actionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jMenuEditDefaut_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuEditDefaut_actionPerformed(e);
	}
}

/**
 * Clears the template of the selected tab.
 */
class Cadre1_jMenuEditEffacer_actionAdapter implements ActionListener
{
	private Cadre1 adaptee;
	Cadre1_jMenuEditEffacer_actionAdapter(Cadre1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuEditEffacer_actionPerformed(e);
	}
}
