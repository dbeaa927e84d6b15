package com.ralnoro.svcs.dm.profile.model.job;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.UUID;

import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.IOUtils;
import org.codehaus.jackson.map.AnnotationIntrospector;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;
import org.codehaus.jackson.xc.JaxbAnnotationIntrospector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;
import org.springframework.oxm.XmlMappingException;

/**
 * Adds conversions to and from XML, JSON and files on top of the generated factory. The marshaller
 * fields are filled only when Spring creates this object.
 */
@SuppressWarnings("all")
public class ModelObjectFactory extends ObjectFactory {
	
	private Logger _logger =LoggerFactory.getLogger(this.getClass());
	/**
	 * Both fields use the same bean, so that bean must implement both Marshaller and Unmarshaller.
	 */
	@Autowired
	@Qualifier("profileJaxbMarshaller")
	private Marshaller _marshaller=null;
	@Autowired
	@Qualifier("profileJaxbMarshaller")
	private Unmarshaller _unmarshaller=null;;
	
	private ModelUtil _modelUtil=null;
	
	/**
	 * The helper keeps a reference back to this factory.
	 */
	public ModelObjectFactory() {
		super();		
		this._modelUtil = new ModelUtil(this);
		}
	
	/**
	 * Helper Method to Store String to File
	 * @param filename
	 * @param content
	 */
	public void writeStringToFile(String filename, String content){
		
		FileOutputStream fop = null;
		File file = null;
		
		try {
 
			file = new File(filename);
			fop = new FileOutputStream(file);
 
			// if file doesn't exists, then create it
			if (!file.exists()) {
				file.createNewFile();
			}
 
			// get the content in bytes
			byte[] contentInBytes = content.getBytes(Charset.forName("UTF-8"));
 
			fop.write(contentInBytes);
			fop.flush();
			
		} catch (FileNotFoundException ex) {	
			_logger.error(ex.getLocalizedMessage(), ex);
			throw new RuntimeException(ex);
		
		}  catch (XmlMappingException ex) {
		    _logger.error(ex.getLocalizedMessage(), ex);		
		} catch (IOException ex) {
			_logger.error(ex.getLocalizedMessage(), ex);
			throw new RuntimeException(ex);
		} finally {
			// A failure while closing is ignored, so an error from the final write can be lost.
			try {
				if (fop != null) {
					fop.close();
				}
			} catch (IOException e) {
			}
		}
		
	}

	/**
	 * Helper Method to Read String from File
	 * @param filename
	 * @return
	 */
	public String readStringfromFile(String filename){
		// Returns "" when the file is missing or cannot be read. An empty file gives the same
		// result.
		String contents="";
		
		try (FileInputStream fisTargetFile = new FileInputStream(new File(filename))) {
			contents = IOUtils.toString(fisTargetFile, "UTF-8");
			
		} catch (FileNotFoundException ex) {	
			_logger.error(ex.getLocalizedMessage(), ex);		
		} catch (IOException ex) {
			_logger.error(ex.getLocalizedMessage(), ex);
		}
		 
		return contents;
	}
	
	/**
	 * Helper Method to Serialize Object to JSON
	 * @param o
	 * @return
	 * @throws Exception
	 */
	public String toJSON(Object o) throws Exception
	{
		// Jackson 1.x mapper. Jackson annotations take precedence, and JAXB annotations are used
		// where no Jackson annotation is present.
		ObjectMapper mapper = new ObjectMapper();
        
        //Setup annotation introspector
        AnnotationIntrospector primary = new JacksonAnnotationIntrospector();
        AnnotationIntrospector secondary = new JaxbAnnotationIntrospector();
        AnnotationIntrospector pair = new AnnotationIntrospector.Pair(primary, secondary);
                
        //Setup mapper for serialization
        mapper.getSerializationConfig().setAnnotationIntrospector(pair);
       return mapper.writeValueAsString(o);
           
	}
	
	/**
	 * Helper Method to Deserialize JSON back to Object
	 * @param json
	 * @param targetClass
	 * @return
	 * @throws Exception
	 */
	public <T> T fromJSON(String json, Class<T> targetClass) throws Exception{
		// Uses the same introspector pair as toJSON, so JSON written there reads back with the
		// same property names.
		ObjectMapper mapper = new ObjectMapper();
        
        //Setup annotation introspector
        AnnotationIntrospector primary = new JacksonAnnotationIntrospector();
        AnnotationIntrospector secondary = new JaxbAnnotationIntrospector();
        AnnotationIntrospector pair = new AnnotationIntrospector.Pair(primary, secondary);
                
        //Setup mapper for deserialization
        mapper.getDeserializationConfig().setAnnotationIntrospector(pair);
        return mapper.readValue(json, targetClass);
	}
	
	/**
	 * Helper Method to Serialize Object to XML
	 * @param o
	 * @return
	 * @throws Exception
	 */
	public String toXML(Object o) throws Exception{
		StringWriter sw = new StringWriter();
		// Throws NullPointerException if this instance was not injected by Spring.
		_marshaller.marshal(o, new StreamResult(sw));
		return sw.toString();	
	}
	
	/**
	 * Helper Method to Deserialize XML back to Object
	 * @param xml
	 * @param clazz
	 * @return
	 * @throws Exception
	 */
	public <T> T fromXML(String xml, Class<T> clazz) throws Exception{

		StringReader sr = new StringReader(xml);
		// clazz is not passed to the unmarshaller. The result is cast to T, so a wrong class
		// surfaces as ClassCastException where it is used.
		return (T) _unmarshaller.unmarshal(new StreamSource(sr));
	}	

	  /**
	   * @return the modelUtil
	   */
	  public ModelUtil getModelUtil() {
		  return _modelUtil;
	  }
	  
	/**
	 * Helper method to generate a UUID
	 * @return
	 */
	public String createObjectId(){
		// Random version 4 UUID in the usual 36-character form: 32 hex digits and 4 hyphens.
		return UUID.randomUUID().toString();
	}
	
	/**
	 * Helper Method to write XML to File
	 * @param flow
	 * @param filename
	 */
	public String toXMLFile(Object flow, String filename) throws Exception{
		// The content is returned only if writing the file succeeded, because writeStringToFile
		// throws on errors.
		String content = toXML(flow);
		writeStringToFile(filename, content);
		return content;
		
	}
	
	/**
	 * Helper Method to write JSON to File
	 * @param flow
	 * @param filename
	 */
	public String toJSONFile(Object flow, String filename) throws Exception{
		// The JSON is returned only when the write succeeded.
		String content = toJSON(flow);
		writeStringToFile(filename, content);
		return content;

	}
	
	

}
