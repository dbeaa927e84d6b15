/*
 * Maps between attribute names used in transport files and item field keys, in both directions,
 * through two immutable tables built once at class load. The reverse table is derived from the
 * forward one, so each pair added to tempMap works both ways.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExternalItemAttributeKey {
    private static final Map<String, String>  AttributeKeysIn;
    private static final Map<String, String> AttributeKeysOut;

    static {
       Map<String, String> tempMap = new HashMap<String, String>();
       tempMap.put(ImportExportConstants.ATTRIBUTE_DESCRIPTION, ImportExportConstants.ITEMDESCRIPTION);
       tempMap.put(ImportExportConstants.ATTRIBUTE_ID, ImportExportConstants.ITEMGUID);
       tempMap.put(ImportExportConstants.ATTRIBUTE_LOCATION, ImportExportConstants.ITEMLOCATION);
       tempMap.put(ImportExportConstants.ATTRIBUTE_TYPE, ImportExportConstants.ITEMTYPE);
       tempMap.put(ImportExportConstants.ATTRIBUTE_NOTE, ImportExportConstants.ITEMNOTE);
       tempMap.put(ImportExportConstants.ATTRIBUTE_NAME, ImportExportConstants.ITEMNAME);
       AttributeKeysIn = Collections.unmodifiableMap(tempMap);
       
       // reverse lookup: outbound key to inbound key
       Map<String, String> tempMapOut = new HashMap<String, String>();
       // Inverting assumes the forward values are distinct; a repeated value would keep only one
       // of its keys, chosen by HashMap iteration order.
       for(Map.Entry<String, String> entry : tempMap.entrySet()){
           String key = entry.getKey();
           tempMapOut.put(entry.getValue(), key);
       }
       AttributeKeysOut = Collections.unmodifiableMap(tempMapOut);
    }
    
   private ExternalItemAttributeKey(){}
    
   /**
    * Returns null for any name not in the table, and also for a null argument, since the backing
    * HashMap accepts null lookups.
    */
   public static String getOutboundKey(String inboundKey){
       return AttributeKeysIn.get(inboundKey);
   }
   
   public static String getInboundKey(String outboutKey){
       return AttributeKeysOut.get(outboutKey);
   }
    

}
