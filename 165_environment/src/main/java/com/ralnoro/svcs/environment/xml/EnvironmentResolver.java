package com.ralnoro.svcs.environment.xml;

import java.io.InputStream;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Resolves the environments schemas by their system ids from the class path: a system id such
 * as http://www.ralnoro.com/xml/schema/sas-environments-9.4 is read from
 * com/ralnoro/svcs/environment/xml/sas-environments-9.4.xsd. Other ids are left to the parser.
 */
public class EnvironmentResolver implements EntityResolver {

	private static final String FOLDER = "com/ralnoro/svcs/environment/xml/";

	private final ClassLoader loader;

	public EnvironmentResolver(ClassLoader loader) {
		this.loader = loader;
	}

	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		if (systemId == null) {
			return null;
		}
		String name = systemId.substring(systemId.lastIndexOf('/') + 1);
		if (!name.endsWith(".xsd")) {
			name = name + ".xsd";
		}
		InputStream in = loader.getResourceAsStream(FOLDER + name);
		if (in == null) {
			return null;
		}
		InputSource source = new InputSource(in);
		source.setPublicId(publicId);
		source.setSystemId(systemId);
		return source;
	}
}
