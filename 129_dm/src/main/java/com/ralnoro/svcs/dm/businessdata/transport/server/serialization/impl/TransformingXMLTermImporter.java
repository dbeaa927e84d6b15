/*
 * Imports terms after optionally rewriting the input XML with an XSLT stylesheet held as a string.
 * The stylesheet text comes either from a Spring resource passed to the constructor or from the
 * import-xslt/ classpath folder through setXsltSource. When neither succeeded, xsltSource stays
 * null and importTerms hands the input unchanged to XMLTermImporter. Otherwise transform parses
 * the input with a SAX reader that replaces external entities with empty input, applies the
 * stylesheet and passes the resulting string to the parent. Any checked failure during the
 * transform surfaces as SchemaValidationException.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.transport.client.ImportCollisionActions;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.SchemaValidationException;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImporterResults;
import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectService;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * A class for importing terms that need to be transformed via a
 * configuration-based XSLT.
 *
 *
 */
public class TransformingXMLTermImporter extends XMLTermImporter
{

    // Set here too, as the factory creates importers with new and no bean post-processor sets it.
    @Log
    private Logger _logger = LoggerFactory.getLogger(TransformingXMLTermImporter.class);

    /**
     * Full stylesheet text, or null when none was loaded or loading failed. A null value selects
     * the untransformed path in importTerms.
     */
    private String xsltSource;

    /**
     * Constructor allowing the user to specify a spring resource containing XSLT that
     * serves as the transformation logic. Must be well-formed XML.
     *
     * @param xsltInput
     */
    public TransformingXMLTermImporter(Resource xsltInput, IRelationshipObjectService relationshipService)
    {
        super(relationshipService);
        try
        {
            // InputStreamReader is given no charset here, so the stylesheet bytes are decoded with
            // the platform default.
            this.xsltSource = readXsltSource(new BufferedReader(new InputStreamReader(xsltInput.getInputStream())));
        } catch (IOException e)
        {
            LoggerFactory.getLogger(TransformingXMLTermImporter.class).error("error reading xslt source", e);
            // On a read failure the importer is still constructed, and it imports untransformed
            // XML.
            this.xsltSource = null;
        }
    }

    public TransformingXMLTermImporter(IRelationshipObjectService relationshipService)
    {
        super(relationshipService);
    }

    public void setXsltSource(String xsltSourceFileName)
    {
        try
        {
            // The name is resolved under import-xslt/ on the classpath, so report.xsl loads
            // import-xslt/report.xsl. A missing file surfaces as IOException and clears any
            // stylesheet set earlier.
            Resource r = new ClassPathResource( "import-xslt/" + xsltSourceFileName );
            this.xsltSource = readXsltSource(new BufferedReader(new InputStreamReader(r.getInputStream())));
        } catch (IOException e)
        {
            _logger.error("error reading xslt source", e);
            this.xsltSource = null;
        }
    }

    @Override
    public ImporterResults importTerms(String inputXML, List<String> topLevelNames, ImportCollisionActions resolution) throws SchemaValidationException {
        Reader input = new StringReader(inputXML);
        if (this.xsltSource == null)
        {
            return super.importTerms(inputXML, topLevelNames, resolution);
        }
        else
        {
            // A fresh reader over the stored text is made on each call, so one stylesheet string
            // serves repeated imports.
            Reader xslt = new StringReader(this.xsltSource);
            // A transform or parse error is thrown as a SchemaValidationException, so the parent
            // receives only transformed input.
            return super.importTerms(transform(input, xslt), topLevelNames, resolution);
        }
    }

    /**
     * Rejoins the lines with a newline after each one, so the result always ends in a newline and
     * CRLF endings become LF; for example, a\r\nb reads as a\nb\n. The reader is closed once the
     * end is reached.
     */
    private String readXsltSource(BufferedReader input) throws IOException
    {
        StringBuilder inputXML = new StringBuilder();
        String line;
        while ((line = input.readLine()) != null)
        {
            inputXML.append(line);
            inputXML.append('\n');
        }
        input.close();

        return inputXML.toString();
    }

    private String transform(Reader xml, Reader xslt) throws SchemaValidationException
    {
        String ret = "";

        try
        {
            StringWriter outStream = new StringWriter();

            Source xmlSource = getInputNoDTD(xml);

            Source streamSource = new StreamSource(xslt);

            Result result = new StreamResult(outStream);

            TransformerFactory tf = TransformerFactory.newInstance();
            // Each transform call compiles the stylesheet from a new TransformerFactory, so
            // nothing is cached between imports.
            Transformer transformer = tf.newTransformer(streamSource);

            // The input is parsed only at this point, when the transformer reads the SAXSource, so
            // the entity resolver from getInputNoDTD applies during this step.
            transformer.transform(xmlSource, result);
            // The output is collected as characters, so no charset decoding is involved.
            ret = outStream.toString();
            xml.close();
            outStream.close();
            xslt.close();
        }
        catch (TransformerConfigurationException e)
        {
            // Each checked failure is logged and rethrown with only its message, so the caller
            // gets the text but not the original exception type or stack.
            _logger.error("error transforming xml", e);
            throw new SchemaValidationException(e.getMessage());
        }
        catch (TransformerException e)
        {
            _logger.error("error transforming xml", e);
            throw new SchemaValidationException(e.getMessage());
        }
        catch (IOException e)
        {
            _logger.error("error transforming xml", e);
            throw new SchemaValidationException(e.getMessage());
        }
        catch (SAXException e)
        {
            _logger.error("error transforming xml", e);
            throw new SchemaValidationException(e.getMessage());
        }
        catch (ParserConfigurationException e)
        {
            _logger.error("error transforming xml", e);
            throw new SchemaValidationException(e.getMessage());
        }

        return ret;
    }

    /**
     * Get an instance of {@link Source} that does not process DTDs during the transform operation.
     * Every external entity, including the DTD, is resolved to empty input.
     *
     * @param xml - XML input
     * @return Source that doesn't process the DTD
     * @throws SAXException
     * @throws ParserConfigurationException
     */
    private Source getInputNoDTD(Reader xml) throws SAXException, ParserConfigurationException
    {
        Source output = null;

        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
        // Namespace awareness is on because XSLT matches elements by namespace. Validation is off,
        // so no DTD or schema check happens during parsing.
        parserFactory.setNamespaceAware(true);
        parserFactory.setValidating(false);
        parserFactory.setSchema(null);
        XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
        xmlReader.setEntityResolver(
                new EntityResolver()
                {
                    @Override
                    public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException
                    {
                        // create a blank inputstream to circumvent the DTD
                        return new InputSource(new ByteArrayInputStream(new byte[0]));
                    }
                }
        );
        // The reader is only wrapped here; it is consumed later, when the transformer pulls events
        // from this source.
        output = new SAXSource(xmlReader, new InputSource(xml));

        return output;
    }

}
