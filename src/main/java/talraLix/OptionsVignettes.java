package talraLix;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Thumbnail options dialog; the stored fields change only through the setters or OK, so Cancel or
 * closing the window leaves them as they were.
 */
public class OptionsVignettes extends JDialog implements ActionListener, MouseListener{
    
  /**Ampleur de la compression de la vignette lors de la sauvegarde (entre 0 et 1)*/
   private float Compression;
  /**Accentuation de la vignette par rapport à l'image d'origine (entre 0 et 0.5)*/
   private float Accentuation;
  /**Largeur de la vignette*/
   private int Width;
  /**Hauteur de la vignette*/
   private int Height;
  /** true : Garder les proportions de la largeur et de la hauteur*/
   private boolean GarderRatio;
    
   /**
    * Set to true only by OK; callers read it to know whether the new options should be saved, and
    * reset it themselves with setaSauver.
    */
   private boolean aSauver=false;
        
        
 
  JPanel panel1 = new JPanel();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JPanel jPanDimensions = new JPanel();
  JPanel jPanQualité = new JPanel();
  JPanel jPanBoutons = new JPanel();
  JCheckBox jCheckRatio = new JCheckBox();
  JLabel jLabLargeur = new JLabel();
  JTextField jTextLargeur = new JTextField();
  JLabel jLabPixel1 = new JLabel();
  JLabel jLabHauteur = new JLabel();
  JTextField jTextHauteur = new JTextField();
  JLabel jLabPixel2 = new JLabel();
  JSlider jSliderCompression = new JSlider();
  JLabel jLabCompression = new JLabel();
  JLabel jLabFaible1 = new JLabel();
  JLabel jLabForte1 = new JLabel();
  JSlider jSliderAccentuation = new JSlider();
  JLabel jLabAccentuation = new JLabel();
  JLabel jLabFaible2 = new JLabel();
  JLabel jLabForte2 = new JLabel();
  JTextField jTextCompression = new JTextField();
  JTextField jTextAccentuation = new JTextField();
  JButton jButtonOK = new JButton();
  JButton jButtonAnnuler = new JButton();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  GridBagLayout gridBagLayout6 = new GridBagLayout();
  TitledBorder titledBorderDim;
  TitledBorder titledBorderQual;
 
  //Constructeur

  public OptionsVignettes(Frame parent) {
    super(parent);
    // Without this mask processWindowEvent would not receive WINDOW_CLOSING, and the close box
    // would not dispose the dialog.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);//nécessaire pour les évenements fenêtre
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // pack runs after jbInit so the size comes from the components and their preferred sizes.
    pack();
  }

  ////
  //Gestion des paramètres stockés
  ////

  /** Renvoie l'ampleur de la compression*/
  public float getCompression(){return  Compression;      }
  
  /** Renvoie l'ampleur de l'accentuation*/
  public float getAccentuation(){    return  Accentuation;}

  /** Renvoie la largeur de la vignette*/
  public int getVignWidth(){     return  Width;    }

   /** Renvoie la hauteur de la vignette*/
  public int getVignHeight(){    return  Height;}

   /** Renvoie true si les proportions doivent être conservées*/
  public boolean isGarderRatio(){        return  GarderRatio;    }
  
  /** Réinitialise les choix par défaut*/
  public void setDefault()
  {
      // Defaults go through the setters so the slider and text fields show the same values as the
      // fields.
      setCompression(0.9f);
      setAccentuation(0.05f);
      setWidth(100);
      setHeight(100);
      setGarderRatio(true);
  }
  
