/*
 * Walks a WSElementCollection and makes each loaded item fit the collection's element type. After
 * the base class loads the current item, loadCurrent signals an error when the item is not a
 * WDWSEntiteXSD. When its particle differs from the collection's element type, the item is rebound
 * to the owner's context and particle and given a fresh value.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.TextUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.collection.WDParcoursCollection;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

class WSElementIterator
  extends WDParcoursCollection
{
  /**
   * Collection whose outer context and element type are applied to the current item; it is
   * received apart from the IWDCollection handed to the base class.
   */
  final WSElementCollection owner;

  WSElementIterator( WSElementCollection collectionOwner, IWDCollection collection, WDObjet variable, WDObjet lowerBound, WDObjet upperBound, boolean direction, boolean withIndex )
  {
    super( collection, variable, lowerBound, upperBound, direction, withIndex );
    owner = collectionOwner;
  }

  @Override
  protected void loadCurrent()
  {
    super.loadCurrent();
    WDWSEntiteXSD entity = current.checkType( WDWSEntiteXSD.class );
    if( entity == null )
    {
      // The error names the item's type and the label TextUtils gives for type code 2005.
      WDErreurManager.signalError( Messages.format( errorMessage, current.getNomType(), TextUtils.getTypeLabel( 2005 ) ) );
    }
    else if( entity.getParticle() != owner.elementType )
    {
      // L'élément courant est rattaché au type d'élément de la collection
      entity.context = owner.outer.context;
      entity.particle = owner.elementType;
      // The old value is cleared and discarded before initValue, so the item starts empty under
      // its new particle.
      entity.value.clear();
      entity.value = null;
      entity.initValue();
    }
  }

  private static final String errorMessage = decrypt(splitChars(""));

  /**
   * Same scheme as the collection's decrypt, with its own five keys.
   */
  private static String decrypt( char[] chars )
  {
    int limit = chars.length;
    for( int i = 0; limit > i; i++ )
    {
      char c = chars[i];
      int k;
      switch( i % 5 )
      {
        case 0:
          k = 127;
          break;
        case 1:
          k = 65;
          break;
        case 2:
          k = 115;
          break;
        case 3:
          k = 76;
          break;
        default:
          k = 6;
      }
      chars[i] = (char) ( c ^ k );
    }
    return new String( chars ).intern();
  }

  private static char[] splitChars( String str )
  {
    char[] charArray = str.toCharArray();
    if( charArray.length == 1 )
      charArray[0] ^= 6;
    return charArray;
  }
}
