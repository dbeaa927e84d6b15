package com.ralnoro.svcs.common.query.model;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;

import java.io.IOException;
import java.io.StringWriter;

import org.apache.commons.text.StringEscapeUtils;

/**
 * Renders SAS output lines as text, XML or HTML. The carriage-control, line-type and text arrays
 * are parallel, one entry per line.
 */
public class SASCcLtLineUtils {
	/**
	 * Cached per JVM and filled lazily. A setter changes the output of every later call
	 * everywhere.
	 */
	private static String newLine = null;
	private static String newPage = null;
	public static final String LF = new StringBuffer().append('\n').toString();
	public static final String CR = new StringBuffer().append('\r').toString();
	public static final String CR_LF = new StringBuffer().append('\r').append('\n').toString();
	public static final String NL = "\n";

	public static String normalizeNlToNewLine(String oneBigString) {
		if (oneBigString == null)
			return "";
		// Null gives "". With a newline of "\r\n", "a\nb" becomes "a\r\nb".
		return oneBigString.replace(NL, getNewLine());
	}

	public static String normalizeToNl(String oneBigString) {
		// "\r\n" must be replaced before a lone "\r", or it would become two newlines. "a\r\nb\rc"
		// becomes "a\nb\nc". A null argument throws NullPointerException.
		return oneBigString.replace(CR_LF, NL).replace(CR, NL).replaceAll(LF, NL);
	}

	public static String getNewLine() {
		if (newLine == null) {
			newLine = System.getProperty("line.separator");
			if (newLine == null) {
				newLine = NL;
			}
		}
		return newLine;
	}

	/**
	 * Passing null makes the next getNewLine read line.separator again. The returned old value is
	 * null if nothing was read yet.
	 */
	public static String setNewLine(String newNewline) {
		String oldNewLine = newLine;
		newLine = newNewline;
		return oldNewLine;
	}

	public static String getNewPage() {
		if (newPage == null) {
			newPage = System.getProperty("page.separator");
			if (newPage == null) {
				newPage = "\f";
			}
		}
		return newPage;
	}

	/**
	 * Passing null makes the next getNewPage read page.separator again, falling back to a form
	 * feed.
	 */
	public static String setNewPage(String newNewpage) {
		String oldNewPage = newPage;
		newPage = newNewpage;
		return oldNewPage;
	}

	public enum Formats {
		PLAINTEXT, // text format with page breaks
		XML, // XML format
		HTML, // Web format
		FAUXTEXT, // Medium verbose format
		DEBUG, // fully verbose format
		SIMPLE // just the line
	}

	public static String format(Formats toStringType, String tag, boolean ignorePageHeadings, boolean ignoreTitles,
			SASCcLtLines lines) {
		// Covers the whole set. With no lines the end is -1, so the loop never runs and only the
		// start and end text are written.
		return format(toStringType, tag, ignorePageHeadings, ignoreTitles,
			lines.getCarriageControls(), lines.getLineTypes(), lines.getLines(), 0, lines.size()-1);
	}

	public static String format(Formats toStringType, String tag, boolean ignorePageHeadings, boolean ignoreTitles,
			SASCcLtLines lines, int startIndex, int endIndex) {
		// get startIndex and endIndex into safe range
		final int safeStartIndex = (startIndex < 0 || lines.size() == 0 ? 0 : (startIndex >= lines.size() ? lines.size() - 1 : startIndex));
		// A negative end, or one past the last line, means "through the last line". An end below
		// the start collapses to the clamped start. For example, with 3 lines, -1 and -1 become 0 and 2.
		final int safeEndIndex = (endIndex < 0 || endIndex >= lines.size() ? lines.size() - 1 : (endIndex < safeStartIndex ? safeStartIndex : endIndex));

		return format(toStringType, tag, ignorePageHeadings, ignoreTitles, 
			lines.getCarriageControls(), lines.getLineTypes(), lines.getLines(),
			safeStartIndex, safeEndIndex);
	}

