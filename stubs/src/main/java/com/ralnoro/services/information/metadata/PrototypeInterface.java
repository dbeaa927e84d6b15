/*
 * Stand-in for the platform's smart object of a Prototype (a property's template), a view of the
 * metadata-server stand-in (see MdTypes).
 */
package com.ralnoro.services.information.metadata;

public interface PrototypeInterface extends MetadataInterface
{
}
