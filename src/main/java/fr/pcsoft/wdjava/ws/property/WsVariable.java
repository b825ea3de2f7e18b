/*
 * Contract for a web-service value: raw value, Java class, text, type name, state flags, reset and
 * clear, copying, comparison, and conversion to and from WDObjet.
 */
package fr.pcsoft.wdjava.ws.property;

import fr.pcsoft.wdjava.core.WDObjet;

public interface WsVariable
{
	
	public abstract Object getValue();
	
	public abstract Class getJavaClass();
	
	public abstract String getText();
	
	public abstract void setText( String value );
	
	public abstract void reset();
	
	public abstract void clear();
	
	public abstract boolean isUnset();
	
	public abstract String getTypeName();		

	/**
	 * ComplexElement.createValue returns a copy of its partially built value when a type refers
	 * back to itself.
	 */
	public abstract WsVariable copy();
	
	public abstract boolean isScalar();
	
	public abstract boolean isDirty();
	
	public abstract boolean equalsValue( Object value );
	
	public abstract void setObject( WDObjet object );
	
	public abstract WDObjet toWDObjet();
}
