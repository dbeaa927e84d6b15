/*
 * Guides the JAXB reference marshaller's choice of namespace prefixes, steering the XML Schema
 * namespace to xs and the Schema-instance namespace to xsi. It also asks for both URIs to be
 * declared once at the root element instead of on the elements that use them.
 */
package com.ralnoro.svcs.dm.dataflow.model.client;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import java.util.Arrays;
import java.util.List;

public class JAXBPrefixMapper extends NamespacePrefixMapper
{
    private static final String XSI                                = "xsi";
    private static final String XS                                 = "xs";
    private static final String HTTP_WWW_W3_ORG_2001_XML_SCHEMA_INSTANCE = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String HTTP_WWW_W3_ORG_2001_XML_SCHEMA   = "http://www.w3.org/2001/XMLSchema";
    private static String[] defaultNamespaceURIs = {HTTP_WWW_W3_ORG_2001_XML_SCHEMA,HTTP_WWW_W3_ORG_2001_XML_SCHEMA_INSTANCE};
       
    public JAXBPrefixMapper() {

    }

    @Override
    public String[] getPreDeclaredNamespaceUris() {

        String[] result = super.getPreDeclaredNamespaceUris();
        if (result.length > 0) {
            List<String> supers = Arrays.asList(result);
            supers.addAll(Arrays.asList(defaultNamespaceURIs));
            result = supers.toArray(result);

        } else {
            // The base mapper's default is an empty array, so this branch hands back the shared
            // static array itself.
            result = defaultNamespaceURIs;
        }
        return result;
    }

    @Override
    public String getPreferredPrefix(String namespaceUri, String suggestion, boolean requirePrefix) {
        if (namespaceUri.equals(HTTP_WWW_W3_ORG_2001_XML_SCHEMA)) {
            if (null != suggestion && suggestion.equals(XS)) {
                return suggestion;
            } else {
                return XS;
            }

        }
        if (namespaceUri.equals(HTTP_WWW_W3_ORG_2001_XML_SCHEMA_INSTANCE)) {
            if (null != suggestion && suggestion.equals(XSI)) {
                return suggestion;
            } else {
                return XSI;
            }
        }
        // Any other namespace gets "", which asks for the default namespace; the marshaller takes
        // this only as a preference and must still use a prefix when requirePrefix is true.
        return "";
    }
}
