/*
 * Extends ObjectFactory so that each new Flow, Node, Connector, Model and Execution gets a random
 * UUID id; flows are also versioned 1.0, and named flows and executions are stamped with the
 * current time. It also moves model objects to and from JSON through Jackson with JAXB annotations
 * honoured, to and from XML through a Spring OXM marshaller, and to and from UTF-8 files. The XML
 * methods depend on Spring injecting the two marshaller fields, so they need an instance the
 * container manages; the JSON and file methods do not.
 */
package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.UUID;

import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class ModelObjectFactory extends ObjectFactory implements java.io.Serializable
{
     private final static long        serialVersionUID = 1L;
    private org.slf4j.Logger _logger = org.slf4j.LoggerFactory.getLogger(this.getClass());
    /**
     * Both fields name the same bean, which must implement both the Spring Marshaller and
     * Unmarshaller interfaces; until injection they stay null.
     */
    @Autowired
    @Qualifier("dmClientJAXBMarshaller")
    private org.springframework.oxm.Marshaller _marshaller = null;
    @Autowired
    @Qualifier("dmClientJAXBMarshaller")
    private org.springframework.oxm.Unmarshaller _unmarshaller = null;
    private ModelUtil _modelUtil = null;
    
    public ModelObjectFactory()
    {
        super();
        // The helper is built with a reference back to this factory.
        this._modelUtil = new ModelUtil(this);
    }
    
    /**
     * Writes content as UTF-8 and replaces any existing file. File errors are logged and rethrown
     * as RuntimeException. Null content throws NullPointerException, which is not caught.
     */
    public void writeStringToFile(String filename,String content) {
    
        FileOutputStream fop = null;
        File file;

        try {

            file = new File(filename);
            // Opening the stream creates the file if absent and truncates it if present, so the
            // old content is gone even if the write then fails.
            fop = new FileOutputStream(file);

            // if file doesnt exists, then create it
            if (!file.exists()) {
                file.createNewFile();
            }

            // get the content in bytes
            byte[] contentInBytes = content.getBytes(java.nio.charset.Charset.forName("UTF-8"));

            fop.write(contentInBytes);
            fop.flush();

        } catch (FileNotFoundException ex) {
            this._logger.error(ex.getLocalizedMessage(),ex);
            throw new RuntimeException(ex);
        } catch (org.springframework.oxm.XmlMappingException ex) {
            this._logger.error(ex.getLocalizedMessage(),ex);
        }
        catch (IOException ex) {
            this._logger.error(ex.getLocalizedMessage(),ex); 
            throw new RuntimeException(ex);
        }
        finally {
            if (fop != null) {
                try {
                    // A failure on close is ignored, so the method still returns normally after a
                    // successful write.
                    fop.close();
                }
                catch (IOException e) { }
            }
        }
    }


    public String readStringfromFile(String filename) {           

        FileInputStream fisTargetFile = null;
        // Stays empty when the file is missing or unreadable; errors are only logged, so callers
        // get the same result as for an empty file.
        String contents = "";

        try
        {
                fisTargetFile = new FileInputStream(new File(filename));
                try {
                    contents = org.apache.commons.io.IOUtils.toString(fisTargetFile, "UTF-8");
                } finally {
                    fisTargetFile.close();
                }
        }
        catch (FileNotFoundException ex) { 
            this._logger.error(ex.getLocalizedMessage(),ex);
        }
        catch (IOException ex) 
        {            
            this._logger.error(ex.getLocalizedMessage(),ex);
        }
        
        return contents;

    }

    public String readStringfromFileClasspath(String filename) {

        String contents = "";
        // The name is resolved from the classpath root through the class loader, so it takes no
        // leading slash; a missing resource gives null here and an empty string as the result.
        InputStream in = getClass().getClassLoader().getResourceAsStream(filename);
        try
        {
            if (null != in) {
                try {
                    contents = org.apache.commons.io.IOUtils.toString(in, "UTF-8");
                } finally {
                    in.close();
                }
            }
        }
        catch (IOException ex) {
            this._logger.error(ex.getLocalizedMessage(),ex);
        } 
        return contents;
    }
    
    public Execution unmarshalExecutionFromJSONFile(String filename) {
        
        Execution returnValue = null;
        String json = this.readStringfromFile(filename);
        // An empty string from readStringfromFile, whether the file was empty, missing or
        // unreadable, yields null; a JSON parse error is logged and also yields null.
        if (json.length() > 0) {
            try {
                returnValue = this.fromJSON(json, Execution.class);
            }
            catch (Exception ex) {
                this._logger.error(ex.getLocalizedMessage(), ex);
            }
        }
        return returnValue;
        
    }
    
    public Flow unmarshalFlowFromJSONFile(String filename) {
        Flow returnValue = null;
        String json = this.readStringfromFile(filename);
        if (json.length() > 0) {
            try {
                returnValue = this.fromJSON(json, Flow.class);
            }
            catch (Exception ex) {
                this._logger.error(ex.getLocalizedMessage(), ex);
            }
        }
        return returnValue;
    }

    public String toJSON(Object o) throws Exception {
       
        org.codehaus.jackson.map.ObjectMapper mapper = new org.codehaus.jackson.map.ObjectMapper();
        // JAXB annotations are asked first, so names from XmlElement and XmlAttribute set the JSON
        // keys; for example Flow's parameters list is written under "parameter". A new mapper is
        // built on every call.
        org.codehaus.jackson.map.AnnotationIntrospector primary = new org.codehaus.jackson.xc.JaxbAnnotationIntrospector();
        org.codehaus.jackson.map.AnnotationIntrospector secondary = new org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector();
        org.codehaus.jackson.map.AnnotationIntrospector pair = new org.codehaus.jackson.map.AnnotationIntrospector.Pair(primary, secondary);
        mapper.getSerializationConfig().setAnnotationIntrospector(pair);
        return mapper.writeValueAsString(o);

    }
    
    public <T> T fromJSON(String json, Class<T> targetClass) throws Exception {
        
        org.codehaus.jackson.map.ObjectMapper mapper = new org.codehaus.jackson.map.ObjectMapper();
        // Jackson annotations take priority here, the reverse of toJSON; members that carry only
        // JAXB annotations fall through to the JAXB introspector, so their names match what toJSON
        // writes.
        org.codehaus.jackson.map.AnnotationIntrospector primary = new org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector();
        org.codehaus.jackson.map.AnnotationIntrospector secondary = new org.codehaus.jackson.xc.JaxbAnnotationIntrospector();
        org.codehaus.jackson.map.AnnotationIntrospector pair = new org.codehaus.jackson.map.AnnotationIntrospector.Pair(primary, secondary);
        mapper.getDeserializationConfig().setAnnotationIntrospector(pair);
        return mapper.readValue(json, targetClass);
        
    }
    
    
    public String toXML(Object o) throws Exception {
        
        StringWriter sw = new StringWriter();
        // Relies on the injected marshaller; on an instance Spring did not set up, the field is
        // null and this call fails.
        this._marshaller.marshal(o, new StreamResult(sw));
        return sw.toString();
        
    }
    
    public <T> T fromXML(String xml, Class<T> clazz) throws Exception {
        
        StringReader sr = new StringReader(xml);
        // The cast is unchecked, so if the XML root is bound to another type the
        // ClassCastException appears where the caller assigns the result.
        return (T)this._unmarshaller.unmarshal(new StreamSource(sr));
     
    }
    
    public ModelUtil getModelUtil() {
        return this._modelUtil;
    }

    public Flow createFlow(String name) {
        
        // Calls the override below, so the flow also gets its UUID id and version 1.0 before the
        // name and creation time are set.
        Flow returnValue = this.createFlow();
        returnValue.setName(name);
        returnValue.setCreated(DateAdapter.getDateXMLFromDateJava(DateAdapter.getCurrentDate()));
        return returnValue;
    }
    
    /**
     * Only version and id are set here; the created time is added by createFlow(String) alone.
     */
    @Override
    public Flow createFlow() {
        Flow returnValue = super.createFlow();
        returnValue.setVersion(1.0);
        returnValue.setId(this.createObjectId());
        return returnValue;
    }
    
    @Override
    public com.ralnoro.svcs.dm.dataflow.model.client.Node createNode() {
        com.ralnoro.svcs.dm.dataflow.model.client.Node returnValue = super.createNode();
        returnValue.setId(this.createObjectId());
        return returnValue;
    }

    @Override
    public Connector createConnector() {
        Connector returnValue = super.createConnector();
        returnValue.setId(this.createObjectId());
        return returnValue;
    }

    @Override
    public com.ralnoro.svcs.dm.dataflow.model.client.Model createModel() {
        com.ralnoro.svcs.dm.dataflow.model.client.Model returnValue = super.createModel();
        returnValue.setId(this.createObjectId());
        return returnValue;
    }
    
    @Override
    public Execution createExecution() {
        Execution returnValue = super.createExecution();
        returnValue.setId(this.createObjectId());
        // An execution, like a named flow, is stamped with the current time in the JVM default
        // zone.
        returnValue.setCreated(DateAdapter.getDateXMLFromDateJava(DateAdapter.getCurrentDate()));
        return returnValue;
    }
    
    /**
     * Returns a random version 4 UUID as 36 characters in 8-4-4-4-12 hex groups, so ids need no
     * shared counter.
     */
    public String createObjectId() {
        return UUID.randomUUID().toString();
    }



    /**
     * Uses writeStringToFile, so file errors are thrown and the XML is returned only when it was
     * written.
     */
    public String toXMLFile(Object flow, String filename) throws Exception
    {
        String content = this.toXML(flow);
        this.writeStringToFile(filename, content);
        return content;
    }
    
    /**
     * Same order as toXMLFile: the JSON is built first, so a serialization error leaves the file
     * untouched, and file errors are thrown as RuntimeException.
     */
    public String toJSONFile(Object flow, String filename) throws Exception
    {
        String content = this.toJSON(flow);
        this.writeStringToFile(filename, content);
        return content;
    }
    
    

    
}
