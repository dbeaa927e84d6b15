package com.ralnoro.svcs.content.storedprocess.dao.omr;

/**
 * METADATA_TYPE, PUBLIC_TYPE and TYPENAME hold the same string, so changing one alone splits them
 * apart.
 */
public class Util
{
   /** The type that the SPI should return when accessing metadata. */
   public static final String METADATA_TYPE = "StoredProcess";


   /** This is the type that objects will be given when managed through the public API. */
   public static final String PUBLIC_TYPE     = "StoredProcess";
   /** This is the name of the map that contains all relationships for the object. */
   public static final String OMR_MODEL_TYPE = "ClassifierMap";

	public static final String TYPENAME = "StoredProcess";
}
