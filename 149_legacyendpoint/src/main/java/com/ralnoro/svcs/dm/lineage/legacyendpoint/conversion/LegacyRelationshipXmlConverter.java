/*
 * Converts legacy relationship XML into the current format by running it through a classpath XSLT
 * stylesheet and returning the output bytes. convertOldRelationshipXml trims any text before the
 * first '<', then calls transform, which parses the input through a SAX reader that answers every
 * external entity lookup with empty content. transform hands the injected
 * RelationshipSchemaValueResolver and a default version to the stylesheet as parameters. Any
 * parse, transform or I/O failure inside transform becomes a ServerActionException with status
 * 500. resourceLoader must be set by Spring through setResourceLoader before a conversion runs.
 */
package com.ralnoro.svcs.dm.lineage.legacyendpoint.conversion;

import com.ralnoro.svcs.dm.lineage.legacyendpoint.service.ServerActionException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ResourceLoaderAware;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Component;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

@Component
public class LegacyRelationshipXmlConverter implements ResourceLoaderAware 
{
	
	/**
	 * Stylesheet parameter names: the resolver object and the default version are bound under
	 * these keys, so they must match the parameters the stylesheet declares.
	 */
	private static final String RESOLVER_STRING = "resolver";
	private static final String DEFAULT_VERSION_STRING = "defaultVersion";
	private static final int DEFAULT_VERSION = 1;
	private ResourceLoader resourceLoader;
	
	/**
	 * Used only by handleError, which logs at debug level before rethrowing.
	 */
	Logger _logger = Logger.getLogger(this.getClass());
	
	/**
	 * Handed to the stylesheet as the "resolver" parameter so the stylesheet can map type names,
	 * directions and relationship types during the transform.
	 */
	@Autowired
	private RelationshipSchemaValueResolver _resolver;
	
	/**
	 * The result is the transformed document as raw bytes from an in-memory stream; failures
	 * opening the stylesheet propagate as IOException, while failures during the transform arrive
	 * as ServerActionException.
	 */
	public byte[] convertOldRelationshipXml(String xmlInput) throws FileNotFoundException, IOException, ServerActionException 
	{

		Resource xsltFile = resourceLoader.getResource("classpath:com/ralnoro/svcs/dm/lineage/legacyendpoint/conversion/relationshipXmlUpgrade.xsl");
		
		// For example "xx<root/>" becomes "<root/>"; input with no '<' at all is left unchanged
		// and handed to the parser as is.
		if (!xmlInput.startsWith("<"))
		{
			// There could be junk before the start of the XML, remove the junk
			int index = xmlInput.indexOf("<");
			if (index != -1)
			{
				xmlInput = xmlInput.substring(index);	
			}			
		}
				
		Reader xmlReader = new StringReader(xmlInput);
		Reader xslt = new BufferedReader(new InputStreamReader(xsltFile.getInputStream()));

		ByteArrayOutputStream out = new ByteArrayOutputStream();		
		
		try
		{
			transform(xmlReader,xslt, out);
		}
		finally
		{
			// Closing the stylesheet reader in finally releases the classpath stream even when
			// transform throws.
			xslt.close();
		}
		
		byte[] converted = out.toByteArray();
		
		return converted;
	}

	
	private void transform (Reader xml, Reader xslt,
			OutputStream out) throws ServerActionException 
    {

			OutputStream outStream = out;

		    try {
		    	
				// The input goes through a custom SAX reader rather than a plain StreamSource so
				// that a DOCTYPE reference is never fetched during parsing.
				Source xmlSource = getInputNoDTD(xml);
		    
			
			    Source xsltSource = new StreamSource(xslt);
			    Result result = new StreamResult(outStream );
			
			    TransformerFactory tf = TransformerFactory.newInstance();
			    Transformer transformer = tf.newTransformer(xsltSource);
			
			    transformer.setParameter(RESOLVER_STRING, _resolver);
			    // The version parameter is passed as the int 1.
			    transformer.setParameter(DEFAULT_VERSION_STRING, DEFAULT_VERSION);
							    
			    transformer.transform(xmlSource, result);
			    
			    xml.close();
			    outStream.close();
			    xslt.close();
		} 
		catch (IOException e)
		{
			handleError(e);
		} 
		catch (TransformerException e) 
		{
			handleError(e);
		} 
		catch (SAXException e)
		{
			handleError(e);
		} catch (ParserConfigurationException e)
		{
			handleError(e);
		}
		
    }
    
    /**
     * Logs without the exception itself; only the cause's message is carried into the 500
     * ServerActionException.
     */
    private void handleError(Exception e) throws ServerActionException
    {        
        
    	_logger.debug("Error transforming XML");
    	throw new ServerActionException(500, e.getMessage());
      
    }
    
    /**
     * Special method for getting rid of DTD 
     * - Get a SAXParser from the SAXParserFactory
     * - Ask the SAX Parser to ignore any external entities (ie the DTD)
     * - add this to the XmlReader, ie after the DTD has been removed
     * - The Source is then used for the xslt transformer
     * 
     * @return a modified Source with any DTD removed
     */
     private static Source getInputNoDTD(Reader xml) 
    throws SAXException, ParserConfigurationException {
    	
    	//  Create a SAXParser that resolves any external entities to empty content
    	Source output = null;
		SAXParserFactory parserFactory = SAXParserFactory.newInstance();
		// Namespace awareness is turned on so that element and attribute namespaces reach the
		// stylesheet.
		parserFactory.setNamespaceAware(true);
		parserFactory.setValidating(false);
		parserFactory.setSchema(null);

		XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
		// Every external entity, including an external DTD, resolves to a zero-length stream, so
		// the parser reads nothing from outside the document.
		xmlReader.setEntityResolver(new EntityResolver() {
		    @Override
		    public InputSource resolveEntity(String publicId, String systemId)
			    throws SAXException, IOException {
			return new InputSource(new ByteArrayInputStream(new byte[0]));
		    }
		});

		
		//  Now create a SAXSource for the transformer to use - with the fixed XMLReader
    	output =  new SAXSource(xmlReader, new InputSource(xml));
    	

    	return output;
    }


	/**
	 * Called by Spring when the bean is created; convertOldRelationshipXml relies on this having
	 * happened.
	 */
	@Override
	public void setResourceLoader(ResourceLoader loader) 
	{
		 resourceLoader = loader;		
	}

}
