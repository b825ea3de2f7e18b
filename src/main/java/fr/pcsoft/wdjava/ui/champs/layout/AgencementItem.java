/*
 * Describes one candidate layout by its nominal size, optional reference size, orientation mode
 * and flags, and decides which of two candidates suits a given screen better. AgencementManager
 * folds its list of items through choosePreferred, passing the host's comparison flags. Each
 * comparison tests flags first, then orientation, then fit and area.
 */
package fr.pcsoft.wdjava.ui.champs.layout;

public class AgencementItem
{
    public final static int COMPARAISON_TAILLE_FENETRE = 2;

    public final static int COMPARAISON_SANS_ORIENTATION = 1;

    private final static int FLAG_GST = 0x00000020;

    public final static int ORIENTATION_PORTRAIT = 0;

    private final static int FLAG_RETOUR = 0x00000040;

    private final static int FLAG_AUCUN = 0x00000000;

    private final static int FLAG_FENETRE_ACTIVE = 0x00000080;

    public final static int ORIENTATION_PAYSAGE = 1;

    private final static int FLAG_JETONS = 0x00000010;

    private final static int FLAG_JAVASCRIPT = 0x00000100;

    private final static int FLAG_PAYSAGE = 0x00000200;

    public final static int ORIENTATION_AUTO = 2;

    private int width					= 0;

    private int height					= 0;

    private int x						= 0;

    private int y						= 0;

    private int mode					= 0;

    private int flags = FLAG_RETOUR;
    
    /**
     * In landscape mode (1) the reference coordinates are stored swapped: xRef 800 and yRef 480
     * give x 480 and y 800.
     */
    public AgencementItem( int flags, int width, int height, int xRef, int yRef, int mode )
    {
    	this.flags = flags;
    	this.width = width;
    	this.height = height;
    	
        // On sauvegarde les informations
    	if(mode == 1) {
	    	this.x = yRef;
	    	this.y = xRef;
    	} else {
    	    this.x = xRef;
    	    this.y = yRef;                	    
    	}
    	
        this.mode = mode;
    }
    
    /**
     * Returns whichever of this and item wins the first stage that separates them; when no stage
     * decides, this is kept, so the earlier candidate wins ties.
     */
    public AgencementItem choosePreferred(AgencementItem item, int screenX, int screenY, int flags) {
        if (this.flags != FLAG_AUCUN || item.flags != FLAG_AUCUN) {
            // An item counts as a return candidate when it has FLAG_RETOUR or no flags at all; if
            // exactly one of the two counts, it wins at once.
            boolean thisRetour = ((this.flags & FLAG_RETOUR) == FLAG_RETOUR || this.flags == FLAG_AUCUN);
            boolean itemRetour = ((item.flags & FLAG_RETOUR) == FLAG_RETOUR || item.flags == FLAG_AUCUN);
            if (thisRetour && !itemRetour) {
                return this;
            }

            else if (!thisRetour && itemRetour) {
                return item;
            }
        }
        
        // Est-ce que l'écran est en portrait
        boolean visuIsPortrait = screenX < screenY;

        // Orientation is skipped when COMPARAISON_SANS_ORIENTATION is set; a screen whose width is
        // not below its height counts as landscape.
        if ((flags & COMPARAISON_SANS_ORIENTATION) == 0) {
            boolean isPortraitA, isPortraitB;
            // An AUTO item takes the screen's orientation, so it never loses this stage and beats
            // an item fixed to the other orientation.
            isPortraitA = (mode == ORIENTATION_AUTO ? visuIsPortrait : mode == ORIENTATION_PORTRAIT);
            isPortraitB = (item.mode == ORIENTATION_AUTO ? visuIsPortrait : item.mode == ORIENTATION_PORTRAIT);

            if (visuIsPortrait == isPortraitB && visuIsPortrait != isPortraitA) {
                return item;
            } else if (visuIsPortrait != isPortraitB && visuIsPortrait == isPortraitA) {
                // on ne change rien
                return this;
            }
        }

        int thisWidth = 0, thisHeight = 0;
        int itemWidth = 0, itemHeight = 0;

        // With COMPARAISON_TAILLE_FENETRE, a positive reference coordinate replaces the nominal
        // dimension, each axis on its own.
        if ((flags & COMPARAISON_TAILLE_FENETRE) == COMPARAISON_TAILLE_FENETRE) {
            thisWidth = ((this.x > 0) ? this.x : this.width);
            thisHeight = ((this.y > 0) ? this.y : this.height);
            itemWidth = ((item.x > 0) ? item.x : item.width);
            itemHeight = ((item.y > 0) ? item.y : item.height);
        } else {
            thisWidth = this.width;
            thisHeight = this.height;
            itemWidth = item.width;
            itemHeight = item.height;
        }

        boolean thisFits = (thisWidth <= screenX && thisHeight <= screenY);
        boolean itemFits = (itemWidth <= screenX && itemHeight <= screenY);

        if (itemFits && !thisFits) {
            return item;
        } else if (!itemFits && thisFits) {
            return this;
        } else {
            // On prend l'item le plus grand
            int thisArea = thisWidth * thisHeight;
            int itemArea = itemWidth * itemHeight;

            // Example, screen 480x800: this 400x700 (area 280000) and item 480x800 (area 384000)
            // both fit, so item wins; if neither fits, this is kept whatever the areas.
            if (itemFits && itemArea > thisArea) {
                return item;
            } else if (itemFits && itemArea == thisArea) {
                // Equal areas fall back to shape: a square counts as portrait here, though a
                // square screen counts as landscape.
                boolean isThisPortrait = (thisWidth <= thisHeight);
                boolean isItemPortrait = (itemWidth <= itemHeight);

                if (visuIsPortrait == isItemPortrait && visuIsPortrait != isThisPortrait) {
                    return item;
                } else {
                    return this;
                }
            } else {
                // On ne change rien
                return this;
            }
        }
    }

	public final void reset()
	{
	}

	/**
	 * Retourne the height .
	 */
	public final int getHeight()
	{
		return height;
	}

	/**
	 * Retourne the width .
	 */
	public final int getWidth()
	{
		return width;
	}
}
