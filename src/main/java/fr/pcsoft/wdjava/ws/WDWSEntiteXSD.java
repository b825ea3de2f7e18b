/*
 * Holds a schema particle and its SOAP value, which is created only on the first setValeur or
 * getElement. getElement follows the particle's complex type to a named child. For a child that
 * can repeat it returns a WSElementCollection; otherwise it returns a new wrapper sharing the same
 * context whose value is taken from this value's ComplexValue.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ws.a.schema.ComplexElement;
import fr.pcsoft.wdjava.ws.a.schema.ElementDecl;
import fr.pcsoft.wdjava.ws.a.schema.Particle;
import fr.pcsoft.wdjava.ws.a.schema.Target;
import fr.pcsoft.wdjava.ws.property.ComplexValue;
import fr.pcsoft.wdjava.ws.property.WsVariable;
import fr.pcsoft.wdjava.ws.soap.ServiceRegistry;

/**
 * Variable d'un élément décrit par un schéma XML : sa déclaration et sa valeur SOAP.
 */
public class WDWSEntiteXSD
  extends WDObjet
{
  ServiceRegistry context;
  Particle particle;
  /**
   * Stays null until initValue runs; getString then returns an empty string.
   */
  WsVariable value = null;

  WDWSEntiteXSD( ServiceRegistry context, Particle particle )
  {
    this.context = context;
    this.particle = particle;
  }

  public final Particle getParticle()
  {
    return particle;
  }

  final void initValue()
  {
    // Replaces any existing value with a new empty value of the particle's type.
    value = particle.getType().createValue();
  }

  public final WsVariable getValue()
  {
    return value;
  }

  // Le type de l'élément, auquel une autre variable est comparée
  final Particle getTypeModel()
  {
    // If the particle's type is itself a Particle, that type is used; otherwise the particle
    // itself is used.
    Target type = particle.getType();
    return type instanceof Particle ? (Particle) type : particle;
  }

  public String getTypeName()
  {
    return particle.getPath();
  }

  @Override
  public String getNomType()
  {
    return getTypeName();
  }

  @Override
  public String getString()
  {
    return value != null ? value.toWDObjet().getString() : "";
  }

  @Override
  public void setValeur( WDObjet source )
  {
    if( value == null )
    {
      initValue();
    }
    value.setObject( source );
  }

  /**
   * Le membre de ce nom : une collection pour un élément répété, sinon la variable de l'élément.
   */
  @Override
  public WDObjet getElement( String name, boolean create )
  {
    Target type = particle.getType();
    ElementDecl child = type instanceof ComplexElement ? ( (ComplexElement) type ).getChildByName( name ) : null;
    if( child == null )
    {
      return null;
    }
    if( value == null )
    {
      initValue();
    }
    // Any maxOccurs other than 1 gives a collection instead of a single member.
    if( child.getMaxOccurs() != 1 )
    {
      return new WSElementCollection( this, context, child, child );
    }
    WDWSEntiteXSD entity = new WDWSEntiteXSD( context, child );
    // The child's value is looked up by name in this value without creating it (false), so it may
    // be null.
    entity.value = ( (ComplexValue) value ).findChild( name, false );
    return entity;
  }

  @Override
  public void release()
  {
    super.release();
    context = null;
    // Drops every link; the wrapper cannot be used after this.
    particle = null;
    value = null;
  }
}
