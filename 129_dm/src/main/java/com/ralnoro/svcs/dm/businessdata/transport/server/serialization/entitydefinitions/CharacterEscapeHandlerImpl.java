package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions;

import com.sun.xml.bind.marshaller.CharacterEscapeHandler;

import java.io.IOException;
import java.io.Writer;

/**
 * CharacterEscapeHandler extension that applies only the minimal XML escaping.
 *
 * Markup characters are written as entity references; all other characters are written to the output exactly as given.
 * 
 */
public class CharacterEscapeHandlerImpl implements CharacterEscapeHandler {

	/**
	 * Write the given data, escaping only markup characters.
	 * 
	 */
	@Override
	public void escape(char[] ch, int start, int length, boolean isAttVal, Writer writer) throws IOException {
		// Unescaped characters are written in runs: from marks the first character not yet
		// written. For "a<b" with start 0 and length 3, the output is "a", then "&lt;", then "b".
		int limit = start + length;
		int from = start;
		for (int i = start; i < limit; i++) {
			char c = ch[i];
			String replacement = null;
			switch (c) {
			case '&':
				replacement = "&amp;";
				break;
			case '<':
				replacement = "&lt;";
				break;
			case '>':
				replacement = "&gt;";
				break;
			// A double quote is escaped only inside attribute values. In text content it is
			// written as given, and an apostrophe is never escaped.
			case '"':
				if (isAttVal) {
					replacement = "&quot;";
				}
				break;
			default:
				break;
			}
			if (null != replacement) {
				if (i > from) {
					writer.write(ch, from, i - from);
				}
				writer.write(replacement);
				from = i + 1;
			}
		}
		// This writes the run after the last replaced character, or the whole range if nothing
		// needed escaping.
		if (limit > from) {
			writer.write(ch, from, limit - from);
		}
	}

}
