package com.ralnoro.svcs.cluster;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p>This class implements {@link MulticastPropertiesInterface} and provides the ability
 * provide a customized properties file to configure a cluster.</p>
 * 
 * <p>This setting is controlled <i>first</i> by the bean property 
 * {@link ExplicitMulticastProperties#setConfigurationUrl(String)}, <i>then</i>
 * by the property <code>multicast_config_file</code> if no url was provided via the bean 
 * property.<p>
 */
public class ExplicitMulticastProperties implements MulticastPropertiesInterface {
	/* static and final values */
	private static final String ENVIRONMENT_VARIABLE = "multicast_config_file";
	
	/* values that are used internally in this class */
	private String urlString;
	private URL url = null;
	
	/**
	 * Allows the bean user to provide their own configuration.
	 * @param configurationUrl URL to provide a configuration file for a cluster.
	 */
	public void setConfigurationUrl(String configurationUrl) {
		if ( null==configurationUrl )
		{
			throw new IllegalArgumentException("Null URL value is not allowed.");
		}
		
		this.urlString = configurationUrl; /* save initial string for error reporting */
		
		InputStream is = null;
		try
		{
			url = new URL(urlString);
			is = url.openStream();
		}
		catch ( MalformedURLException e )
		{
			throw new IllegalStateException(new StringBuffer()
					.append("Provided url, '").append(urlString)
					.append("', is malformed.").toString(),e);
		}
		catch( IOException e)
		{
			throw new IllegalStateException(new StringBuffer()
					.append("Unable to open stream for provided url, '")
					.append(urlString).append("'.").toString(),e);
		}
		finally
		{
			if ( null!=is )
			{
				try {
					is.close();
				} catch (IOException ignore) {
					/* ignore */
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.cluster.MulticastPropertiesInterface#getProperties()
	 */
	public String getProperties() {
		throw new UnsupportedOperationException(
				"ExplicitMulticastProperties only supports XML based configuration.");
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.cluster.MulticastPropertiesInterface#getPropertiesElement()
	 */
	public Element getPropertiesElement() {
		/* only resolve the configuration url if it has not been set already */
		if ( null==url )
		{
			setConfigurationUrl(System.getProperty(ENVIRONMENT_VARIABLE));
		}
		
        InputStream is = null;
        try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			/* keep external entities out of the parsed configuration */
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setExpandEntityReferences(false);
			DocumentBuilder builder = dbf.newDocumentBuilder();
			is = url.openStream();
			InputSource source = new InputSource(is);
			Document document = builder.parse(source);
			
			return document.getDocumentElement();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException("Unable to parse JGroups configuration", e);
		} catch (IOException e) {
			throw new IllegalStateException("Unable to parse JGroups configuration", e);
		} catch (SAXException e) {
			throw new IllegalStateException("Unable to parse JGroups configuration", e);
		}
		finally
		{
			if ( null!=is )
			{
				try {
					is.close();
				} catch (IOException ignore) {
					/* ignore */
				}
			}
		}
	}
	
	public void setAddress(String address )
	{
		throw new UnsupportedOperationException(
				"ExplicitMulticastProperties does not support direct setting of "+
				"the address. It should be set in the provided file.");
	}
	
	public void setPort(int port)
	{
		throw new UnsupportedOperationException(
				"ExplicitMulticastProperties does not support direct setting of "+
				"the port. It should be set in the provided file.");
	}
	public void setAuthenticationToken(String token) {
		throw new UnsupportedOperationException(
		"ExplicitMulticastProperties does not support direct setting of "+
		"the token. It should be set in the provided file.");
	}
}
