/*
 * Base for entities that are also collections: it hands the context and particle to WDWSEntiteXSD
 * and requires each subclass to implement copyFrom.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.ws.soap.ServiceRegistry;
import fr.pcsoft.wdjava.ws.a.schema.Particle;

abstract class WSEntiteCollection
  extends WDWSEntiteXSD
  implements IWDCollection
{
  WSEntiteCollection( ServiceRegistry context, Particle particle )
  {
    super( context, particle );
  }

  public abstract void copyFrom(IWDCollection source);
}
