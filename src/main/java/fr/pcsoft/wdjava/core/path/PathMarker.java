/*
 * Empty interface that declares no methods or constants.
 */
package fr.pcsoft.wdjava.core.path;

public interface PathMarker {
}
