/*
 * Lets the user pick and order image files from one folder in a dialog with two lists. A caller
 * passes a folder and an earlier selection to refresh. refresh keeps only the entries that still
 * exist directly in that folder. It then fills the available list with the folder's files accepted
 * by the .gif, .jpg and .jpeg filter that are not already chosen. Buttons move files between the
 * lists, reorder the chosen list or sort it by name, size or date, and each change ends in
 * updateJlist, which redraws both JLists from the ArrayLists and reloads the previews. OK copies
 * the chosen list into ListeDéfinitive and sets aSauver; Annuler or closing the window leaves both
 * alone, so the caller reads getListe and getaSauver once the dialog is gone.
 */
package talraLix;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.AreaAveragingScaleFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.ListIterator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class OptionsTri extends JDialog implements ActionListener {

	
	
	/**
	 * Files of the current folder that are not chosen; it is null until refresh runs, and every
	 * handler reaches updateJlist, which reads it.
	 */
	private ArrayList listeDispo; //liste d'images disponibles
	/**
	 * Working order shown in jListChoisi; the transfer, move and sort buttons edit it in place.
	 */
	private ArrayList listeChoisi = new ArrayList();//liste d'images choisies
	/**
	 * Kept as a separate list so edits to listeChoisi do not show through getListe before OK.
	 */
	private ArrayList ListeDéfinitive = new ArrayList();//liste d'images après traitement

	FiltreFichiers filtre=new FiltreFichiers("Fichiers images (*.gif, *.jpg, *.jpeg)");
	/**
	 * Adapter that hands each file of the folder to filtre.acceptFile; listFiles in refresh uses
	 * it.
	 */
	private FileFilter filtre2;	
	private File dossier;
	/**
	 * Becomes true through OK in actionPerformed or through setaSauver; nothing else in the dialog
	 * sets it.
	 */
	private boolean aSauver = false;

	ImageIcon imLoad,imVide,imRefresh,imTout,imDroite,imGauche,imRien,imPlafond,imHaut,imBas,imPlancher;
	

	JPanel panel1 = new JPanel();
	JPanel jPanBoutons = new JPanel();
	JPanel jPanelDispo = new JPanel();
	JLabel jLabelDispo = new JLabel();
	JList jListDispo = new JList();
	JPanel jPanelInter = new JPanel();
	JButton jButtTout = new JButton();
	JButton jButtAjouter = new JButton();
	JButton jButtRetirer = new JButton();
	JButton jButtRien = new JButton();
	JPanel jPanelChoisi = new JPanel();
	JLabel jLabelChoisi = new JLabel();
	JComboBox jComboCritere = new JComboBox();
	JButton jButtdebut = new JButton();
	JButton jButtfin = new JButton();
	JButton jButtAvant = new JButton();
	JButton jButtApres = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane2 = new JScrollPane();
	JList jListChoisi = new JList();
	JButton jButtTrierpar = new JButton();
	JPanel jPanel1 = new JPanel();
	JButton jButtonAnnuler = new JButton();
	JButton jButtonOK = new JButton();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	

  /**
   * Orders File objects by length, ascending. The three-way test avoids casting a long difference
   * to int, which could flip the sign for files more than 2^31 bytes apart.
   */
  final static Comparator compTaille=new Comparator() {
     public int compare(Object o1, Object o2){
      	File f1=(File)o1;
      	File f2=(File)o2;
      	long d1=f1.length();
      	long d2=f2.length();
        return d1<d2 ? -1 : (d1==d2 ? 0 : 1);
      }
	}
	;
/**
 * Same three-way pattern on lastModified, so older files sort first; a file whose time cannot be
 * read reports 0 and sorts ahead of all others.
 */
final static Comparator compDate=new Comparator() {
     public int compare(Object o1, Object o2){
      	File f1=(File)o1;
      	File f2=(File)o2;
      	long d1=f1.lastModified();
      	long d2=f2.lastModified();
        return d1<d2 ? -1 : (d1==d2 ? 0 : 1);
      }
	}
	;
	
    //Sets les boutons et panels
	public OptionsTri(Frame parent) {
		super(parent);
		// Without this mask, processWindowEvent would not receive WINDOW_CLOSING, because no
		// WindowListener is registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			// A failure while building the interface is only printed, so the dialog is still
			// packed and returned.
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
		// pack takes its size from panel1's preferred 640 by 480.
		pack();
	}
	/**
	 * Field initializers run before the constructor body, so this button already exists when
	 * jbInit configures it.
	 */
	JButton jButtRefresh = new JButton();


	//Sets les EventListeners des boutons.
	private void jbInit() throws Exception {
		// Icons are resolved relative to the Cadre1 class, so the gif files must sit in that
		// class's package.
		imLoad=new ImageIcon(Cadre1.class.getResource("load.gif"));
		imVide=new ImageIcon(Cadre1.class.getResource("vide.gif"));
		imRefresh=new ImageIcon(Cadre1.class.getResource("refresh.gif"));
		imTout=new ImageIcon(Cadre1.class.getResource("tout.gif"));
		imDroite=new ImageIcon(Cadre1.class.getResource("droite.gif"));
		imGauche=new ImageIcon(Cadre1.class.getResource("gauche.gif"));
		imRien=new ImageIcon(Cadre1.class.getResource("rien.gif"));
		imPlafond=new ImageIcon(Cadre1.class.getResource("plafond.gif"));
		imHaut=new ImageIcon(Cadre1.class.getResource("haut.gif"));
		imBas=new ImageIcon(Cadre1.class.getResource("bas.gif"));
		imPlancher=new ImageIcon(Cadre1.class.getResource("plancher.gif"));


		titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134)),"Disponibles");
		titledBorder2 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134)),"Choisies");

		//Format pour les fichiers d'images
		filtre.addExtensions(".gif");
		filtre.addExtensions(".jpg");			
		filtre.addExtensions(".jpeg");
	
		//Filtre pour lister les fichiers d'images du dossier
		filtre2=new FileFilter(){
            public boolean accept(File f){
            	return filtre.acceptFile(f);
            }
		};
		
