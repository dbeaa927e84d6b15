package com.ralnoro.svcs.prompts;

import com.ralnoro.util.UsageVersion;

import org.apache.axiom.om.OMElement;

/**
 * AxiomXmlMaxSupportedVersionResponseWriter contains the operations that can be performed on a GetMaxSupportedVersion response
 * using the Axiom XML infrastructure.
 */
public class AxiomXmlMaxSupportedVersionResponseWriter extends AxiomXmlWriter {

	/** The current version */
	private UsageVersion currentVersion;
	
	/**
	 * Constructor for AxiomXmlMaxSupportedVersionResponseWriter.
	 */
	public AxiomXmlMaxSupportedVersionResponseWriter(UsageVersion version) {
		super();
		this.currentVersion = version;
	}

	/**
	 * Creates the GetMaxSupportedVersion response.
	 * 
	 * @return OMElement the GetMaxSupportedVersion response
	 */
	public OMElement writeResponseXml() {
		OMElement responseElement = factory.createOMElement("GetMaxSupportedVersionResponse", namespace);
		// currentVersion must not be null. Its toString text is what the reader parses back with
		// UsageVersion.parseVersion.
		addVersionElement(responseElement, currentVersion.toString());

		return responseElement;
	}

	/**
	 * Adds the version element.
	 * 
	 * @param parentElement the parent element to add the version element
	 * @param version the version
	 */
	@Override
	protected void addVersionElement(org.apache.axiom.om.OMElement parentElement, String version) {
		// The reader looks this element up by QNAME_MAX_VERSION, so the name here and that
		// constant must stay in step.
		addChildElement(parentElement, "MaxVersion", version);
	}

}
