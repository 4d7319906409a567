package nl.peltenix.webstraat.wcb.datatypes;

import java.io.Serializable;

/**
 * Interface dat algemene methods definieerd voor data type objecten achitectuur.
 *
 * @see java.io.Serializable
 * @see java.lang.Cloneable
 * @see java.lang.Comparable
 */
public interface DataType extends Serializable, Comparable, Cloneable {


     /**
      * Geeft string representatie van het data type.
      * @return string representatie van het data type
      */
     String stringValue();

     /**
      * Maakt een kloon van dit DataType.
      * @return kloon van dit DataType
      */
     Object clone();
}
