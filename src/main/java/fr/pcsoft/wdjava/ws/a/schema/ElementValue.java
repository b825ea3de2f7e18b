/*
 * List value for a resolved ComplexElement: each new entry comes from the owner's target type, and
 * an entry whose type name is empty gets the target's path as its text.
 */
package fr.pcsoft.wdjava.ws.a.schema;

import fr.pcsoft.wdjava.core.utils.Encoding;
import fr.pcsoft.wdjava.ws.property.ListValue;
import fr.pcsoft.wdjava.ws.property.WsVariable;

class ElementValue extends ListValue
{
	final ComplexElement owner;
	
	ElementValue( ComplexElement aOwner )
	{
		super();
		
		this.owner = aOwner;
	}
	

	@Override
	protected WsVariable createElement()
	{
		WsVariable child = this.owner.target.createValue();
		if ( Encoding.isEmpty( child.getTypeName() ) )
		{		
			child.setText( this.owner.target.getPath() );
		}
		return child;
	}

}