	public static String format(Formats toStringType, String tag, boolean ignorePageHeadings, boolean ignoreTitles,
			CarriageControl[] carriageControls, LineType[] lineTypes, String[] lines, int startIndex, int endIndex) {
		// A null format means SIMPLE, and a null tag is written as "".
		if (toStringType == null) {
			toStringType = Formats.SIMPLE;
		}
		if (tag == null) {
			tag = "";
		}
		StringWriter logWriter = new StringWriter();
		try {
			appendStartText(logWriter, toStringType, tag);
			appendLines(logWriter, toStringType, ignorePageHeadings, ignoreTitles, 
				carriageControls, lineTypes, lines, startIndex, endIndex);
			appendEndText(logWriter, tag, toStringType);
			return logWriter.toString();
		} finally {
			// Closing a StringWriter has no effect, so the finally block only releases nothing.
			try {
				logWriter.close();
			} catch (IOException e) {
				// closing a StringWriter does not actually throw
				e.printStackTrace();
			}
		}
	}

	// -------------------------------------------------------
	private static StringWriter appendStartText(StringWriter logWriter, Formats toStringType, String tag) {
		// For SIMPLE and PLAINTEXT the tag is written bare with no separator, and the first line
		// then follows it.
		switch (toStringType) {
		case XML:
			logWriter.append("<" + tag + ">");
			break;
		case HTML:
			logWriter.append("<div style=\"font-family:SAS Monospace\"><h3>" + tag + ":</h3><pre>");
			break;
		case FAUXTEXT:
			logWriter.append("--- start " + tag + " ---");
			break;
		case DEBUG:
			logWriter.append("tag=[" + tag + "] begins");
			break;
		default:
			if (tag != null) {
				logWriter.append(tag);
			}
			break;
		}
		return logWriter;
	}

	private static StringWriter appendEndText(StringWriter logWriter, String tag, Formats toStringType) {
		switch (toStringType) {
		case XML:
			logWriter.append("</").append(tag).append(">");
			break;
		case HTML:
			logWriter.append("</pre></div>");
			break;
		case FAUXTEXT:
			logWriter.append(getNewLine()).append("--- end ").append(tag).append(" ---");
			break;
		case DEBUG:
			logWriter.append(getNewLine()).append("tag=[").append(tag).append("] ends");
			break;
		default:
			break;
		}
		return logWriter;
	}

	private static StringWriter appendLines(StringWriter logWriter, Formats toStringType, boolean ignorePageHeadings,
			boolean ignoreTitles, CarriageControl[] carriageControls, LineType[] lineTypes, String[] lines,
			int startIndex, int endIndex) {
		// The first page break and the first title in the range are always written. Only later
		// ones are dropped, and only when the matching ignore flag is set.
		boolean foundNewPage = false;
		boolean foundTitle = false;
		CarriageControl cc; // cache of line's cc
		LineType lt; // cache of line's lt
		String line;
		// Both ends are inclusive. Start 2 and end 4 give lines 2, 3 and 4.
		for (int offset = 0; offset <= (endIndex - startIndex); offset++) {
			// look up the data for this line
			line = lines[startIndex + offset];
			cc = carriageControls[startIndex + offset];
			lt = lineTypes[startIndex + offset];

			// 1 is the new page carriage control, 3 the title line type
			final boolean isNewPage = cc != null && cc.value() == 1;
			final boolean isTitleLine = lt != null && lt.value() == 3;

			// skip repeated page headings and titles when asked to
			final boolean ignoreThisLine = (ignorePageHeadings && foundNewPage && isNewPage)
					|| (ignoreTitles && foundTitle && isTitleLine);

			if (!ignoreThisLine) {
				append(logWriter, toStringType, startIndex, offset, cc, lt, line);
			}
			// A skipped line still counts as found.
			foundTitle |= isTitleLine;
			foundNewPage |= isNewPage;
		}
		return logWriter;
	}

