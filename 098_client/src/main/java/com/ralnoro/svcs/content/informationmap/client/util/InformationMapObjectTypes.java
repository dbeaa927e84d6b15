/*
 * Holds numeric type codes and matching string names for three information map object kinds as
 * public constants.
 */
package com.ralnoro.svcs.content.informationmap.client.util;

/**
 * Class which defines information map object types.
 */
public class InformationMapObjectTypes {

    /**
     * Codes run consecutively, 225 to 227, in the same order as the name constants below.
     */
    public static final long TYPE_INFORMATIONMAP_DATAITEM = 225;
    public static final long TYPE_INFORMATIONMAP_FILTER = 226;
    public static final long TYPE_INFORMATIONMAP_JOIN = 227;

    public static final String TYPE_INFORMATIONMAP_DATAITEM_NAME = "InformationMapDataItem";
    public static final String TYPE_INFORMATIONMAP_FILTER_NAME = "InformationMapFilter";
    public static final String TYPE_INFORMATIONMAP_JOIN_NAME = "InformationMapJoin";

}
