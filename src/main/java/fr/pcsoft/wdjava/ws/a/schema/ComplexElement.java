/*
 * Schema type with children, built from a ServiceDescription created by createDocument and filled
 * by the caller. loadChildren first tries to resolve that document to a single target type, which
 * is the array case. It then appends child declarations from every type in the document, both the
 * type's own elements and the loaded children of any ComplexElement its name resolves to.
 * createValue builds a ComplexValue with one entry per typed child, or, once a target is resolved,
 * an ElementValue whose entries come from that target. release frees the document and the
 * children.
 */
package fr.pcsoft.wdjava.ws.a.schema;

import fr.pcsoft.wdjava.ws.property.ComplexValue;
import fr.pcsoft.wdjava.ws.property.ListValue;
import fr.pcsoft.wdjava.ws.property.WsVariable;
import fr.pcsoft.wdjava.ws.soap.ChildLoader;
import fr.pcsoft.wdjava.ws.soap.WsdlParser;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public class ComplexElement extends TypeReference implements ChildAcceptor, ChildLoader
{
	/**
	 * Three lookup names used by resolveTarget: index 1 is the attribute read on each attribute
	 * map, index 2 is the suffix stripped from the referenced type name, and index 0 is the value
	 * read on the first element.
	 */
	private static final String[] constants = {
	    decrypt( prepare( "" ) ) , decrypt( prepare( "" ) ) , decrypt( prepare( "" ) )
	};

	/**
	 * Null until the first accept; getChild, getChildCount and indexOfChild all treat null as
	 * having no children.
	 */
	private LinkedList<ElementDecl>	children = null;
	/**
	 * Set by resolveTarget to whether a target was found, so it only means something after
	 * loadChildren has run.
	 */
	private boolean resolved = false;
	/**
	 * Number of separator suffixes stripped by resolveTarget; with separator S, the name aSbS
	 * becomes aSb, then a, giving 2.
	 */
	private int trimmedSegments = 0;
	/**
	 * Package-visible because ElementValue reads it to build list entries.
	 */
	Target target = null;
	
	/*
	 * Balisage XML complet
	 */
	private ServiceDescription document = null;
	
	/*
	 * Sauvegarde de la valeur en cours de lecture
	 */
	private ComplexValue serializing = null;

	/**
	 * Scans the document's types for those named SECONDARY_QNAME. A type with attributes yields
	 * its target from the first attribute whose constants[1] lookup equals SECONDARY_SHARED_QNAME,
	 * through that attribute's WSDL_SHARED_QNAME reference. A type without attributes yields it
	 * from the constants[0] value of its first element. The scan stops at the first type whose
	 * name resolves through the connector.
	 */
	private final void resolveTarget()
	{
		if ( this.document != null )
		{			
			Iterator<ComplexType> iter = this.document.iterateTypes();
			if ( iter != null )
			{
				boolean isArray;				
				ComplexType element;
				while ( iter.hasNext() )
				{
					element = iter.next();
					QualifiedName elemName = element.getName();					
					if ( WsdlParser.SECONDARY_QNAME.equals( elemName ) )
					{
						Iterator<ElementMap> iterAttr = element.iterateAttributes();
						// A non-null attribute iterator selects the attribute branch; the same
						// flag is then reused for each attribute's SECONDARY_SHARED_QNAME test.
						isArray = iterAttr != null;
						if ( isArray )
						{
							ElementMap attr = null; 
							while ( iterAttr.hasNext() )
							{
								attr = iterAttr.next();
								QualifiedName qName = attr.lookupByName( constants[1] );
								isArray = WsdlParser.SECONDARY_SHARED_QNAME.equals( qName ); 												
								if ( isArray )
								{		
									QualifiedName refName = attr.lookup( WsdlParser.WSDL_SHARED_QNAME );
									// With no reference the attribute search ends, and this type
									// yields no target.
									if ( refName == null )
									{
										break;
									}												
									
									String ns = refName.getNamespace();
									String name = refName.getLocalName();
									
									// Purge des array
									int offset = -1;
									String sep = constants[2];
									// lastIndexOf strips from the end each time, so the loop keeps
									// only the text before the first separator.
									while ( ( offset = name.lastIndexOf( sep ) ) != -1 )
									{
										name = name.substring( 0, offset );
										this.trimmedSegments++;
									}										
									// resolveType may return null, in which case the outer loop
									// moves on to the next type.
									this.target = this.getSchema().getConnector().resolveType( new QualifiedName( ns , name ) ); 
									break;
								}
							}
						}
						else
						{
							Iterator<ElementDecl> iterElem = element.iterateElements();
							if ( iterElem != null && iterElem.hasNext() )
							{
								// Seul le premier élément est examiné
								QualifiedName value = iterElem.next().lookupValueName( constants[0] );
								if ( value != null )
								{
									this.target = this.getSchema().getConnector().resolveType( new QualifiedName( value.getNamespace() , value.getLocalName() ) );
								}
							}
						}
					}
					if ( this.target != null )
					{
						break;
					}
				}
			}
			// Only reached when a document exists; without one, resolved keeps its previous value.
			this.resolved = this.target != null;
		}
	}
	
	ComplexElement( String name , ServiceContext schema )
	{
		super( name , schema );
	}

	public final Target getTarget()                 
	{
		return this.target;		
	}

	/**
	 * Resolution runs first so that resolved and target are set before the fallback below uses
	 * them. accept appends, so each type's own elements are added in order, followed by the
	 * children of the element its name resolves to.
	 */
	@Override
	public void loadChildren()
	{
		// Resolution
		this.resolveTarget();
		if ( this.document == null )
		{
			return;
		}
		// Lecture des enfants
		Iterator<ComplexType> iter = this.document.iterateTypes();
		if ( iter != null )
		{
			ComplexType element;
			while ( iter.hasNext() )
			{
				element = iter.next();
				// Enfants locaux
				Iterator<ElementDecl> iterElem = element.iterateElements();
				if ( iterElem != null )
				{
					while ( iterElem.hasNext() )
					{
						accept( iterElem.next() );						
					}
				}				
				// Enfants distants
				QualifiedName elemName = element.getName();
				if ( elemName != null )
				{
					Target type = this.getSchema().getConnector().resolveType( elemName );
					// When the connector has no type for SECONDARY_QNAME, the resolved target
					// stands in for it.
					if ( type == null && this.resolved && WsdlParser.SECONDARY_QNAME.equals( elemName ) )
					{
						type = this.target;
					}
					if ( type instanceof ComplexElement )
					{
						ComplexElement complexRef = ( ComplexElement ) type;
						// Only the referenced element's current children are copied; if it has
						// none loaded yet, nothing is added.
						if ( complexRef.children != null )
						{
							iterElem = complexRef.children.iterator();
							if ( iterElem != null )
							{
								while ( iterElem.hasNext() )
								{
									accept( iterElem.next() );
								}
							}							
						}						
					}
				}
			}
		}		
	}
	
	@Override
	public ElementDecl getChild( int position )
	{
		ElementDecl child = null;
		if ( this.children != null )
		{
			// Negative or out-of-range positions and a missing list give null instead of an
			// exception.
			if ( position >= 0 && position < this.children.size() )
			{
				child = this.children.get( position );
			}
		}
		return child;
	}	

	public final ElementDecl getChildByName( String name )
	{
		ElementDecl child = null;
		int offset = this.indexOfChild( name );
		// indexOfChild returns a non-negative index only when the list exists, so the get cannot
		// hit a null list.
		if ( offset >= 0 )
		{
			child = this.children.get( offset );
		}
		return child;
	}	
	
	/**
	 * Matches on each child's path, not its qualified name; the first match wins among repeated
	 * paths, and -1 means no match or no list.
	 */
	public final int indexOfChild( String name )
	{
		int index = -1;
		if ( this.children != null && this.children.size() > 0 )
		{
			int offset = 0;
			for ( ElementDecl element : this.children )
			{
				if ( element.getPath().equals( name ) )
				{
					index = offset;
					break;
				}
				offset++;
			}
		}
		return index;
	}

	@Override
	public void accept( ElementDecl child )
	{
		if ( this.children == null )
		{
			this.children = new LinkedList<ElementDecl>();
		}
		this.children.add( child );
	}

	/**
	 * Each character is XORed in place with one of five keys chosen by its index modulo 5, and the
	 * result is interned.
	 */
	private static String decrypt( char[] chars )
	{
		int outLen = chars.length;
		for ( int escape = 0 ; outLen > escape ; escape++ )
		{
			int quack = 0;
			int out = chars[ escape ];
			switch ( escape % 5 )
			{		
				case 1 : quack = (int) 43;
						break;
				case 0 : quack = (int) 18;
						break;
				case 3 : quack = (int) 59;
						break;
				case 2 : quack = (int) 102;
						break;
				default : quack = (int) 93;
			}			
			chars[ escape ] = (char) ( out ^ quack );
		}
		return new String( chars ).intern();		
	}
	
	private static char[] prepare( String input )
	{
		char[] chars = input.toCharArray();
		// A one-character input gets an extra XOR with 93 before decrypt applies its index-0 key.
		if ( chars.length == 1 )
		{
			chars[0] = (char) ( 93 ^ chars[0] );
		}
		return chars;
	}	

	@Override
	public void release()
	{
		super.release();
		// The document is released before being dropped; children are only cleared, not released.
		if ( this.document != null )
		{
			this.document.release();
			this.document = null;
		}
		if ( this.children != null )
		{
			this.children.clear();
			this.children = null;
		}		
	}

	public final ServiceDescription getDocument()
	{
		return this.document;
	}
	

	public final ServiceDescription createDocument()
	{
		// Any previous document is replaced without being released.
		this.document = new ServiceDescription();
		return this.document;
	}

	public final boolean isResolved()
	{
		return this.resolved;
	}

	/**
	 * Synchronized and reentrant on the same thread: while children are built, serializing holds
	 * the partial value, so a child whose type is this element gets a copy of it instead of
	 * recursing without end. Unresolved types give a ComplexValue with one entry for each child
	 * whose type is non-null and non-empty, named by the child's path. Resolved types give an
	 * ElementValue. In .NET mode the root path is used as the namespace.
	 */
	@Override
	public synchronized WsVariable createValue()
	{
		WsVariable instance = null;		
		if ( this.serializing != null )
		{
			instance = this.serializing.copy();
		}
		else
		{
			ServiceContext root = this.getSchema();
			if ( !this.resolved )
			{			
				// The child count only presizes the value; children with empty types are skipped
				// below.
				ComplexValue complex = new ComplexValue( this.getChildCount() );
				complex.setSchema( this );
				instance = this.serializing = complex;
				try
				{
					if ( root.isDotNet() )
					{					
						complex.setNamespace( root.getRootPath() );
					}							
					if ( this.children != null && this.children.size() > 0 )
					{
						Target type;
						WsVariable child;					
						for ( ElementDecl element : this.children )
						{
							type = element.getType();
							if ( type != null && !type.isEmpty() )
							{
								child = type.createValue();
								child.setText( element.getPath() );
								if ( child instanceof ComplexValue )
								{
									((ComplexValue) child).setDirty( true );
								}
								complex.add( child );
							}
						}
					}
				}
				finally
				{
					// Cleared in finally, so a later call builds afresh even if a child's creation
					// threw.
					this.serializing = null;
				}
			}
			else
			{
				instance = new ElementValue( this );
				if ( root.isDotNet() )
				{					
					((ListValue)instance).setNamespace( root.getRootPath() );
				}					
			}
		}
		
		return instance;
	}

	@Override
	public int getChildCount()
	{
		int count = 0;
		if ( this.children != null )
		{
			count = this.children.size();
		}
		return count;
	}
	
	@Override
	public boolean isEmpty()
	{
		// A resolved array type counts as non-empty even with no children; createValue in a parent
		// skips any child whose type is empty.
		return this.getChildCount() == 0 && !this.isResolved();
	}	
}
