package com.ralnoro.svcs.environment.xml;

import com.ralnoro.svcs.environment.Environment;
import com.ralnoro.svcs.environment.EnvironmentManager;
import com.ralnoro.svcs.environment.EnvironmentManagerInitializationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.ValidatorHandler;

import org.apache.log4j.Logger;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * An implementation of the SAS Usable Platform EnvironmentManager interface using an 
 * XML language for describing SAS Usable Platform environments.
 * 
 */
public class XmlEnvironmentManager implements EnvironmentManager {
	// Parsing and schema processing properties
	private static final String SAX_FEATURES_VALIDATION = "http://xml.org/sax/features/validation";
	private static final String SAX_FEATURES_NAMESPACES = "http://xml.org/sax/features/namespaces";
	private static final String APACHE_FEATURES_SCHEMA_VALIDATION = "http://apache.org/xml/features/validation/schema";
	
	/**
	 * Both schema versions are compiled into one Schema, so a document in either namespace
	 * validates.
	 */
	private static final String SAS_ENVIRONMENT_SCHEMA = "http://www.ralnoro.com/xml/schema/sas-environments-9.2";
	private static final String SAS_ENVIRONMENT_SCHEMA_94 = "http://www.ralnoro.com/xml/schema/sas-environments-9.4";

	public static final String ENVIRONMENT_SYSTEM_PROPERTY = "env.definition.location";

	// Logging and diagnostics
	private Logger logger;

	// Environment bookkeeping
	// Map of known SAS Usable Platform environments. The key of the map is the name of the 
	// environment and the value is the Environment object describing the environment
	private Map<String, Environment> environments;

	private Environment defaultEnvironment;

	private String location;

	/**
	 * Default constructor using the system property, env.definition.location, to 
	 * ascertain the URI of the environment definition XML stream.
	 * 
	 * @throws EnvironmentManagerInitializationException if URI is bad, cannot be opened, or there is a problem parsing the XML
	 */
	public XmlEnvironmentManager() {
		// An unset property passes null, which the URL constructor rejects as malformed, so the
		// result is INVALIDURL.
		this(System.getProperty(ENVIRONMENT_SYSTEM_PROPERTY));
	}

	/**
	 * Parameterized constructor. Take the provided location and attempt to load the environment definitions from that location. 
	 * 
	 * @param loc the location of the XML stream containing the environment definitions
	 * @throws EnvironmentManagerInitializationException if URI is bad, cannot be opened, or there is a problem parsing the XML
	 */
	public XmlEnvironmentManager(String loc) {
		logger = Logger.getLogger(this.getClass());
		environments = new HashMap<>();

		location = loc;
		// The stream is declared outside the try so that finally can close it. It stays null if
		// the URL is malformed or cannot be opened, and close skips null.
		InputStream is = null;
		try {
			URL url = new URL(location);
			is = url.openStream();
			// An EnvironmentManagerInitializationException from init is not caught here and
			// propagates unchanged. The stream is still closed.
			init(is);
		} catch (MalformedURLException e) {
			logger.fatal("Unable to properly initialize EnvironmentManager (MalformedURLException) using the provided URL (" + location + ")", e);
			throw new EnvironmentManagerInitializationException("Malformed URL: " + location, e, EnvironmentManagerInitializationException.INVALIDURL);
		} catch (IOException e) {
			logger.fatal("Unable to properly initialize EnvironmentManager (IOException) using the provided URL (" + location + ")", e);
			throw new EnvironmentManagerInitializationException("Unable to open URL: " + location, e, EnvironmentManagerInitializationException.FILEIOERROR);
		} finally {
			close(is);
		}
	}

	/**
	 * Create an instance of this Environment manager using the provided InputStream as the source XML document.
	 * 
	 * @param inputStream the XML stream containing the environment definitions 
	 */
	public XmlEnvironmentManager(InputStream inputStream) {
		logger = Logger.getLogger(this.getClass());
		environments = new HashMap<>();
		// The caller owns this stream; it is not closed here. The location field stays null.
		init(inputStream);
	}

	// EnvironmentManager interface

	@Override
	public Map<String, Environment> getEnvironments() {
		return environments;
	}

	@Override
	public Environment getDefaultEnvironment() {
		// This is null if no environment is flagged default. If several are flagged, the last one
		// in document order wins.
		return defaultEnvironment;
	}

