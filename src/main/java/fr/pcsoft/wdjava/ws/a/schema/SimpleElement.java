/*
 * Leaf schema type that stores the qualified name of its underlying type through setValue. It
 * never has children and is never empty. Each value it creates is a string scalar, whatever name
 * is stored. release clears the stored name after the base release.
 */
package fr.pcsoft.wdjava.ws.a.schema;

import fr.pcsoft.wdjava.ws.property.ScalarValue;
import fr.pcsoft.wdjava.ws.property.WsVariable;
import fr.pcsoft.wdjava.xml.QualifiedName;

public class SimpleElement extends TypeReference
{
	private QualifiedName value = null;

	SimpleElement( String name , ServiceContext schema )
	{
		super( name , schema );
	}
	
	public final QualifiedName getValue()
	{
		return this.value;
	}
	
	public final void setValue( QualifiedName aType )
	{
		this.value = aType;
	}

	
	@Override
	public ElementDecl getChild( int position )
	{
		return null;
	}

	@Override
	public void release()
	{
		super.release();
		this.value = null;
	}

	@Override
	public boolean isLeaf()
	{
		return true;
	}

	@Override
	public WsVariable createValue()
	{
		return ScalarValue.forType( DataType.STRING );
	}

	@Override
	public boolean isEmpty()
	{
		return false;
	}

	@Override
	public int getChildCount()
	{
		return 0;
	}
}
