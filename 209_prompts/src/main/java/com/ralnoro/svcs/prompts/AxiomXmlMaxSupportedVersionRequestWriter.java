package com.ralnoro.svcs.prompts;

import org.apache.axiom.om.OMElement;

/**
 * AxiomXmlMaxSupportedVersionRequestWriter contains the operations that can be performed on a GetMaxSupportedVersion request
 * using the Axiom XML infrastructure.
 */
public class AxiomXmlMaxSupportedVersionRequestWriter extends AxiomXmlWriter {

	/**
	 * Constructor for AxiomXmlMaxSupportedVersionRequestWriter.
	 */
	public AxiomXmlMaxSupportedVersionRequestWriter() {
		super();
	}

	/**
	 * Creates the GetMaxSupportedVersion request.
	 * 
	 * @return OMElement the GetMaxSupportedVersion request
	 */
	public OMElement writeRequestXml() {
		OMElement requestElement = createGetMaximumSupportedVersionElement();
		
		return requestElement;
	}

	/**
	 * Creates the GetMaxSupportedVersion element.
	 * 
	 * @return OMElement the GetMaxSupportedVersion element
	 */
	protected OMElement createGetMaximumSupportedVersionElement() {
		String requestType = "GetMaxSupportedVersion";
		// The request carries no children, not even a version or lang element, so it can be built
		// and sent without knowing any version.
		OMElement requestElement = factory.createOMElement("GetMaxSupportedVersion", namespace);
		return requestElement;
	}

}