	/**
	 * Initialize this environment manager using the provided stream as the XML source document.
	 * 
	 * @param is the stream containing the XML source document
	 */
	private void init(InputStream is) {
		try {
			EnvironmentContentHandler environmentHandler = new EnvironmentContentHandler();
			List<Environment> envs = null;

			SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

			EnvironmentResolver sasxsd = new EnvironmentResolver(this.getClass().getClassLoader());
			// The top-level schemas come from the same resolver that serves schema imports below
			// and entity lookups for the reader.
			InputSource insrc = sasxsd.resolveEntity("", SAS_ENVIRONMENT_SCHEMA);
			InputSource insrc94 = sasxsd.resolveEntity("", SAS_ENVIRONMENT_SCHEMA_94); 
			// The schema factory calls this for each resource that a schema references while
			// newSchema compiles them.
			factory.setResourceResolver(new LSResourceResolver() {
				
				@Override
				public LSInput resolveResource(String type, String namespaceURI, String publicId, String systemId, String baseURI) {
					LSInput impl = new LSInput() {
						String baseURI;
						InputStream byteStream;
						Reader characterStream;
						String encoding;
						String publicId;
						String systemId;
				
						@Override
						public String getBaseURI() {
							return this.baseURI;
						}
				
						@Override
						public InputStream getByteStream() {
							return byteStream;
						}
				
						@Override
						public boolean getCertifiedText() {
							return false;
						}
				
						@Override
						public Reader getCharacterStream() {
							return characterStream;
						}
				
						@Override
						public String getEncoding() {
							return encoding;
						}
				
						@Override
						public String getPublicId() {
							return this.publicId;
						}
				
						@Override
						public String getStringData() {
							return null;
						}
				
						@Override
						public String getSystemId() {
							return this.systemId;
						}
				
						@Override
						public void setBaseURI(String baseURI) {
							this.baseURI = baseURI;
						}
				
						@Override
						public void setByteStream(InputStream byteStream) {
							this.byteStream = byteStream;
						}
				
						@Override
						public void setCertifiedText(boolean certifiedText) {
						}
				
						@Override
						public void setCharacterStream(Reader characterStream) {
							this.characterStream = characterStream;
						}
				
						@Override
						public void setEncoding(String encoding) {
							this.encoding = encoding;
						}
				
						@Override
						public void setPublicId(String publicId) {
							this.publicId = publicId;
						}
				
						@Override
						public void setStringData(String stringData) {
						}
				
						@Override
						public void setSystemId(String systemId) {
							this.systemId = systemId;
						}
					};
					
					try {
						impl.setBaseURI(baseURI);
						// If resolution fails, the error is only logged and an LSInput without a
						// stream is still returned. The schema factory then reports the failure.
						// UTF-8 is assumed for every resolved resource.
						InputSource source = sasxsd.resolveEntity(publicId, systemId);
						impl.setByteStream(source.getByteStream());
						impl.setEncoding("UTF-8");
						impl.setPublicId(publicId);
						impl.setSystemId(systemId);
					} catch (Exception e) {
						logger.fatal("Unable to properly initialize EnvironmentManager due to a failure in the resource resolver: " + e.getMessage(), e);
					}
					return impl;
				}
			});
			Source schemaFile = new StreamSource(insrc.getByteStream());
			Source schemaFile94 = new StreamSource(insrc94.getByteStream());
			Schema schema = factory.newSchema(new Source[] { schemaFile, schemaFile94 });

			// The validator sits between the reader and the environment handler. With no error
			// handler of its own, it throws on schema errors, so schema violations abort the
			// parse.
			ValidatorHandler validationHandler = schema.newValidatorHandler();
			validationHandler.setContentHandler(environmentHandler);

			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			parserFactory.setValidating(true);
			XMLReader reader = parserFactory.newSAXParser().getXMLReader();
			reader.setEntityResolver(sasxsd);
			reader.setContentHandler(validationHandler);
			// Errors from the reader's own validation reach BasicErrorHandler and are only logged,
			// so they do not stop the parse.
			reader.setErrorHandler(new BasicErrorHandler());

			reader.setFeature(SAX_FEATURES_VALIDATION, true);
			reader.setFeature(SAX_FEATURES_NAMESPACES, true);
			reader.setFeature(APACHE_FEATURES_SCHEMA_VALIDATION, true);
			// Full schema checking is turned off.
			reader.setFeature("http://apache.org/xml/features/validation/schema-full-checking", false);
			// Do not resolve external entities declared in the source document
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			reader.parse(new InputSource(is));

			// Pull the generated list of environment definitions from the handler
			envs = environmentHandler.getEnvironments();
			if (null == envs || envs.isEmpty()) {
				// This is thrown inside the try and matches none of the catches below, so it
				// propagates with code NOCODESET.
				throw new EnvironmentManagerInitializationException("No SAS environment definitions have been found in the specified resource.");
			}

			// Create a map of the defined environments using the environment name as the key for the map entries
			for (Environment e : envs) {
				// Environments with duplicate names overwrite each other, and the last one is
				// kept. The default flag is still read from each one, so an overwritten
				// environment can remain the default.
				environments.put(e.getName(), e);
				if (e.isDefault()) {
					defaultEnvironment = e;
				}
			}
		} catch (IOException e) {
			// Each checked failure is logged and rethrown as the unchecked initialization
			// exception, with a code that identifies the cause.
			logger.fatal("Unable to properly initialize EnvironmentManager due to IOException reading the specified resource.", e);
			throw new EnvironmentManagerInitializationException("Unable to open resource.", e, EnvironmentManagerInitializationException.FILEIOERROR);
		} catch (ParserConfigurationException e) {
			logger.fatal("Unable to properly initialize EnvironmentManager due to a ParserConfigurationException. ", e);
			throw new EnvironmentManagerInitializationException("Unable to parse environment definition resource.", e, EnvironmentManagerInitializationException.UNREADABLEXML);
		} catch (SAXException e) {
			System.out.println(e.getMessage());
			logger.fatal("Unable to properly initialize EnvironmentManager due to a SAXException reading the specified resource.", e);
			throw new EnvironmentManagerInitializationException("SAX parser is unable to parse environment definition resource.", e, EnvironmentManagerInitializationException.UNREADABLEXML);
		}
	}

	/**
	 * Close the given stream and log (if needed) any error except an NPE when the stream is null. 
	 * 
	 * @param is the stream to close
	 */
	private void close(InputStream is) {
		// A failure to close is only logged, so it cannot replace an exception already leaving the
		// constructor.
		try {
			if (is != null) {
				is.close();
			}
		} catch (IOException e) {
			logger.error("Unable to close stream:", e);
		}
	}
}