	/**
	 * @param cc     found in carriageControls[startIndex + offset]
	 * @param lt     found in lineTypes[startIndex + offset]
	 * @param line   found in lines[startIndex + offset]
	 */
	private static StringWriter append(StringWriter logWriter, Formats toStringType, int startIndex, int offset,
			CarriageControl cc, LineType lt, String line) {

		switch (toStringType) {
		case XML:
			appendXml(logWriter, startIndex, offset, cc, lt, line);
			break;
		case HTML:
			appendHtml(logWriter, startIndex, offset, cc, lt, line);
			break;
		case FAUXTEXT:
			appendFaux(logWriter, startIndex, offset, cc, lt, line);
			break;
		case DEBUG:
			appendDebug(logWriter, startIndex, offset, cc, lt, line);
			break;
		case PLAINTEXT:
			appendPlain(logWriter, startIndex, offset, cc, lt, line);
			break;
		default:
			appendSimple(logWriter, startIndex, offset, cc, lt, line);
			break;
		}
		return logWriter;
	}

	private static void appendXml(StringWriter logWriter, int startIndex, int offset, CarriageControl cc, LineType lt,
			String line) {
		// The index is absolute (startIndex + offset), not relative to the range. A null line is
		// written as empty text.
		logWriter.append("<line index=\"" + (startIndex + offset) + "\"")
				.append(" cc=\"" + fauxString(cc) + "\" lt=\"" + fauxString(lt) + "\">")
				.append(StringEscapeUtils.escapeXml11(line == null ? "" : line)).append("</line>");
	}

	private static void appendHtml(StringWriter logWriter, int startIndex, int offset, CarriageControl cc, LineType lt,
			String line) {
		// each line starts with <br>s matching its carriage control
		if (cc == null) {
			logWriter.append("<br>");
		} else {
			switch (cc.value()) {
			case 2: // overprint; fall thru
			case 0: // next line
				logWriter.append("<br>");
				break;
			case 1: // new page
				logWriter.append("<br style=\"page-break-after:always\">");
				break;
			case 3: // skip one line
				logWriter.append("<br><br>");
				break;
			case 4: // skip two lines
				logWriter.append("<br><br><br>");
				break;
			default:
				// An unknown carriage control also puts a platform newline into the markup.
				logWriter.append(getNewLine()).append("<br>");
				break;
			}
		}

		// determine style from the line type
		String style = "";
		if (lt == null) {
			style = "color:black";
		} else {
			switch (lt.value()) {
			case 1: // highlighted
				style = "color:blue";
				break;
			case 3: // title
				style = "color:blue";
				break;
			case 8: // note
				style = "color:blue";
				break;
			case 6: // error
				style = "color:red";
				break;
			case 5: // footnote
				style = "color:cyan";
				break;
			case 7: // warning
				style = "color:green";
				break;
			case 0: // normal
				// fall thru; this is a normal black line
			case 2: // source
				// fall thru; this is a normal black line
			case 4: // by line
				// fall thru; this is a normal black line
			case 9: // message
				// fall thru; this is a normal black line
			default:
				style = "color:black";
				break;
			}
		}
		logWriter.append("<span style=\"").append(style).append("\">");
		logWriter.append(StringEscapeUtils.escapeHtml3(line == null ? "" : line));
		logWriter.append("</span>");
	}

	private static void appendFaux(StringWriter logWriter, int startIndex, int offset, CarriageControl cc, LineType lt,
			String line) {
		// Unlike XML, HTML and SIMPLE, a null line is printed as "null" here.
		logWriter.append(getNewLine()).append("[").append(fauxString(cc)).append("][").append(fauxString(lt)).append("][")
				.append(line).append("]");
	}

	private static void appendDebug(StringWriter logWriter, int startIndex, int offset, CarriageControl cc, LineType lt,
			String line) {
		// A missing cc or lt prints as "null".
		logWriter.append(getNewLine()).append("cc=").append(String.valueOf(cc == null ? null : cc.value())).append(",lt=")
				.append(String.valueOf(lt == null ? null : lt.value())).append(",line=").append("[").append(line)
				.append("]");
	}