  /** Entre une nouvelle ampleur de compression*/
  public void setCompression(float valeur) {
 Compression=valeur;
 // Compression is stored as 0..1 and shown as 0..100; for example 0.9 gives 90. The int cast
 // truncates, and out-of-range results are clamped later.
 float pourcentage=valeur*100;//conversion pour l'affichage en pourcent
 setCompressionComponent((int) (pourcentage));
}

/** Entre une ampleur d'accentuation*/
public void setAccentuation(float valeur) {
   Accentuation=valeur;
   // Accentuation is stored as 0..0.5 but shown as 0..100, hence the factor 200; for example 0.05
   // gives 10, and 0.5 gives 100.
   float pourcentage=valeur*200;//conversion en  pourcent
   setAccentuationComponent((int) (pourcentage));
}

/** Entre une (nouvelle) hauteur de la vignette*/
public void setHeight(int valeur) {
    Height=valeur;
    jTextHauteur.setText(String.valueOf(valeur));//affiche la nouvelle valeur
}

/** Entre une (nouvelle) largeur de la vignette*/
public void setWidth(int valeur) {
    Width=valeur;
    jTextLargeur.setText(String.valueOf(valeur));//affiche la nouvelle valeur
}

/** Indique si les proportions doivent être gardées*/
public void setGarderRatio(boolean state) {
    GarderRatio=state;
    // Only the checkbox changes; the height field stays editable whatever the state.
    setRatioComponent(state);
}


////
//initialisation de la fenetre
////
private void jbInit() throws Exception {
    
  titledBorderDim = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134)),"Dimensions (max.)");
  titledBorderQual = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(134, 134, 134)),"Qualité Image");

  this.setTitle("Options des vignettes");
  this.getContentPane().setLayout(gridBagLayout6);
  panel1.setLayout(gridBagLayout5);
  jPanDimensions.setBorder(titledBorderDim);
  jPanDimensions.setLayout(gridBagLayout1);
  jPanQualité.setBorder(titledBorderQual);
  jPanQualité.setLayout(gridBagLayout2);
  jPanBoutons.setLayout(gridBagLayout4);
  jCheckRatio.setToolTipText("conserve le rapport largeur/hauteur de l'image d'origine");
  jCheckRatio.setText("Garder Ratio");
  jCheckRatio.addActionListener(this);
  jLabLargeur.setFont(new Font("Dialog", Font.BOLD, 12));
  jLabLargeur.setToolTipText("");
  jLabLargeur.setHorizontalAlignment(SwingConstants.RIGHT);
  jLabLargeur.setText("Largeur");
  jTextLargeur.setToolTipText("Largeur des vignettes");
  jTextLargeur.setHorizontalAlignment(SwingConstants.CENTER);
  jLabPixel1.setText("pixels");
  jLabHauteur.setFont(new Font("Dialog", Font.BOLD, 12));
  jLabHauteur.setHorizontalAlignment(SwingConstants.RIGHT);
  jLabHauteur.setText("Hauteur");
  jTextHauteur.setToolTipText("Hauteur des vignettes");
  jTextHauteur.setHorizontalAlignment(SwingConstants.CENTER);
  jLabPixel2.setText("pixels");
  jSliderCompression.setMajorTickSpacing(5);
  jSliderCompression.setMinorTickSpacing(1);
  jSliderCompression.setPaintTicks(true);
  jSliderCompression.setToolTipText("Régle l'ampleur de la compression des vignettes. Permet de choisir un compromis taille fichier/qualité image");
  // A mouse listener rather than a change listener: the text field is updated only when the button
  // is released, not while dragging.
  jSliderCompression.addMouseListener(this);
  jSliderCompression.setLayout(borderLayout1);
  jTextCompression.setToolTipText("Régle l'ampleur de la compression des vignettes. Permet de choisir un compromis taille fichier/qualité image (entre 0 et 100)");
  jTextCompression.setHorizontalAlignment(SwingConstants.CENTER);
  jTextCompression.addActionListener(this);
  jLabCompression.setFont(new Font("Dialog", Font.BOLD, 12));
  jLabCompression.setToolTipText("");
  jLabCompression.setText("Qualité JPEG");
  jLabFaible1.setToolTipText("");
  jLabFaible1.setHorizontalAlignment(SwingConstants.RIGHT);
  jLabFaible1.setText("meilleure qualité");
  jLabForte1.setHorizontalAlignment(SwingConstants.LEFT);
  jLabForte1.setText("forte compression");
  jSliderAccentuation.setMajorTickSpacing(5);
  jSliderAccentuation.setMinorTickSpacing(1);
  jSliderAccentuation.setPaintTicks(true);
  jSliderAccentuation.setToolTipText("Régle l'Accentuation des détails pour compenser le flou provoqué par la réduction de taille");
  jSliderAccentuation.setLayout(borderLayout2);
  jSliderAccentuation.addMouseListener(this);
  jTextAccentuation.setToolTipText("Régle l'Accentuation des détails pour compenser le flou provoqué par la réduction de taille (entre 0 et 100)");
  jTextAccentuation.setHorizontalAlignment(SwingConstants.CENTER);
  jTextAccentuation.addActionListener(this);
  jLabAccentuation.setFont(new Font("Dialog", Font.BOLD, 12));
  jLabAccentuation.setText("Accentuation des détails");
  jLabFaible2.setToolTipText("");
  jLabFaible2.setText("aucune");
  jLabForte2.setHorizontalAlignment(SwingConstants.RIGHT);
  jLabForte2.setText("forte");
  jButtonOK.setToolTipText("Valide les informations entrées");
  jButtonOK.setText("OK");
  jButtonOK.addActionListener(this);
  jButtonAnnuler.setToolTipText("Ne tient pas compte des modifications entrées");
  jButtonAnnuler.setText("Annuler");
  jButtonAnnuler.addActionListener(this);
  // Fixed preferred size so that pack in the constructor gives a 380x370 panel.
  panel1.setPreferredSize(new Dimension(380, 370));
  panel1.setSize(panel1.getPreferredSize());
  this.getContentPane().add(panel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  panel1.add(jPanDimensions, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(9, 9, 0, 0), 0, 4));
  panel1.add(jPanBoutons, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(9, 9, 0, 11), 0, 0));
  panel1.add(jPanQualité, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(8, 9, 11, 11), -4, -6));
  jPanDimensions.add(jCheckRatio, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 10, 0, 0), -4, -7));
  jPanDimensions.add(jLabLargeur, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 8, 3));
  jPanDimensions.add(jLabHauteur, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
          ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 8, 3));
  jPanDimensions.add(jLabPixel1, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 8, 3));
  jPanDimensions.add(jTextLargeur, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 6, 5, 0), 50, -1));
  jPanDimensions.add(jTextHauteur, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
          ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 6, 5, 0), 50, -1));
  jPanDimensions.add(jLabPixel2, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
          ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 8, 3));
  jPanQualité.add(jSliderCompression, new GridBagConstraints(0, 1, 4, 1, 1.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 12), 77, -1));
  jPanQualité.add(jSliderAccentuation, new GridBagConstraints(0, 5, 4, 1, 1.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 12), 77, -1));
  jPanQualité.add(jLabFaible2, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
          ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 6, 3));
  jPanQualité.add(jLabForte2, new GridBagConstraints(3, 6, 1, 1, 0.0, 0.0
          ,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 51, 0, 10), 19, 3));
  jPanQualité.add(jLabCompression, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
          ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(7, 10, 0, 0), 6, 3));
  jPanQualité.add(jLabAccentuation, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
          ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 5, 3));
  jPanQualité.add(jTextAccentuation, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
          ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 40, -1));
  jPanQualité.add(jTextCompression, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0
          ,GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(7, 0, 0, 26), 40, -1));
  jPanQualité.add(jLabForte1, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
          ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 20, 12), 41, 3));
  jPanQualité.add(jLabFaible1, new GridBagConstraints(2, 2, 2, 1, 0.0, 0.0
          ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 20, 10), 39, 3));
  jPanBoutons.add(jButtonOK, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 22, 0, 15), 26, -7));
  jPanBoutons.add(jButtonAnnuler, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
          ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 22, 19, 15), 0, -7));

}

