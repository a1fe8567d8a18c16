package talraLix;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.AreaAveragingScaleFilter;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.Kernel;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Builds JPEG thumbnails one image at a time; creationVignettes must run first, as it sets the
 * folders and resets the overwrite choice.
 */
public class Vignettes extends JFrame {
    
   /** Prépare la création des vignettes : crée le dossier des vignettes s'il n'existe pas
    *@param nomDossier le nom du dossier contenant les images.
    *@param nomDossierVignettes le nom du dossier de destination des vignettes
    */
   public boolean creationVignettes(String nomDossier,String nomDossierVignettes)
   {
       Dim=new File(nomDossier);
       Dvign=new File(nomDossierVignettes);
       // Resetting to 0 means the overwrite question is asked again once for each new batch.
       overwrite=0;
     
      //Teste si le dossier des vignettes existe, sinon le crée
        if ( ! Dvign.exists() )
         {
            reponse=JOptionPane.showConfirmDialog(
               this,"Le dossier \n"+nomDossierVignettes+"\nn'existe pas !\n "+
                        "Etes-vous d'accord pour le créer ?",
            "Fichier introuvable",JOptionPane.YES_NO_OPTION,
            JOptionPane.INFORMATION_MESSAGE );
            
            // Any answer other than YES, including closing the dialog, refuses creation.
            if(reponse==JOptionPane.YES_OPTION) {
                // The result of mkdir is ignored, and it does not create missing parent folders,
                // so the method can return true without a usable folder.
                Dvign.mkdir(); //création du dossier
                return true;
            }else  	{ 
                return false;//si NO
            }//fin du else (reponse)
        }//fin du if principal
        return true;
   }//fin de la méthode
       
  
   /** Renvoie "bi" objet BufferedImage contenant la vignette*/
   public BufferedImage getBi() {
       return bi;
   }
   
   /** Renvoie la largeur de l'image d'origine*/
   public int getOriginWidth() {
       return OriginWidth;
   }
      
      
   /** Renvoie la hauteur de la vignette */
    public int getVignHeight() {
        return  VignHeight;
    }
    
    
    /** Renvoie la largeur de la vignette */
    public int getVignWidth() {
        return VignWidth;
    }
            
    
    /** Renvoie la hauteur de l'image d'origine*/
    public int getOriginHeight() {
        return  OriginHeight;
    }

    /** Renvoie le path+nom de la vignette */
    public String getPathVignette() {
        return pathVignette;
    }
    
