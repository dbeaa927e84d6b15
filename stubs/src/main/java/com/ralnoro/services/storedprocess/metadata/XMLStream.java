/*
 * Stand-in for the platform's XML stream of a stored process, with the schema its content follows.
 */
package com.ralnoro.services.storedprocess.metadata;

/**
 * Holds six schema settings as plain fields with no checks; StoredProcessInterface stores them as
 * attributes of a DataSourceOrTarget whose Kind is XMLStream.
 */
public class XMLStream extends GenericStream
{
    private boolean schemaAvailable;
    private String schemaURI;
    private String referenceNameSpace;
    private String referenceName;
    private boolean referenceTypeForSchemaElement;
    private boolean schemaToBeEmbeddedInWSDL;

    public boolean isSchemaAvailable()
    {
        return schemaAvailable;
    }

    public void setIsSchemaAvailable(boolean schemaAvailable)
    {
        this.schemaAvailable = schemaAvailable;
    }

    public String getSchemaURI()
    {
        return schemaURI;
    }

    public void setSchemaURI(String schemaURI)
    {
        this.schemaURI = schemaURI;
    }

    public String getReferenceNameSpace()
    {
        return referenceNameSpace;
    }

    public void setReferenceNameSpace(String referenceNameSpace)
    {
        this.referenceNameSpace = referenceNameSpace;
    }

    public String getReferenceName()
    {
        return referenceName;
    }

    public void setReferenceName(String referenceName)
    {
        this.referenceName = referenceName;
    }

    public boolean isReferenceTypeForSchemaElement()
    {
        return referenceTypeForSchemaElement;
    }

    public void setIsReferenceTypeForSchemaElement(boolean referenceTypeForSchemaElement)
    {
        this.referenceTypeForSchemaElement = referenceTypeForSchemaElement;
    }

    public boolean isSchemaToBeEmbeddedInWSDL()
    {
        return schemaToBeEmbeddedInWSDL;
    }

    public void setIsSchemaToBeEmbeddedInWSDL(boolean schemaToBeEmbeddedInWSDL)
    {
        this.schemaToBeEmbeddedInWSDL = schemaToBeEmbeddedInWSDL;
    }
}