////
//routines de la classe
//entre une nouvelle ampleur de compression
////
private void setCompressionComponent(int valeur) {
    // Clamps to the slider's 0..100 range, so typed or computed values outside it are shown at the
    // nearest bound.
    if(valeur>100)
        valeur=100;//controle les bornes
    if(valeur<0)
        valeur=0;
    jSliderCompression.setValue(valeur);//ajuste le slider
    jTextCompression.setText(String.valueOf(valeur));//ajuste le textfield
}

/** Entre une ampleur d'accentuation (valeur entre 0 et 100)*/
private void setAccentuationComponent(int valeur) {
    if(valeur>100)
        valeur=100;//controle les bornes
    if(valeur<0)
        valeur=0;
    jSliderAccentuation.setValue( valeur);
   jTextAccentuation.setText(String.valueOf(valeur));
}

/** Gère l'affichage de la case concernant la conservation des proportions*/
private void setRatioComponent(boolean garderRatio) {
    jCheckRatio.setSelected(garderRatio);
    // The height field is re-enabled and given the width field's colours whether or not the ratio
    // is kept, so both fields always look alike.
    jTextHauteur.setEnabled(true);
    jTextHauteur.setForeground(jTextLargeur.getForeground());
    jTextHauteur.setBackground(jTextLargeur.getBackground());
}
        