	private static void appendSimple(StringWriter logWriter, int startIndex, int offset, CarriageControl cc, LineType lt,
			String line) {
		// "First" means nothing has been written yet. A non-empty tag from appendStartText
		// therefore makes the first line get its leading newline.
		final boolean firstLine = logWriter.getBuffer().length()==0;
		final String string = toString(cc, firstLine, getNewLine(), "");
		logWriter.append(string).append(line == null ? "" : line);
	}

	private static void appendPlain(StringWriter logWriter, int startIndex, int offset, CarriageControl cc, LineType lt,
			String line) {
		final boolean firstLine = logWriter.getBuffer().length()==0;
		// Only PLAINTEXT emits page separators. SIMPLE passes "", so a new page becomes a plain
		// newline there.
		final String string = toString(cc, firstLine, getNewLine(), getNewPage());
		logWriter.append(string).append(line == null ? "" : line);
	}

	/**
	 * Each subsequent line begins with a newline unless this is the first line
	 * 
	 * @param cc
	 * @param firstLine is not an incremental number/index. We are suppressing ALL
	 *                  newlines if this is true.
	 * @return the text to put before the line
	 */
	public static String toString(CarriageControl cc, boolean firstLine) {
		// Uses an empty page separator, so new-page lines get only a newline.
		final String newLineStr = getNewLine();
		final String newPageStr = "";
		return toString(cc, firstLine, newLineStr, newPageStr);
	}

	/**
	 * Returns the text to put before a line. A null cc yields a newline even on the first line,
	 * unlike cc 0. For example, cc 4 yields three newlines, or two on the first line.
	 */
	public static String toString(CarriageControl cc, boolean firstLine, String newLineStr, String newPageStr) {
		String ret = "";
		if (cc == null) {
			ret = newLineStr;
		} else {
			switch (cc.value()) {
			case 2: // overprint
				ret = (firstLine ? "" : newLineStr);
				break;
			case 0: // next line
				ret = (firstLine ? "" : newLineStr);
				break;
			case 3: // skip one line
				ret = (firstLine ? newLineStr : newLineStr + newLineStr);
				break;
			case 1: // new page
				ret = (firstLine ? newPageStr : newLineStr + newPageStr);
				break;
			case 4: // skip two lines
				ret = (firstLine ? newLineStr + newLineStr : newLineStr + newLineStr + newLineStr);
				break;
			default:
				ret = (firstLine ? "" : newLineStr);
				break;
			}
		}
		return ret;
	}

	public static String fauxString(CarriageControl cc) {

		String ret = "";
		if (cc == null) {
			ret = "NL";
		} else {
			switch (cc.value()) {
			case 2:
				ret = "OP";
				break;
			case 0:
				ret = "NL";
				break;
			case 1:
				ret = "FF";
				break;
			case 3:
				ret = "S1";
				break;
			case 4:
				ret = "S2";
				break;
			default:
				// Unknown values show their number, e.g. 12 gives "?12?".
				ret = "?" + cc.value() + "?";
				break;
			}
		}
		return ret;
	}

	public static String fauxString(LineType lt) {
		String ret = "";
		if (lt == null) {
			ret = "Normal";
		} else {
			switch (lt.value()) {
			case 1:
				ret = "Hilighted";
				break;
			case 3:
				ret = "Title";
				break;
			case 8:
				ret = "Note";
				break;
			case 6:
				ret = "Error";
				break;
			case 5:
				ret = "Footnote";
				break;
			case 7:
				ret = "Warning";
				break;
			case 0:
				ret = "Normal";
				break;
			case 2:
				ret = "Source";
				break;
			case 4:
				ret = "ByLine";
				break;
			case 9:
				ret = "Message";
				break;
			default:
				ret = "?" + lt.value() + "?";
				break;
			}
		}
		return ret;

	}

	/**
	 * True only for line type 6. Null and every other type give false.
	 */
	public static boolean isError(LineType lt) {
		boolean ret = false;
		if (lt != null) {
			switch (lt.value()) {
			case 6: // error
				ret = true;
				break;
			default:
				ret = false;
				break;
			}
		}
		return ret;
	}

}
