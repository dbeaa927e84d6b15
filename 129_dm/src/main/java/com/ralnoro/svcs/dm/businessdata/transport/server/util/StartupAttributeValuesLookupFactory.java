/*
 * Builds one StartupAttributeValuesLookup per TermType up front, keyed by the type's name, and
 * hands them out by that name later.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.util;

import com.ralnoro.svcs.dm.businessdata.client.model.TermType;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory for pre-constructing value lookups for each installed {@link TermType}.
 * 
 */
public class StartupAttributeValuesLookupFactory
{
  private Map<String,StartupAttributeValuesLookup> prebuiltLookups;
  public StartupAttributeValuesLookupFactory(TermType[] termTypes)
  {
    prebuiltLookups= new HashMap<String,StartupAttributeValuesLookup>();
    for(TermType t:termTypes)
    {
      StartupAttributeValuesLookup s = new StartupAttributeValuesLookup(t);
      // Term types that share a name keep only the last one's lookup.
      prebuiltLookups.put(t.name,s);
    }
  }
  
  public StartupAttributeValuesLookup getCommonAttributeValuesLookup(String termType){
    if(prebuiltLookups.containsKey(termType)){
      return prebuiltLookups.get(termType);
    }
    else{
      // An unknown term type name yields null.
      return null;
    }
  }

}