setTitle("Tri des Images");
panel1.setLayout(gridBagLayout6);
jPanBoutons.setLayout(gridBagLayout1);
jPanelDispo.setLayout(gridBagLayout3);
jLabelDispo.setToolTipText("");
jLabelDispo.setHorizontalAlignment(SwingConstants.CENTER);
jPanelInter.setLayout(gridBagLayout4);
jButtTout.setToolTipText("Tout choisir");
jButtTout.setIcon(imTout);
// Each adapter forwards the click to the matching _actionPerformed method of this dialog.
jButtTout.addActionListener(new OptionsTri_jButtTout_actionAdapter(this));
jButtAjouter.setToolTipText("Choisir ce fichier");
jButtAjouter.setIcon(imDroite);
jButtAjouter.addActionListener(new OptionsTri_jButtAjouter_actionAdapter(this));
jButtRetirer.setToolTipText("Retirer ce fichier");
jButtRetirer.setIcon(imGauche);
jButtRetirer.addActionListener(new OptionsTri_jButtRetirer_actionAdapter(this));
jButtRien.setToolTipText("Rien choisir");
jButtRien.setIcon(imRien);
jButtRien.addActionListener(new OptionsTri_jButtRien_actionAdapter(this));
jPanelChoisi.setLayout(gridBagLayout2);
jLabelChoisi.setHorizontalAlignment(SwingConstants.CENTER);
jButtAvant.setToolTipText("Déplacer d'1 position vers le début");
jButtAvant.setIcon(imHaut);
jButtAvant.addActionListener(new OptionsTri_jButtAvant_actionAdapter(this));
jButtApres.setToolTipText("Déplacer d'1 position vers la fin");
jButtApres.setIcon(imBas);
jButtApres.addActionListener(new OptionsTri_jButtApres_actionAdapter(this));
// Item order matters: jButtTrierpar_actionPerformed maps index 0 to name, 1 to size and 2 to date.
jComboCritere.addItem("Nom");
jComboCritere.addItem("Taille");
jComboCritere.addItem("Date");
jPanelDispo.setBorder(titledBorder1);
jPanelChoisi.setBorder(titledBorder2);
jButtTrierpar.setText("Trier par :");
jButtTrierpar.addActionListener(new OptionsTri_jButtTrierpar_actionAdapter(this));
jPanel1.setLayout(gridBagLayout5);
jButtonAnnuler.setToolTipText("Ne tient pas compte des modifications entrées");
jButtonAnnuler.setText("Annuler");
jButtonAnnuler.addActionListener(new OptionsTri_jButtonAnnuler_actionAdapter(this));
// Annuler has two listeners, the adapter and this dialog's actionPerformed; both call dispose.
jButtonAnnuler.addActionListener(this);
jButtonOK.setToolTipText("Valide les informations entrées");
jButtonOK.setText("OK");
jButtonOK.addActionListener(new OptionsTri_jButtonOK_actionAdapter(this));
// OK also has two listeners: the adapter copies the choices into ListeDéfinitive, and
// actionPerformed sets aSauver. Both call dispose.
jButtonOK.addActionListener(this);
jButtdebut.setToolTipText("Déplacer au début");
jButtdebut.setIcon(imPlafond);
jButtdebut.addActionListener(new OptionsTri_jButtdebut_actionAdapter(this));
jButtfin.addActionListener(new OptionsTri_jButtfin_actionAdapter(this));
// These mouse adapters refresh only the preview of the list that was clicked.
jListDispo.addMouseListener(new OptionsTri_jListDispo_mouseAdapter(this));
jListChoisi.addMouseListener(new OptionsTri_jListChoisi_mouseAdapter(this));
panel1.setPreferredSize(new Dimension(640, 480));
jButtRefresh.setToolTipText("Rafraichir liste Dispo");
jButtRefresh.setIcon(imRefresh);
jButtRefresh.addActionListener(new OptionsTri_jButtRefresh_actionAdapter(this));
jButtfin.setToolTipText("Déplacer à la fin");
jButtfin.setIcon(imPlancher);
this.getContentPane().add(panel1, null);
// Grid of panel1: column 0 holds the available list, column 1 the transfer buttons, column 2 the
// chosen list, and column 3 has OK and Annuler on row 0 and the sort and move buttons on row 1.
// The negative internal padding shrinks the side panels below their computed size.
panel1.add(jPanelChoisi,               new GridBagConstraints(2, 0, 1, 2, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 0), -301, -235));
jPanelChoisi.add(jLabelChoisi,               new GridBagConstraints(0, 0, 1, 1, 1.0, 0.3
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
jPanelChoisi.add(jScrollPane2,               new GridBagConstraints(0, 1, 1, 1, 1.0, 0.7
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 2, 2), 145, 260));
jScrollPane2.getViewport().add(jListChoisi, null);
panel1.add(jPanBoutons,    new GridBagConstraints(3, 1, 1, 1, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 2, 2, 2), 0, -103));
panel1.add(jPanelInter, new GridBagConstraints(1, 0, 1, 2, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 0), 0, -83));
// jPanelInter rows from top: refresh at row 0, then all, add, remove and none.
jPanelInter.add(jButtTout, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(7, 1, 0, 1), -15, 0));
jPanelInter.add(jButtAjouter, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(7, 1, 0, 1), -15, 0));
jPanelInter.add(jButtRetirer, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(7, 1, 0, 1), -15, 0));
jPanelInter.add(jButtRien, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(7, 1, 10, 1), -15, 0));
jPanelInter.add(jButtRefresh, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 1, 14, 1), -15, 0));
panel1.add(jPanelDispo,   new GridBagConstraints(0, 0, 1, 2, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 0), -301, -235));
jPanelDispo.add(jLabelDispo, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.3
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
jPanelDispo.add(jScrollPane1,             new GridBagConstraints(0, 1, 1, 1, 1.0, 0.7
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 2, 2), 145, 260));
panel1.add(jPanel1,   new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 0, 2), 0, 0));
jPanel1.add(jButtonOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(14, 7, 7, 0), 25, 0));
jPanel1.add(jButtonAnnuler, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 7, 10, 0), 0, 0));
jScrollPane1.getViewport().add(jListDispo, null);
// jPanBoutons rows: sort button 1, criterion 2, then to start, up, down and to end at rows 3 to 6.
jPanBoutons.add(jComboCritere, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 2, 0, 2), -35, 0));
jPanBoutons.add(jButtAvant, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(7, 0, 0, 0), -15, -1));
jPanBoutons.add(jButtApres, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(7, 0, 0, 0), -15, -1));
jPanBoutons.add(jButtTrierpar, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(50, 0, 0, 0), 0, -5));
jPanBoutons.add(jButtdebut, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 0, 0, 0), -15, -1));
jPanBoutons.add(jButtfin, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(7, 0, 0, 0), -15, -1));
	}


