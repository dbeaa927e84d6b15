/*
 * Controls the namespace prefixes chosen by the JAXB reference implementation's marshaller.
 * getPreDeclaredNamespaceUris asks for the XML Schema and schema-instance namespaces to be
 * declared up front, on top of any the parent declares. getPreferredPrefix then maps those two
 * URIs to the fixed prefixes xs and xsi.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import java.util.Arrays;
import java.util.List;

public class JAXBPrefixMapper extends NamespacePrefixMapper {

  private static final String XSI = "xsi";
  private static final String XS = "xs";
  
  private static final String HTTP_WWW_W3_ORG_2001_XML_SCHEMA_INSTANCE = "http://www.w3.org/2001/XMLSchema-instance";
  private static final String HTTP_WWW_W3_ORG_2001_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";
  
  private static String[] defaultNamespaceURIs = {
    HTTP_WWW_W3_ORG_2001_XML_SCHEMA,
    HTTP_WWW_W3_ORG_2001_XML_SCHEMA_INSTANCE
  };

  @Override
  public String[] getPreDeclaredNamespaceUris() {
    String[] result = super.getPreDeclaredNamespaceUris();
    if (result.length > 0) {
      List<String> supers = Arrays.asList(result);
      supers.addAll(Arrays.asList(defaultNamespaceURIs));
      result = supers.toArray(result);
    } else {
      result = defaultNamespaceURIs;
    }
    
    return result;
  }

  public String getPreferredPrefix(final String namespaceUri, final String suggestion, final boolean requirePrefix)
  {
    // Any namespace other than the two schema URIs gets the empty string as its preferred prefix.
    String result = "";
    if (namespaceUri.equals(HTTP_WWW_W3_ORG_2001_XML_SCHEMA)) {
      // Both branches yield xs, so the suggestion never changes the result.
      if (null != suggestion && suggestion.equals(XS)) {
        result = suggestion;
      } else {
        result = XS;
      }
    } else if (namespaceUri.equals(HTTP_WWW_W3_ORG_2001_XML_SCHEMA_INSTANCE)) {
      if (null != suggestion && suggestion.equals(XSI)) {
        result = suggestion;
      } else {
        result = XSI;
      }
    } 
    
    return result;
  }

}
