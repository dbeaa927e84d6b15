package com.ralnoro.svcs.prompts;

import com.ralnoro.util.UsageVersion;

import java.text.ParseException;

import org.apache.axiom.om.OMElement;

/**
 * AxiomXmlMaxSupportedVersionResponseReader contains the operations that can be performed on a GetMaxSupportedVersion response
 * using the Axiom XML infrastructure.
 */
public class AxiomXmlMaxSupportedVersionResponseReader extends AxiomXmlReader {
	public static final String RB_KEY = "AxiomXmlMaxSupportedVersionResponseReader.";

	/**
	 * Constructor for AxiomXmlMaxSupportedVersionResponseReader.
	 */
	public AxiomXmlMaxSupportedVersionResponseReader() {
		super();
	}

	/**
	 * Reads the response xml and returns a MaxSupportedVersionResponse object.
	 * 
	 * @param responseElement the reponse xml
	 * 
	 * @return MaxSupportedVersionResponse the MaxSupportedVersionResponse object
	 */
	public MaxSupportedVersionResponse readResponse(org.apache.axiom.om.OMElement responseElement)
		throws PromptsServiceIllegalStateException {
		MaxSupportedVersionResponse response = null;

		// read the MaxVersion element 
		String maxVersion = getVersionFromXml(responseElement, RB_KEY + "missingVersion");

		UsageVersion usageVersion = null;
		try {
			// Text that does not parse is rethrown as PromptsServiceIllegalStateException with the
			// raw text as its parameter, so callers see one exception type for a missing or
			// malformed version.
			usageVersion = UsageVersion.parseVersion(maxVersion);
		} catch (ParseException e) {
			Object[] messageParameters = { maxVersion };
			throw new PromptsServiceIllegalStateException(
				getLocale(),
				"AxiomXmlMaxSupportedVersionResponseReader.parseException.fmt",
				messageParameters);
		}

		response = new MaxSupportedVersionResponse(usageVersion);
		return response;
	}

	/**
	 * @see com.ralnoro.svcs.prompts.AxiomXmlReader#getVersionFromXml(OMElement, String)
	 */
	@Override
	protected String getVersionFromXml (OMElement requestElement, String missingVersionExceptionCode) throws PromptsServiceIllegalStateException {
		// Only the first MaxVersion child is read. This is the element
		// AxiomXmlMaxSupportedVersionResponseWriter emits.
		OMElement versionElement = requestElement.getFirstChildWithName(PromptsServiceConstants.QNAME_MAX_VERSION);

		String version = "";
		if (versionElement != null) {
			version = versionElement.getText();
			getLogger().debug("getVersionFromXml(), maxVersion: ", version);
		}
		else {
			// A missing element fails here with the caller's code. An empty element is returned as
			// an empty string and left to parseVersion.
			throw new PromptsServiceIllegalStateException(missingVersionExceptionCode);
		}
		return version;
	}

}