//Mise à jour des listes
public void refresh(File dossierImages, ArrayList liste){
    // Stored as an absolute File so jButtRefresh can rescan the same folder later.
    dossier=new File(dossierImages.getAbsolutePath());
    // Passing listeChoisi itself, as jButtRefresh does, or null skips the filtering and keeps both
    // the current choice and ListeDéfinitive.
    if (liste!=null && liste!=listeChoisi){
    	listeChoisi.clear();
      	listeChoisi.addAll(liste);//si la liste des images passées à refresh est différente de listeChoisi, alors listeChoisi est mis à jour
      	ListIterator i= listeChoisi.listIterator();//on fait le tri des images de listeChoisi
				while(i.hasNext()){
					String s= i.next().toString();
					// The parent is the text before the last separator. For example, "/img/a.gif"
					// gives "/img", which must equal the folder's absolute path exactly, so files
					// from subfolders are dropped as well.
					String chemin=s.substring(0,s.lastIndexOf(System.getProperty("file.separator")));
	      		File f=new File(s);
	      		//si le fichier de listeChoisi n'existe pas ou  qu'il n'est pas dans le dossier courant, on enlève cette image
	      		if (!f.exists()|| !dossierImages.getAbsolutePath().equals(chemin)){
	      			System.out.println(s+"  "+dossierImages.getAbsolutePath().equals(chemin));
	      			// Removing through the iterator lets the loop keep walking the same list.
	      			i.remove();
	      			}
				}//fin de while
      	ListeDéfinitive=new ArrayList(listeChoisi);//Annuler laisse la liste passée à refresh
    	
    	}
    setTitle("Tri des images contenus dans "+dossierImages);
    // The folder is read from disk on every call, so files added or deleted since the last call
    // appear or vanish.
    listeDispo= new ArrayList(Arrays.asList(dossierImages.listFiles(filtre2)));//init de la liste d'images disponibles pour le nouveau rep
    // removeAll uses File.equals, which compares path names, to drop chosen files from the
    // available list.
    listeDispo.removeAll(listeChoisi);//listeDispo est mis à jour
    updateJlist(null,null);//mise à jour des JList pour refléter listeChoisi et listeDispo
}// fin de refresh

