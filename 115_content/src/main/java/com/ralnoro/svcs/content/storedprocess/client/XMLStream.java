/*
 * Serializable XML stream data item that extends GenericStream with schema details: whether a
 * schema is available, its URI, a reference namespace and name, and flags for whether the
 * reference targets a schema element and whether the schema is embedded in WSDL. The constructor
 * overrides the inherited content type default.
 */
package com.ralnoro.svcs.content.storedprocess.client;

import java.io.Serializable;

public class XMLStream extends GenericStream implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   private boolean _schemaAvailable;
   /**
    * Plain string with no format check; it may stay null even when _schemaAvailable is true.
    */
   private String _schemaURI;
   private String _referenceNameSpace;
   private String _referenceName;
   private boolean _referenceTypeForSchemaElement;
   private boolean _schemaEmbeddedInWSDL;
   public XMLStream() {
      // Replaces GenericStream's application/unknown default with text/xml; a later
      // setExpectedContentType call can still change it.
      this.setExpectedContentType("text/xml");
   }
   
   public boolean isSchemaAvailable()
   {
      return _schemaAvailable;
   }
   public void setSchemaAvailable(boolean schemaIsAvailable)
   {
      _schemaAvailable = schemaIsAvailable;
   }
   public String getSchemaURI()
   {
      return _schemaURI;
   }
   public void setSchemaURI(String schemaURI)
   {
      _schemaURI = schemaURI;
   }
   public String getReferenceNameSpace()
   {
      return _referenceNameSpace;
   }
   public void setReferenceNameSpace(String referenceNameSpace)
   {
      _referenceNameSpace = referenceNameSpace;
   }
   public String getReferenceName()
   {
      return _referenceName;
   }
   public void setReferenceName(String referenceName)
   {
      _referenceName = referenceName;
   }
   public boolean isReferenceTypeForSchemaElement()
   {
      return _referenceTypeForSchemaElement;
   }
   public void setReferenceTypeForSchemaElement(boolean referenceTypeIsForSchemaElement)
   {
      _referenceTypeForSchemaElement = referenceTypeIsForSchemaElement;
   }
   public boolean isSchemaEmbeddedInWSDL()
   {
      return _schemaEmbeddedInWSDL;
   }
   public void setSchemaEmbeddedInWSDL(boolean schemaIsToBeEmbeddedInWSDL)
   {
      _schemaEmbeddedInWSDL = schemaIsToBeEmbeddedInWSDL;
   }

}
