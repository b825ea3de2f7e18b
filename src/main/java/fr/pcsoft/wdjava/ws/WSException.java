/*
 * Subclass of WdException whose constructors pass a message, or intitule and details, to the
 * matching superclass constructor.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.exception.WdException;

public class WSException
  extends WdException
{
  public WSException( String message )
  {
    super( message );
  }

  public WSException( String intitule, String details )
  {
    super( intitule, details );
  }
}
