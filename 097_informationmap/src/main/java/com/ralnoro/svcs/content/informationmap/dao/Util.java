package com.ralnoro.svcs.content.informationmap.dao;

/**
 * Constants for the information map DAO classes.
 */
public class Util
{
    /**
     * Numeric type ids. Each shares its suffix with a name constant below.
     */
    public static final long TYPE_INFORMATIONMAP            = 135l;
    public static final long TYPE_INFORMATIONMAP_OLAP       = 136l;
    public static final long TYPE_INFORMATIONMAP_RELATIONAL = 137l;
    
    /**
     * Same literal the transport manager passes to its superclass.
     */
    public static final String TYPE_INFORMATIONMAP_NAME            = "InformationMap";
    public static final String TYPE_INFORMATIONMAP_OLAP_NAME       = "InformationMap.OLAP";
    public static final String TYPE_INFORMATIONMAP_RELATIONAL_NAME = "InformationMap.Relational";
    
    
    /***
     * The metadata type is identical to the public type.
     */
    public static final String METADATA_TYPE = TYPE_INFORMATIONMAP_NAME;
    
    /**
     * Identical to the metadata type.
     */
    public static final String PUBLIC_TYPE = TYPE_INFORMATIONMAP_NAME;
    
    /**
     * This is the type reported by the OMR for ClassifierMap
     * objects.
     */
    public static final String OMR_MODEL_TYPE = "ClassifierMap";
    
    
    
    /**
     * The class only holds constants.
     */
    private Util() {
        // no reason to be instantiated
    }
}
