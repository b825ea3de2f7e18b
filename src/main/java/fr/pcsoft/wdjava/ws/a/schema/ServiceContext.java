/*
 * Registry for one service's schema: named types and global element declarations, each kept in its
 * own lazily created map keyed by qualified name, plus the connector, root path and a .NET flag.
 * The create methods bind a new element to this context and register it only when it is named, for
 * types, or global, for elements. The find methods search those maps. release releases every
 * registered entry and drops all references.
 */
package fr.pcsoft.wdjava.ws.a.schema;

import fr.pcsoft.wdjava.ws.soap.ServiceRegistry;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Classe référençant un service. 
 *
 */
public class ServiceContext
{
	/**
	 * Fixed name that setDotNet compares against.
	 */
	private static final String serviceName = decrypt( prepare( "" ) );

	private String name = "";
	private ServiceRegistry connector = null;
	private Map<QualifiedName,TypeReference> elementsByName = null;
	private Map<QualifiedName,ElementDecl> childrenByName = null;
	private String rootPath = "";
	private boolean dotNet = false;

	public ServiceContext( String className )
	{
		this.name = className;
	}
	
	private final void registerChild( ElementDecl element )
	{
		if ( this.childrenByName == null )
		{
			this.childrenByName = new HashMap<QualifiedName,ElementDecl>();
		}
		// An element with an already registered name replaces the earlier one, which is then no
		// longer released by release.
		this.childrenByName.put( element.getName() , element );
	}

	private final void registerNode( TypeReference element )
	{
		if ( this.elementsByName == null )
		{
			this.elementsByName = new HashMap<QualifiedName,TypeReference>();
		}
		this.elementsByName.put( element.getName() , element );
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
				case 1 : quack = (int) 1;
						break;
				case 0 : quack = (int) 34;
						break;
				case 3 : quack = (int) 33;
						break;
				case 2 : quack = (int) 25;
						break;
				default : quack = (int) 75;
			}			
			chars[ escape ] = (char) ( out ^ quack );
		}
		return new String( chars ).intern();		
	}
	
	private static char[] prepare( String input )
	{
		char[] chars = input.toCharArray();
		if ( chars.length == 1 )
		{
			chars[0] = (char) ( 75 ^ chars[0] );
		}
		return chars;
	}	
	
	public final ServiceRegistry getConnector()
	{
		return this.connector;
	}
	
	public final void setConnector( ServiceRegistry value )
	{
		this.connector = value;		
	}

	public final ComplexElement createComplex( String name , boolean anonymous )
	{
		ComplexElement element = new ComplexElement( name , this );
		if ( !anonymous )
		{
			this.registerNode( element );
		}
		return element;
	}
	
	public final SimpleElement createSimple( String name , boolean anonymous )
	{
		SimpleElement element = new SimpleElement( name , this );
		if ( !anonymous )
		{
			this.registerNode( element );
		}
		return element;
	}
	
	public final ElementDecl createElement( String name , boolean global )
	{
		ElementDecl element = new ElementDecl( name , this );
		if ( global )
		{
			this.registerChild( element );
		}
		return element;
	}	
	
	/**
	 * Global element declarations take precedence: the type map is searched only when no element
	 * matches. Null comes back when neither map exists or holds the name.
	 */
	public final Particle findChild( QualifiedName name )
	{
		ElementDecl element = null;
		if ( this.childrenByName != null )
		{
			element = this.childrenByName.get( name );
		}
		return element != null ? element : elementsByName != null ? this.elementsByName.get( name ) : null;
	}
	
	public final TypeReference findNode( QualifiedName name )
	{
		return this.elementsByName != null ? this.elementsByName.get( name ) : null;
	}

	/**
	 * Every registered type and element is released before its map is cleared. Afterwards lookups
	 * return null, and the name and root path are null instead of their empty-string defaults.
	 */
	public void release()
	{
		this.connector = null;
		this.name = null;
		this.rootPath = null;
		if ( this.elementsByName != null )
		{
			for ( TypeReference element : this.elementsByName.values() )
			{
				element.release();
			}
			this.elementsByName.clear();
			this.elementsByName = null;
		}
		if ( this.childrenByName != null )
		{
			for ( ElementDecl element : this.childrenByName.values() )
			{
				element.release();
			}
			this.childrenByName.clear();
			this.childrenByName = null;
		}		
	}

	public String getRootPath()
	{
		return this.rootPath;
	}
	
	public final void setRootPath( String value )
	{
		// Null is stored as the empty string, so getRootPath gives null only after release.
		this.rootPath = value != null ? value : "";	
	}
	
	public final String getServiceName()
	{
		return this.name;
	}
	
	public final void setDotNet( String name )
	{
		// True only when the name equals serviceName; any other value, null included, clears the
		// flag.
		this.dotNet = serviceName.equals( name );
	}
	
	public final boolean isDotNet()
	{
		return this.dotNet;
	}	
}