/**retourne l'état de la sauvegarde*/
public boolean getaSauver() {
    return aSauver;
}

/**sert a modifier l'état de la sauvegarde*/
public void setaSauver(boolean etat) {
    aSauver= etat;
}

        
    //Sert à détruire la fenètre quand on clique sur la croix
    protected void processWindowEvent(WindowEvent e) {
    // Disposes before passing the event on; the stored values are not touched, so closing acts
    // like Cancel.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      this.dispose();
    }
    super.processWindowEvent(e);
  }
  
    public void actionPerformed(ActionEvent e) {
        
        if(e.getSource()==jButtonOK) {
            // All four fields are parsed before anything is stored; if one holds text that is not
            // a number, parseFloat or parseInt throws, the dialog stays open and nothing changes.
            // Converts the shown 0..100 back to 0..1, for example 75 gives 0.75.
            float compression=Float.parseFloat(jTextCompression.getText())/100;
            // Converts the shown 0..100 back to 0..0.5, for example 20 gives 0.1, the inverse of
            // the factor 200 in setAccentuation.
            float accentuation=Float.parseFloat(jTextAccentuation.getText())*0.5f/100;
            // Width and height are stored without any bounds check, so zero or negative values
            // pass through.
            int largeur=Integer.parseInt(jTextLargeur.getText());
            int hauteur=Integer.parseInt(jTextHauteur.getText());
            aSauver=true;
            setCompression(compression);
            setAccentuation(accentuation);
            setWidth(largeur);
            setHeight(hauteur);
            setGarderRatio(jCheckRatio.isSelected());
            this.dispose();
        }
        if(e.getSource()==jButtonAnnuler) {
            this.dispose();
        }
        
        // Enter in the compression field only syncs the slider; the stored value changes only on
        // OK. A decimal is truncated like the slider does; text that is not a number is replaced
        // by the slider's value.
        if(e.getSource()==jTextCompression)
            try { setCompressionComponent((int) Float.parseFloat(jTextCompression.getText())); }
            catch (NumberFormatException ex) { setCompressionComponent(jSliderCompression.getValue()); }
            
        if(e.getSource()==jTextAccentuation)
            try { setAccentuationComponent((int) Float.parseFloat(jTextAccentuation.getText())); }
            catch (NumberFormatException ex) { setAccentuationComponent(jSliderAccentuation.getValue()); }

        // The checkbox only updates the display; GarderRatio itself is set on OK.
        if(e.getSource()==jCheckRatio)
            setRatioComponent(jCheckRatio.isSelected());
    }

    /** attrape les mouseReleased de la classe*/
    public void mouseReleased(MouseEvent e) {
        //actualise les positions des sliders si on relache le bouton souris
        if(e.getSource()==jSliderCompression)
            setCompressionComponent(jSliderCompression.getValue());
        // Re-applying the slider value also refreshes the text field next to it.
        if(e.getSource()==jSliderAccentuation)
            setAccentuationComponent(jSliderAccentuation.getValue());
    }

    /** attrape les mouseClicked de la classe*/
    public void mouseClicked(MouseEvent e) { }
    /** attrape les mouseEntered de la classe*/
    public void mouseEntered(MouseEvent e) {}
    /** attrape les mouseExited de la classe*/
    public void mouseExited(MouseEvent e) { }
    /** attrape les mousePressed de la classe*/
    public void mousePressed(MouseEvent e) { }
}
