/*
 * Converts legacy relationship XML into the newer format and uploads it with an HTTP PUT to the
 * relationship REST endpoint. convertAndUploadToRelationshipService runs the injected converter,
 * logs the result as UTF-8 text, then calls sendToRelationshipService. That method builds both
 * URLs from the injected URL generator, reads the publish credentials from the
 * environmentProperties bean and creates a new CasRestTemplate on every call. The result pairs the
 * response status with the converted bytes, so callers get both the outcome and what was sent.
 */
package com.ralnoro.svcs.dm.lineage.legacyendpoint.service;

import com.ralnoro.dm.common.spring.CasRestTemplate;
import com.ralnoro.dm.common.spring.ICasRestTemplateCredentialsProvider;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.dm.lineage.legacyendpoint.conversion.LegacyRelationshipXmlConverter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.stereotype.Service;

@Service("legacyRelationshipConverterService")
public class LegacyRelationshipServiceConverterImpl {
	
	private static final String APPNAME_WIPCLIENTACCESS = "Web Infra Platfrm ClntAccss 9.4";
	private static final String APPNAME_AUTHENTICATION = "Logon Manager 9.4";
	private static final String RELATIONSHIP_REST_URL = "rest/relsvc/relationships";
	
	/**
	 * Keys looked up in the environmentProperties bean; a missing key yields a null user name or
	 * password, which is passed straight to the credentials provider.
	 */
	private static final String PUBLISH_USER = "publish.user";
	private static final String PUBLISH_PASSWORD = "publish.password"; 
	
	protected Logger _logger = LoggerFactory.getLogger(this.getClass());
	
	@Autowired
	LegacyRelationshipXmlConverter _converter;
	
	@Autowired
	UrlGeneratorInterface _urlGenerator;
	
	@Autowired
	@Qualifier("environmentProperties")
	private Properties envProperties;

	public ConversionUploadResult convertAndUploadToRelationshipService(final StringBuilder xmlBuilder) throws FileNotFoundException, IOException, ServerActionException{
		
		// Convert old relationship XML into new format
		byte[] converted = _converter.convertOldRelationshipXml(xmlBuilder.toString());
		// Decodes the bytes as UTF-8 only for logging; the upload below sends the original byte
		// array unchanged.
		_logger.info(new String(converted, "UTF-8"));

		// Send to relationship service
		ConversionUploadResult result = new ConversionUploadResult();
		result.status = sendToRelationshipService(converted);
		result.converted = converted;
		return result;
	}

	private HttpStatus sendToRelationshipService(byte[] converted) {
		
		// Obtain URLs
		String url = _urlGenerator.generateInternalUrl(APPNAME_WIPCLIENTACCESS, RELATIONSHIP_REST_URL, "");
		// With empty extra arguments this resolves the logon application's URL, which the
		// credentials provider then reports as the logon URL.
		String authUrl = _urlGenerator.generateInternalUrl(APPNAME_AUTHENTICATION, "", "");
		
		// User
		String username = envProperties.getProperty(PUBLISH_USER);
		String password = envProperties.getProperty(PUBLISH_PASSWORD); 
		
		// Credentials are read and the template built on each upload, so property changes take
		// effect on the next call.
		ICasRestTemplateCredentialsProvider credsProvider = new CasRestTemplateCredentialsProviderImpl(authUrl, username, password);
		
		CasRestTemplate template = new CasRestTemplate(credsProvider);
		
		// Set up message converters
		List<HttpMessageConverter<?>> messageConverters = new ArrayList<HttpMessageConverter<?>>();
		messageConverters.add(new StringHttpMessageConverter());
		ByteArrayHttpMessageConverter converter = new ByteArrayHttpMessageConverter();
		List<MediaType> media = Arrays.asList(MediaType.APPLICATION_XML);
		converter.setSupportedMediaTypes(media);
		messageConverters.add(converter);
        template.setMessageConverters(messageConverters);
				
        // Put data
        HttpEntity<byte[]> request = new HttpEntity<byte[]>(converted);
        // The response body is read as a String, but only its status code is returned to the
        // caller.
        ResponseEntity<String> response = template.exchange(url, HttpMethod.PUT, request, String.class);
        HttpStatus result = response.getStatusCode();

        return result;
	}
}