    ////////////////////////////////////////////
    public String reduitImage( File imOrigin,int width, int  height,boolean garderRatio, float detail, float jpegQuality )
    {
       //définition de l'accentuation (impact de "detail" sur la matrice de convolution
       elements=convolMatrice(detail);
       
       manipulationString m= new manipulationString();
       // The name is "v_" plus the source name with its extension changed to .jpg, for example
       // photo.png gives v_photo.jpg in the thumbnail folder.
       pathVignette=Dvign.getAbsolutePath()+File.separator+"v_"+imOrigin.getName();
       pathVignette=m.changeExtension(pathVignette,".jpg");//change l'extension
      
      boolean reduitOk=true;
      if( new File(pathVignette).exists())
      {
          //boite mess. si le fichier existe déjà : risque d'écrasement
          //ne pose la question que si aucune réponse avant
         if(overwrite==0)
         {
                reponse=JOptionPane.showConfirmDialog(this,
                    "Certaines vignettes existent déjà !\n (ex : "+pathVignette+")\n"+
                    "Voulez-vous les écraser ?",
                    "Ecraser?",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE );
                if(reponse==JOptionPane.YES_OPTION)
                {
                    //permet de connaitre les intentions de l'utilisateur concernant les fichiers déjà existants
                    overwrite=ECRASER;
                }
                else
                {
                    overwrite=GARDER;
                }
        }
        //pas besoin de demander à l'utilisateur, garde en mémoire la réponse précédente
         if(overwrite==GARDER)
            reduitOk=false;
      }//fin de if (teste si la vignette existe déjà_
    
     // When the user chose to keep existing files, an empty string is returned and nothing is
     // written.
     if (reduitOk)//on lance la recopie que si var de contôle à true
     {
        System.out.print("Création vignettes "+pathVignette+"... \r\n");
         
        //charge l'image dans le dossier des diapos
        try 
        {
            //charge l'image
            im=Toolkit.getDefaultToolkit().getImage(Dim.getAbsolutePath()+ File.separator+imOrigin.getName()   );
            MediaTracker tracker = new MediaTracker(this);
            tracker.addImage(im, 0);
                
            // Waits for full loading; without it getWidth and getHeight may return -1.
            tracker.waitForID(0);
            OriginWidth=im.getWidth(null);
            OriginHeight=im.getHeight(null);
            //réduit l'image
            //
            if(garderRatio) {//conserve le ratio quelle que soit la hauteur entrée
                // With the ratio kept, the longer side takes the requested size and the other is
                // derived. For example, 800x600 with width 100 gives height 75. The truncating
                // cast can yield 0 for very elongated images.
                if(OriginWidth>OriginHeight) {
                    float height2=width*((float)OriginHeight/(float)OriginWidth);
                        height=(int) height2; //redimensionne la hauteur
                }else{ 
                    float width2=height*((float)OriginWidth/(float)OriginHeight);//si ratio élevé...
                        width=(int)width2;
                }
            }
        // Recorded after the ratio adjustment so callers get the real thumbnail size.
        VignWidth=width;
        VignHeight=height;
            
            // Area averaging gives a smoother reduction than point sampling; the result is
            // produced asynchronously, hence the second wait on ID 1.
            ImageFilter resize=new AreaAveragingScaleFilter(width,height);//filtre de réduction
            Image im2=( Toolkit.getDefaultToolkit()).createImage(
                     new FilteredImageSource(  im.getSource(), resize  )    );//image réduite
            tracker.addImage(im2,1);
            tracker.waitForID(1);
                    
            //CHARGEMENT DE L'IMAGE
            //création d'un objet BufferedImage à partir de l'image réduite
            
            //image à ajouter
            bi = new BufferedImage( width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D big=bi.createGraphics();
            big.drawImage(im2,0,0,null);//chargement de la miniature
            
            //transformation de l'image (accentuation
            bi2= new BufferedImage( width, height, BufferedImage.TYPE_INT_RGB);
            Kernel kernel = new Kernel(3,3,elements);//crée une matrice de convolution
            // EDGE_NO_OP leaves the one-pixel border unfiltered, since the 3x3 kernel cannot be
            // applied there.
            ConvolveOp cop = new ConvolveOp(kernel, ConvolveOp.EDGE_NO_OP, null);//associe l'opération à la matrice et aux bords
            cop.filter(bi,bi2);//applique la transformation
            // Draws the sharpened copy back into bi as it is (no second filter), so the encoder
            // below saves the image filtered once.
            big.drawImage(bi2,null,0,0);//recopie l'image soumise au filtre dans l'offScreen
                    
               
            //ENREGISTRE L'IMAGE
            FileOutputStream destination = new FileOutputStream(pathVignette);
            try {
            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(destination);
            JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bi);
            // jpegQuality is expected in 0..1, the compression value from OptionsVignettes; false
            // means no forced baseline quantization tables.
            param.setQuality(jpegQuality,false);
            encoder.encode(bi,param);
            } finally { destination.close(); }
            System.out.print("Vignettes "+pathVignette+" enregistrée. \r\n");
            return pathVignette;
        }catch(Exception ex) {ex.printStackTrace();return "";}
     }
     return "";
    }//fin de reduitImage()

    /** Définit la matrice de transformation de l'image
    * @param ampleur facteur d'accentuation (entre 0 et 0.5)
    */
    private float [] convolMatrice(float ampleur)
    {
        // The four edge neighbours each get -ampleur and the corners stay 0. The centre gets
        // 1+4*ampleur so the weights add up to 1 and overall brightness is kept; for example 0.25
        // gives a centre of 2.0.
        float low=-ampleur;//chaque point autour du centre contribue pour cette ampleur
        float centre=-low*4+1;//le point central prend la compensation pour conserver la même luminance
        //elements est le tableau float[9]
        Arrays.fill(elements,1,2,low);
        Arrays.fill(elements,3,4,low);
        Arrays.fill(elements,5,6,low);
        Arrays.fill(elements,7,8,low);
        Arrays.fill(elements,4,5,centre);
        
        
        return elements;
    }
    
   
    /**
     * Values of overwrite; 0 means not yet asked in this batch.
     */
    int ECRASER=1;
    int GARDER=2;
    ///////////////////VARIABLES/////////////////////
    /** Gére le cas ou un fichier d'image de destination existe déjà.
    * passe à ECRASER ou GARDER suivant le choix de l'utilisateur
    *C'est la lecture de la variable qui influe sur la boite de dialogue
    */
    private int overwrite;
    
    /**Réponse à la question posée*/
    private int reponse=0;
    /**chemin et nom de la vignette */
    private String pathVignette; 
    /**nom du dossier contenant les diapos*/
    private File Dim;
    /**nom du dossier contenant les vignettes*/
    private File Dvign;
    /**Image de base*/
    private Image im;
    /**Image transformée*/
    private Image im2;
    /**Tableau coefficients matrice de transformation*/
    private float [] elements = {0.0f, -0.25f, 0.0f, -0.25f, 2.0f, -0.25f, 0.0f, -0.25f, 0.0f};
    
    /**Tampon contenant l'image transformée*/
    private BufferedImage bi;
    private BufferedImage bi2;
    
    private int OriginWidth;
    private int OriginHeight;
    private int VignWidth;
    private int VignHeight;
}//fin de la classe