//envoie les résultats
public ArrayList getListe(){
  // Returns the held list itself. OK clears and refills this same object, while a filtering
  // refresh replaces it with a new one.
  return ListeDéfinitive;
}


public boolean getaSauver(){
  return aSauver;
}

/**
 * Lets the caller reset the flag, for example before showing the dialog again.
 */
public void setaSauver(boolean etat){
  aSauver=etat;
}

	//met à jour les listes
	private void updateJlist(int [] dispoSelected, int [] choisiSelected) {
			// setListData installs a new model, which clears the selection; the optional index
			// arrays then restore one.
			jListDispo.setListData(listeDispo.toArray());
			if (dispoSelected!=null) jListDispo.setSelectedIndices(dispoSelected);
			jListChoisi.setListData(listeChoisi.toArray());
			if (choisiSelected!=null)jListChoisi.setSelectedIndices(choisiSelected);
				// Both previews are reloaded after every update, not only the one whose list
				// changed.
				majIcons(true,true);
	}


	
	/**
	 * Redraws the preview labels. For a list with a selection, a worker shows a loading icon, then
	 * the first selected file scaled to 75 pixels high with its name. The flags only limit which
	 * worker starts, while an empty selection resets its label to imVide regardless of the flags.
	 */
	private void majIcons(boolean dispo, boolean choisi){
		if (dispo && !jListDispo.isSelectionEmpty()){
		SwingWorker workDispo =new SwingWorker(){
			@Override
			public Object construct(){
				jLabelDispo.setIcon(imLoad);
				jLabelDispo.setText("");
				// getSelectedValue gives the first selected entry, so only one file is previewed
				// when several are selected.
				File fichDispo =(File)jListDispo.getSelectedValue();
				if (fichDispo.exists()){
					try{
						Image im=Toolkit.getDefaultToolkit().getImage(fichDispo.getAbsolutePath());
						// waitForID blocks until the image is loaded, so getWidth and getHeight
						// return real sizes below.
						MediaTracker tracker=new MediaTracker(panel1);
						tracker.addImage(im,0);
						tracker.waitForID(0);
						// Width keeps the aspect ratio using integer division. For example, a 300
						// by 200 image becomes 300*75/200 = 112 wide and 75 high.
						ImageFilter resize=new AreaAveragingScaleFilter(im.getWidth(null)*75/im.getHeight(null),75);//qualité à revoir
						Image im2=Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(im.getSource(),resize));
						jLabelDispo.setIcon(new ImageIcon(im2));
						jLabelDispo.setText(fichDispo.getName());
					}catch(Exception ex){ex.printStackTrace();}
				}
				return this;
			}
		};
		workDispo.start();
		}
		// Runs whether or not dispo is set, so a list with no selection always shows the empty
		// icon.
		if (jListDispo.isSelectionEmpty()){
			jLabelDispo.setIcon(imVide);
			jLabelDispo.setText("");
			}
		if (choisi && !jListChoisi.isSelectionEmpty()){
			SwingWorker workChoisi =new SwingWorker(){
			@Override
			public Object construct(){
				jLabelChoisi.setIcon(imLoad);
				jLabelChoisi.setText("");
				File fichChoisi =(File)jListChoisi.getSelectedValue();
				if (fichChoisi.exists()){
					try{
						Image im=Toolkit.getDefaultToolkit().getImage(fichChoisi.getAbsolutePath());
						MediaTracker tracker=new MediaTracker(panel1);
						tracker.addImage(im,0);
						tracker.waitForID(0);
						// Same scaling as for the available list: height fixed at 75, width
						// truncated in proportion.
						ImageFilter resize=new AreaAveragingScaleFilter(im.getWidth(null)*75/im.getHeight(null),75);//qualité à revoir
						Image im2=Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(im.getSource(),resize));
						jLabelChoisi.setIcon(new ImageIcon(im2));
						jLabelChoisi.setText(fichChoisi.getName());
					}catch(Exception ex){ex.printStackTrace();}
				}
				return this;
			}
		};
		workChoisi.start();
		}
		if (jListChoisi.isSelectionEmpty()){
			jLabelChoisi.setIcon(imVide);
			jLabelChoisi.setText("");
			}
	}


	/**
	 * Closing the window only disposes it, leaving aSauver and ListeDéfinitive untouched, just as
	 * Annuler does.
	 */
	protected void processWindowEvent(WindowEvent e) {
		if(e.getID() == WindowEvent.WINDOW_CLOSING) {
			dispose();
		}
		super.processWindowEvent(e);
	}


	/**
	 * Second listener on OK and Annuler; only the OK branch sets aSauver before disposing.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == jButtonOK){
      aSauver=true;
			dispose();
			}
		if(e.getSource() == jButtonAnnuler) {
			dispose();
		}
	}

	/**
	 * Appends every available file after the current choices, in folder order, and clears both
	 * selections.
	 */
	void jButtTout_actionPerformed(ActionEvent e) {
		listeChoisi.addAll(listeDispo);
		listeDispo.clear();
		updateJlist(null,null);
	}

	/**
	 * Sends every choice to the end of the available list, in its current order.
	 */
	void jButtRien_actionPerformed(ActionEvent e) {
		listeDispo.addAll(listeChoisi);
		listeChoisi.clear();
		updateJlist(null,null);
	}

	/**
	 * Inserts the selected available files before the first selected chosen row, or at the end if
	 * none is selected, then selects the inserted block.
	 */
	void jButtAjouter_actionPerformed(ActionEvent e) {
		int [] sel= jListDispo.getSelectedIndices();
		// getSelectedIndex returns the smallest selected index, so the block goes above the whole
		// chosen selection.
		if (jListChoisi.getSelectedIndex()>-1) listeChoisi.addAll(jListChoisi.getSelectedIndex(),Arrays.asList(jListDispo.getSelectedValues()));
		else listeChoisi.addAll(listeChoisi.size(),Arrays.asList(jListDispo.getSelectedValues()));
		listeDispo.removeAll(Arrays.asList(jListDispo.getSelectedValues()));
		int [] sel2=new int[sel.length];
		// jListChoisi still holds its old selection here, so s0 is the insertion point. With 5
		// chosen, row 2 selected and 3 added, sel2 is {4,3,2}; with nothing selected and 8 files
		// after the add, it is {7,6,5}.
		for (int j=0;j<sel.length;j++){
			int s0=jListChoisi.getMinSelectionIndex();
			if(s0>-1) sel2[j]=s0+sel.length-1-j;
			else sel2[j]=listeChoisi.size()-1-j;
			}
		updateJlist(null,sel2);
	}

	/**
	 * Mirror of jButtAjouter: moves the selected chosen files into the available list before its
	 * first selected row, or at its end.
	 */
	void jButtRetirer_actionPerformed(ActionEvent e) {
		int [] sel=jListChoisi.getSelectedIndices();
		if (jListDispo.getSelectedIndex()>-1) listeDispo.addAll(jListDispo.getSelectedIndex(),Arrays.asList(jListChoisi.getSelectedValues()));
		else listeDispo.addAll(listeDispo.size(),Arrays.asList(jListChoisi.getSelectedValues()));
		listeChoisi.removeAll(Arrays.asList(jListChoisi.getSelectedValues()));
		int [] sel2=new int[sel.length];
		for (int j=0;j<sel.length;j++){
			int s0=jListDispo.getMinSelectionIndex();
			if(s0>-1) sel2[j]=s0+sel.length-1-j;
			else sel2[j]=listeDispo.size()-1-j;
			}
		updateJlist(sel2,null);
	}

	/**
	 * Moves the selected chosen files to the top, keeping their relative order, then selects rows
	 * 0 to n-1.
	 */
	void jButtdebut_actionPerformed(ActionEvent e) {
		Object [] sel= jListChoisi.getSelectedValues();
		listeChoisi.removeAll(Arrays.asList(sel));
		listeChoisi.addAll(0,Arrays.asList(sel));
		int [] sel2=new int[sel.length];
		for (int j=0;j<sel.length;j++) sel2[j]=j;
		updateJlist(null,sel2);
	}

	/**
	 * Moves the selected chosen files to the bottom, keeping their order, then selects the last n
	 * rows.
	 */
	void jButtfin_actionPerformed(ActionEvent e) {
		Object [] sel= jListChoisi.getSelectedValues();
		listeChoisi.removeAll(Arrays.asList(sel));
		listeChoisi.addAll(listeChoisi.size(),Arrays.asList(sel));
		int [] sel2=new int[sel.length];
		for (int j=0;j<sel.length;j++) sel2[j]=listeChoisi.size()-1-j;
		updateJlist(null,sel2);
	}

	/**
	 * Swaps each selected file with its predecessor, so a block moves up together. For example,
	 * [A,B,C,D] with C and D selected becomes [A,C,D,B], with rows 1 and 2 selected.
	 */
	void jButtAvant_actionPerformed(ActionEvent e) {
		int [] sel=jListChoisi.getSelectedIndices();
		// Selected files already at the top (indices 0..bloque-1) cannot move, so the selected
		// files just below them stay in place as well.
		int bloque=0;
		while (jListChoisi.isSelectedIndex(bloque)) bloque++;
		ListIterator i=listeChoisi.listIterator();
			while (i.hasNext()){
		      // The JList selection does not change during the loop, so isSelectedIndex keeps
		      // testing the original rows. getSelectedIndices is ascending, as binarySearch needs,
		      // and each decrement keeps sel sorted.
		      if(jListChoisi.isSelectedIndex(i.nextIndex()) && i.nextIndex()>bloque){
		      	sel[Arrays.binarySearch(sel,i.nextIndex())]--;
		      	File f= (File)i.next();
		      	// Steps back before the predecessor and inserts f there. It then steps over the
		      	// predecessor and the old f and removes that old f, so the cursor ends just after
		      	// the swapped pair.
		      	i.previous();i.previous();
		      	i.add(f);
		      	i.next();i.next();
		      	i.remove();
		      	}
		      else i.next();
			}
		updateJlist(null,sel);
	}

	/**
	 * Mirror of jButtAvant, walking from the end so that each selected file moves at most one
	 * place toward the end. The selected files already at the end (after bloque) never move.
	 */
	void jButtApres_actionPerformed(ActionEvent e) {
		int [] sel=jListChoisi.getSelectedIndices();
		// With no trailing selection, bloque is the last index; on an empty list it is -1 and
		// nothing moves.
		int bloque=listeChoisi.size()-1;
		while (jListChoisi.isSelectedIndex(bloque)) bloque--;
		// Starts after the last element so the walk runs backward.
		ListIterator i=listeChoisi.listIterator(listeChoisi.size());
			while (i.hasPrevious()){
		      if(jListChoisi.isSelectedIndex(i.previousIndex()) && i.previousIndex()<bloque){
		        sel[Arrays.binarySearch(sel,i.previousIndex())]++;
		        File f= (File)i.previous();
		      	// Steps over f and its successor and inserts a copy of f after them. It then steps
		      	// back three times to reach the original f and removes it, leaving the cursor
		      	// before the swapped pair.
		      	i.next();i.next();
		      	i.add(f);
		      	i.previous();i.previous();i.previous();
		      	i.remove();
		      	}
		      else i.previous();
			}
		updateJlist(null,sel);
	}

	/**
	 * Name uses File's natural order by path name, while size and date sort ascending through the
	 * comparators. Collections.sort is stable, so ties keep their order, and no selection is
	 * restored.
	 */
	void jButtTrierpar_actionPerformed(ActionEvent e) {
		int clef=jComboCritere.getSelectedIndex();
		if(clef==0) Collections.sort(listeChoisi);
		if (clef==1) Collections.sort(listeChoisi,compTaille);
		if(clef==2) Collections.sort(listeChoisi,compDate);
	  updateJlist(null,null);
	}

	/**
	 * Reloads only the available preview, since the chosen list's selection did not change.
	 */
	void jListDispo_mouseClicked(MouseEvent e) {
			majIcons(true,false);
	}

	void jListChoisi_mouseClicked(MouseEvent e) {
	majIcons(false,true);
	}
void jButtonOK_actionPerformed(ActionEvent e) {
	// ListeDéfinitive is replaced by the choices on OK. Until then, getListe returns the list
	// handed to refresh, minus the files that are gone.
	ListeDéfinitive.clear();
	// Refilling in place means a list returned earlier by getListe now holds the new choices.
	ListeDéfinitive.addAll(listeChoisi);
	System.out.print("Liste d'image remise à jour.\r\n");
	dispose();
	}

/**
 * Leaves ListeDéfinitive as refresh set it; the second listener also disposes.
 */
void jButtonAnnuler_actionPerformed(ActionEvent e) {
	dispose();
}

/**
 * Passing listeChoisi itself keeps the current choice and only rescans the folder. dossier comes
 * from the last refresh call, so refresh must have run first.
 */
void jButtRefresh_actionPerformed(ActionEvent e) {
	refresh(dossier,listeChoisi);
}
}
