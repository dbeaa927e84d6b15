package com.ralnoro.dm.sparkrunner.config.marshal;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * <code>CDataAdapter</code> is an adapter class used to
 * surround specified text contents with CDATA declarations
 * so that contained special characters are not escaped
 * by the marshaller.
 * 
 * For example, instead of escaping SQL commands encoded
 * within XML with entity references like '&amp;lt;',
 * this class can be applied to those string fields to
 * place them wholly within the pair of opening/closing
 * CDATA tags.
 * 
 */
public class CDataAdapter extends XmlAdapter<String, String> {
	/**
	 * This marker must match the one in PreventCDataEscapeHandler exactly, since that handler
	 * writes a chunk unescaped only when it begins with this text.
	 */
	private static final String OPEN_CDATA = "<![CDATA[";
	private static final String CLOSE_CDATA = "]]>";

	/**
	 * Unmarshals the specified String into an equivalent String
	 * object ignoring any CDATA declarations.
	 * 
	 * @param v
	 *            The String to be unmarshalled.
	 * @return The String representation that will be placed into
	 *         the object under construction.
	 */
	@Override
	public String unmarshal(String v) throws Exception {
		// we just return the string as-is ignoring
		// the CDATA declarations (if any)
		return v;
	}

	/**
	 * Marshals the provided String into an equivalent String
	 * enclosed within CDATA declarations if it matches one
	 * of our considered cases (in this case, if it contains
	 * a '<' character).
	 * 
	 * @param v
	 *            The String to be marshalled.
	 * @return A preformatted String that will be rendered
	 *         properly by the marshaller.
	 * 
	 * @see com.ralnoro.dm.sparkrunner.config.marshal.PreventCDataEscapeHandler
	 */
	@Override
	public String marshal(String v) throws Exception {
		// test for presense of a character we care about:
		// in this case we look for an opening triangle bracket
		if (v.contains("<")) {
			// surround our contents with CDATA declarations
			StringBuilder sb = new StringBuilder(OPEN_CDATA);
			// For example, "a < b" becomes "<![CDATA[a < b]]>", while "x > 1" is returned
			// unchanged because only '<' triggers wrapping.
			sb.append(v).append(CLOSE_CDATA);
			return sb.toString();
		}
		// otherwise we just return the string as-is
		return v;
	}
}
