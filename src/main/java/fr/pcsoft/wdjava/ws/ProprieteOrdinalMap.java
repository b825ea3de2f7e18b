/*
 * Maps EWDPropriete ordinals to small codes: PROP_ADRESSE to 1, PROP_PORT to 2, PROP_IGNOREERREUR
 * to 3, and every other constant to 0.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.EWDPropriete;

class ProprieteOrdinalMap
{
  static final int[] ordinalMap;

  static
  {
    ordinalMap = new int[EWDPropriete.values().length];
    // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError) leaves
    // only its own slot at 0.
    try
    {
      ordinalMap[EWDPropriete.PROP_ADRESSE.ordinal()] = 1;
    }
    catch( NoSuchFieldError nsfe )
    {
    }

    try
    {
      ordinalMap[EWDPropriete.PROP_PORT.ordinal()] = 2;
    }
    catch( NoSuchFieldError nsfe )
    {
    }

    try
    {
      ordinalMap[EWDPropriete.PROP_IGNOREERREUR.ordinal()] = 3;
    }
    catch( NoSuchFieldError nsfe )
    {
    }
  }
}
