/*
 * Presents the child nodes that share one element path inside an enclosing entity's ComplexValue
 * as an indexed, typed collection. Reads scan nodes for the path on each call. loadElement wraps
 * the match in a WDWSEntiteXSD and keeps it in a soft-reference cache by index. add, get past the
 * end, copyFrom and reset write straight into nodes, and copyFrom and reset drop the cache.
 * Insertion, search, sorting, swapping, filling, reversing and deletion only signal an error, and
 * after release the collection counts as empty.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDCollectionProcedure;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.resources.text.Messages;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.ws.property.ComplexValue;
import fr.pcsoft.wdjava.ws.property.WsVariable;
import fr.pcsoft.wdjava.ws.soap.ServiceRegistry;
import fr.pcsoft.wdjava.ws.a.schema.Particle;

import java.lang.ref.SoftReference;

class WSElementCollection
  extends WSEntiteCollection
{
  /**
   * Entity whose value holds the child nodes; its context is also given to every element entity
   * created here.
   */
  final WDWSEntiteXSD outer;
  /**
   * Particle of each element: its path is the child name counted, searched and written by the
   * methods here, and its type is what added values must match.
   */
  final Particle elementType;
  private ComplexValue nodes;

  /**
   * Référence soft vers les objets chargés dans la collection.
   */
  private SoftReference<WDWSEntiteXSD>[] cache = null;

  /**
   * Constructeur pour un élément qui correspond à une collection.
   */
  WSElementCollection( WDWSEntiteXSD outer, ServiceRegistry context, Particle particle, Particle nodeType )
  {
    super( context, particle );
    this.outer = outer;
    this.elementType = nodeType;
    // The cast expects outer.value to be a ComplexValue; a null value leaves nodes null, which
    // getCount treats as an empty collection.
    nodes = (ComplexValue) this.outer.value;
  }

  /**
   * Returns the element at the 0-based index, from the cache while its soft reference still holds,
   * otherwise by walking nodes; with allowAppend, an index equal to the count appends a new empty
   * child and returns it, and any other out-of-range index gives null.
   */
  private WDObjet loadElement( long index, boolean allowAppend )
  {
    WDObjet obj = null;

    if( cache != null && index >= 0 && index < cache.length )
    {
      SoftReference ref = cache[(int) index];
      if( ref != null )
      {
        obj = (WDObjet) ref.get();
        if( obj != null )
        {
          return obj;
        }
        else
        {
          // The entity was collected, so the slot is cleared and the node is wrapped again below.
          cache[(int) index] = null;
        }
      }
    }

    String nodeName = elementType.getPath();

    int len = (int) getCount();
    int pos = 0;
    WDWSEntiteXSD entity = null;
    if( index >= 0 && index < len )
    {
      // Steps from one match of nodeName to the next: for index 2 the loop passes matches i = 0
      // and i = 1 and stops at the third.
      pos = nodes.indexOf( nodeName, 0, true );
      int i = 0;
      while( pos >= 0 )
      {
        if( i == index )
        {
          entity = new WDWSEntiteXSD( outer.context, elementType );
          entity.value = nodes.getElement( pos );
          break;
        }
        i++;
        pos = nodes.indexOf( nodeName, pos + 1, true );
      }
    }
    else if( allowAppend && index == len )
    {
      entity = new WDWSEntiteXSD( outer.context, elementType );
      entity.initValue();
      WsVariable var = entity.getValue();
      // The new value gets the element path as its text, as every value this class adds does,
      // before it is appended to nodes.
      var.setText( elementType.getPath() );
      nodes.add( var );
    }

    if( entity != null )
    {
      if( cache == null )
      {
        // Sized from the count taken after any append, e.g. 4 slots when index 3 was just appended
        // after three elements.
        cache = new SoftReference[(int) getCount()];
      }
      // A cache created before later appends is too short; it grows to index + 1 slots, keeping
      // the existing ones.
      if( cache.length - 1 < index )
      {
        SoftReference[] newCache = new SoftReference[(int) index + 1];
        System.arraycopy( cache, 0, newCache, 0, cache.length );
        cache = newCache;
      }
      cache[(int) index] = new SoftReference( entity );
      return entity;
    }
    else
    {
      return null;
    }
  }

  @Override
  public int insert( int index, WDObjet[] values )
  {
    // Positional insertion is refused: an error is signalled with _sz0 and the type name, and 0 is
    // returned; search, swap, sort, delete, insertValue, fill, find, deleteRange, deleteAll and
    // reverse follow the same pattern.
    WDErreurManager.signalError( new String[] { Messages.format( _sz0, new String[0] ), getNomType() } );
    return 0;
  }

  @Override
  public int add( WDObjet source, int position )
  {
    WDWSEntiteXSD variable = null;

    // A null source adds a new empty entity of the element type; any other source must be a
    // WDWSEntiteXSD whose type model matches the element type, otherwise an error names its type
    // and the element path.
    if( source == null )
    {
      variable = new WDWSEntiteXSD( outer.context, elementType );
    }
    else
    {
      variable = source.checkType( WDWSEntiteXSD.class );
      if( variable == null || !variable.getTypeModel().matches( elementType.getType() ) )
      {
        String nomType = variable != null ? variable.getTypeName() : source.getNomType();
        WDErreurManager.signalError( Messages.format( _sz2, nomType, elementType.getPath() ) );
      }
    }

    WsVariable var = variable.getValue();
    // An entity without a value gets a fresh one; a value already present goes through copy()
    // before being named and inserted.
    if( var == null )
    {
      variable.initValue();
      var = variable.getValue();
    }
    else
    {
      var = var.copy();
    }
    var.setText( elementType.getPath() );

    WsVariable lastVar;
    // When nothing is counted yet but findChild with false still finds a child under the path,
    // that child takes the value through equalsValue and is expected to be dirty, instead of a
    // second node being added.
    if( getCount() == 0 && ( lastVar = nodes.findChild( elementType.getPath(), false ) ) != null )
    {
      DebugLog.assertTrue( lastVar.isDirty(), _sz1 );
      lastVar.equalsValue( var );
    }
    else
    {
      nodes.add( var );
    }
    // The position argument is not used: the value goes to the end of nodes or into the reused
    // child, and the new count is returned.
    return (int) getCount();
  }

  @Override
  public int search( WDCollectionProcedure procedure, int start, int end, WDObjet[] values )
  {
    WDErreurManager.signalError( Messages.format( _sz0, getNomType() ) );
    return 0;
  }

  @Override
  public int addValues( WDObjet... values )
  {
    // Adds each value in turn through add and returns the count after the last one; an empty
    // argument list returns -1 and changes nothing.
    if( values.length > 0 )
    {
      int count = 0;
      for( WDObjet value : values )
      {
        count = add( value, 0 );
      }
      return count;
    }
    else
    {
      return -1;
    }
  }

  @Override
  public WDObjet createElement()
  {
    // The element is initialised but not placed in nodes; it only joins the collection through
    // add.
    WDWSEntiteXSD variable = new WDWSEntiteXSD( outer.context, elementType );
    variable.initValue();
    return variable;
  }

  @Override
  public WDObjet getElementAt( long index )
  {
    // Index here is 0-based and never appends, so an out-of-range index gives null.
    return loadElement( index, false );
  }

  @Override
  public WDObjet getElementByName( String name, boolean create )
  {
    return getElement( name, create );
  }

  @Override
  public IWDParcours createParcours( WDObjet variable, WDObjet lowerBound, WDObjet upperBound, WDObjet step, boolean direction, boolean withIndex )
  {
    // The collection is passed twice: as the owner whose element type the iterator applies to each
    // item, and as the collection it walks.
    return new WSElementIterator( this, this, variable, lowerBound, upperBound, direction, withIndex );
  }

  @Override
  public void swap( int first, int second )
  {
    WDErreurManager.signalError( new String[] { Messages.format( _sz0, new String[0] ), getNomType() } );
  }

  @Override
  public void sort( int options, WDCollectionProcedure procedure )
  {
    WDErreurManager.signalError( new String[] { Messages.format( _sz0, new String[0] ), getNomType() } );
  }

  @Override
  public void delete( WDObjet value )
  {
    WDErreurManager.signalError( new String[] { Messages.format( _sz0, new String[0] ), getNomType() } );
  }

  @Override
  public void insertValue( WDObjet value, WDObjet position, int mode )
  {
    WDErreurManager.signalError( new String[] { Messages.format( _sz0, new String[0] ), getNomType() } );
  }

  @Override
  public void fill( WDObjet value, WDObjet... values )
  {
    WDErreurManager.signalError( new String[] { Messages.format( _sz0, new String[0] ), getNomType() } );
  }

  @Override
  public void copyFrom(IWDCollection source)
  {
    int len = (int) source.getCount();
    // Positions are about to change, so every cached entity is dropped.
    cache = null;
    if( len > 0 )
    {
      String nodeName = elementType.getPath();
      int pos = nodes.indexOf( nodeName, 0, false );
      // With no child under the path in nodes, nothing is written even when the source holds
      // elements.
      if( pos >= 0 )
      {
        // The first element stays in place and takes the source's first; the others held before are dropped
        WsVariable first = nodes.getElement( pos );
        nodes.removeByName( nodeName );
        // Put back at its old position, so it keeps its place among the other children of nodes.
        nodes.insertElement( first, pos );
        first.setObject( source.getElementAt( 0 ) );
        // The other source elements get fresh values inserted right after it: with three source
        // elements they go to pos + 1 and pos + 2.
        for( int i = 1; i < len; i++ )
        {
          WsVariable var = elementType.getType().createValue();
          var.setObject( source.getElementAt( i ) );
          var.setText( nodeName );
          nodes.insertElement( var, pos + i );
        }
      }
    }
  }

  @Override
  public int find( WDObjet value )
  {
    WDErreurManager.signalError( new String[] { Messages.format( _sz0, new String[0] ), getNomType() } );
    return 0;
  }

  @Override
  public void deleteRange( int start, int count )
  {
    WDErreurManager.signalError( new String[] { Messages.format( _sz0, new String[0] ), getNomType() } );
  }

  @Override
  public boolean isTyped()
  {
    return true;
  }

  @Override
  public long getCount()
  {
    // After release, nodes is null and the count is 0.
    if( nodes != null )
    {
      return nodes.countOf( elementType.getPath(), true );
    }
    return 0;
  }

  @Override
  public Class getElementClass()
  {
    return Particle.class;
  }

  @Override
  public int getTypeCode()
  {
    return 2009;
  }

  @Override
  public void deleteAll()
  {
    WDErreurManager.signalError( new String[] { Messages.format( _sz0, new String[0] ), getNomType() } );
  }

  @Override
  public void reset()
  {
    // Afterwards nodes holds a single freshly created value under the path, added at the end, and
    // the cache is empty.
    cache = null;
    nodes.removeByName( elementType.getPath() );

    WsVariable var = elementType.getType().createValue();
    var.setText( elementType.getPath() );
    nodes.add( var );
  }

  @Override
  public WDObjet get( int index )
  {
    // Index is 1-based: get(1) loads element 0, and with a count of 3, get(4) calls loadElement(3,
    // true), which appends a fourth element; get(5), get(0) and negative indexes end in an error.
    if( index < 0 )
    {
      WDErreurManager.signalError( Messages.format( _sz3, new String[0] ) );
    }
    WDObjet element = loadElement( index - 1, true );
    if( element == null )
    {
      WDErreurManager.signalError( Messages.format( _sz4, String.valueOf( index ), String.valueOf( getCount() ) ) );
    }
    return element;
  }

  @Override
  public WDEntier4 getOccurrence()
  {
    return new WDEntier4( getCount() );
  }


  @Override
  public void reverse()
  {
    WDErreurManager.signalError( new String[] { Messages.format( _sz0, new String[0] ), getNomType() } );
  }

  @Override
  public void release()
  {
    super.release();
    // With nodes cleared, getCount returns 0 from here on.
    nodes = null;
    cache = null;
  }

  /**
   * Message formats passed to Messages.format for the errors signalled above.
   */
  private static final String _sz0 = decrypt( splitChars( "" ) );

  private static final String _sz1 = decrypt( splitChars( "" ) );

  private static final String _sz2 = decrypt( splitChars( "" ) );

  private static final String _sz3 = decrypt( splitChars( "" ) );

  private static final String _sz4 = decrypt( splitChars( "" ) );

  /**
   * Rewrites the array in place, XOR-ing each character with one of five keys chosen by its
   * position modulo 5, and returns the interned result.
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
          k = 70;
          break;
        case 1:
          k = 22;
          break;
        case 2:
          k = 118;
          break;
        case 3:
          k = 59;
          break;
        default:
          k = 109;
      }
      chars[i] = (char) ( c ^ k );
    }
    return new String( chars ).intern();
  }

  /**
   * A one-character input has its character XOR-ed with 109 before decrypt applies its own key.
   */
  private static char[] splitChars( String str )
  {
    char[] charArray = str.toCharArray();
    if( charArray.length == 1 )
      charArray[0] ^= 109;
    return charArray;
  }
}
