package com.ralnoro.svcs.dm.relationships.client;

import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;

/**
 * Turns the escaped newline characters &#xD; and &#xA; in the parsed text
 * back into the form "\r\n".
 *
 */
public class NewlineUnescapingStringAdapter extends CollapsedStringAdapter
{
	@Override
	public String unmarshal(String text)
	{
		StringBuilder result = null;

		// Each escape, or a &#xD;&#xA; pair, becomes "\r\n": "a&#xD;&#xA;b" becomes "a\r\nb".
		// Trailing escapes are dropped by split.
		String[] split = text.split("&#xD;&#xA;|&#xD;|&#xA;");
		for(String s: split)
		{
			if(result == null)
				result = new StringBuilder();
			else
				result.append("\r\n");
			result.append(s);
		}
		
		return result.toString();
	}
}
