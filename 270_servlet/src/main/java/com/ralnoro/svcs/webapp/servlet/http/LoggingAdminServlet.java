/*
 * Renders an HTML console of log4j loggers with one radio button per level, and applies submitted
 * choices on POST. doGet writes the header and styles, checks that the security context's user is
 * in the administrators group, then writes the root logger as row 0 followed by explicitly leveled
 * loggers sorted by name, naming each row's radio group "_c" plus its row number. doPost rebuilds
 * the same sorted list and reads "_c0", "_c1" and so on in that order, so both methods must
 * enumerate loggers identically. It then applies an optional new logger and level and re-renders
 * through doGet.
 */
package com.ralnoro.svcs.webapp.servlet.http;

import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class LoggingAdminServlet extends HttpServlet implements
		SingleThreadModel {
	private static final long serialVersionUID = 1L;
	private static final String CONTENT_TYPE = "text/html";
	private static final String ROOT = "Root";
	private static final String EMBEDDED_PARM_KEY = "embedded";

	/**
	 * Parallel to LEVELS: the label at an index names the Level at the same index, and it is used
	 * both as the header text and as each radio value.
	 */
	private static final String[] PRIORITIES = { "ALL", "TRACE", "DEBUG", "INFO",
			"WARN", "ERROR", "FATAL", "OFF" };

	private static final Level[] LEVELS = { Level.ALL, Level.TRACE, Level.DEBUG,
			Level.INFO, Level.WARN, Level.ERROR, Level.FATAL, Level.OFF };
	/**
	 * Drives both the header loop and each row's radio loop, so every row has exactly as many
	 * cells as the header.
	 */
	private static final int NUM_LEVELS = LEVELS.length;

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		response.setContentType(CONTENT_TYPE);
		PrintWriter out = response.getWriter();

		String embedded_parm = request.getParameter(EMBEDDED_PARM_KEY);
		// A missing parameter gives null, which compares false, so pages are full HTML documents
		// unless "true" in any letter case is sent.
		boolean embedded = "true".equalsIgnoreCase(embedded_parm);

		printHeader(out, request, embedded);

		// verify the user is valid
		SecurityContext ctx = SecurityContextHolder.getSecurityContext();
		if (null != ctx) {
			boolean isAdmin = ctx.isUserInGroup("SASAdministrators");
			if (isAdmin) {
				// The root logger is absent from this list and is written separately as row 0.
				List<Logger> loggers = getSortedLoggers();
				int loggerNum = 0;
				if (!embedded) {
					// Posts back to this servlet's own URI, escaped because it comes from the
					// request.
					out.println("<FORM action=\"" + escapeHtml(request.getRequestURI())
							+ "\" method=\"post\">");
				}

				out.println("<table width=\"100%\" border=\"1\">");
				out.println("<tr>");
				out
						.println("<th class=\"centeredTableHeader\">Context</th>");
				for (int idx = 0; idx < NUM_LEVELS; idx++) {
					StringBuffer sb = new StringBuffer();
					sb.append("<th class=\"centeredTableHeader\">").append(
							PRIORITIES[idx]).append("</th>");
					out.println(sb.toString());
				}
				out.println("</tr>");

				// Display the root information first
				displayLogger(out, Logger.getRootLogger(), loggerNum++, request);

				// Then the sorted loggers
				Iterator<Logger> ii = loggers.iterator();
				while (ii.hasNext()) {
					Logger logger = ii.next();
					displayLogger(out, logger, loggerNum++, request);
				}

				out.println("</table>");
				if (!embedded) {
					// The new-logger inputs appear only in the full page; an embedded page submits
					// through its host's form, if any.
					out
							.println("<br><br>Enter new logging context:<br>");
					out
							.println("<input style=\"width: 60%;\" type=\"text\" name=\"newLogger\" />");
					// The option texts match PRIORITIES, so Level.toLevel in setClass can parse
					// whichever option is submitted.
					out
							.println("<select name=\"newLevel\">"
									+ "<option>ALL</option>"
									+ "<option>TRACE</option>"
									+ "<option>DEBUG</option>"
									+ "<option>INFO</option>"
									+ "<option>WARN</option>"
									+ "<option>ERROR</option>"
									+ "<option>FATAL</option>"
									+ "<option>OFF</option>" + "</select>");
					out.println("<br><br>");
					out
							.println("<input type=\"submit\" name=\"Submit\" value=\"Set Options\">");
					out.println("</FORM>");
					out.println("</body></html>");
				}
				out.flush();
				out.close();
			} else { // the user is not an admin
				// The not-authorized page writes no logger data and closes the writer.
				printNotAuthorized(out);
			}
		} else {// SecurityContext was null...
			printNotAuthorized(out);
		}
	}

	private void printNotAuthorized(PrintWriter out) {
		out.println("<H1>You are not authorized to manage logging levels</H1>");
		out.println("</body></html>");

		out.flush();
		out.close();
	}

	private void displayLogger(PrintWriter out, Logger logger, int row,
			HttpServletRequest request) {
		// The root logger has an empty name, so it is shown as "Root".
		String loggerName = logger.getName().equals("") ? ROOT : logger
				.getName();
		// Alternates row styles: row 0 (root) gets dataRow2, row 1 gets dataRow1, row 2 dataRow2,
		// and so on.
		String color = row % 2 == 1 ? "dataRow1_tableRow" : "dataRow2_tableRow";

		Level lvl = logger.getLevel();

		out.println("<tr class=\"" + color + "\">");
		out
				.println("<td class=\"textTableCell\" style=\"border-bottom: none\">"
						+ escapeHtml(loggerName) + "</td>");

		// Setup the various levels
		String base = "<td class=\"textTableCellCentered\" style=\"border-bottom: none\">"
				+ "<input type=\"radio\" name=_c";

		for (int idx = 0; idx < NUM_LEVELS; idx++) {
			StringBuffer sb = new StringBuffer(base);

			sb.append(Integer.toString(row)).append(" value=\"").append(
					PRIORITIES[idx]).append("\"");

			// A null level means the logger has no level of its own, and then no button in the row
			// is checked.
			if ((null != lvl) && (lvl.equals(LEVELS[idx]))) {
				sb.append(" checked");
			}

			sb.append("></td>");
			out.println(sb.toString());

		}

		out.println("</tr>");
	}

	// Escapes text for safe inclusion in HTML content and attribute values
	private static String escapeHtml(String text) {
		// Null input is returned as null rather than an empty string.
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// only administrators may change logging levels
		SecurityContext ctx = SecurityContextHolder.getSecurityContext();
		// A request without an administrator is not applied; doGet then writes the not-authorized
		// page.
		if ((null == ctx) || !ctx.isUserInGroup("SASAdministrators")) {
			doGet(request, response);
			return;
		}

		int loggerNum = 0;

		// Set the root level info based on the first variable
		setClass(ROOT, request.getParameter("_c"
				+ Integer.toString(loggerNum++)), false);

		List<Logger> loggers = getSortedLoggers();
		Iterator<Logger> ii = loggers.iterator();
		while (ii.hasNext()) {
			Logger logger = ii.next();
			// The counter advances for every listed logger, which keeps parameter names aligned
			// with doGet's row numbers.
			String loggerStr = request.getParameter("_c"
					+ Integer.toString(loggerNum++));
			String loggerName = logger.getName();

			if (!"root".equals(loggerName)) {
				setClass(logger.getName(), loggerStr, false);
			}
		}

		String newLogger = request.getParameter("newLogger");
		String newLevel = request.getParameter("newLevel");
		// Blank or whitespace-only names are ignored, and surrounding spaces are trimmed before
		// the logger is looked up or created.
		if ((null != newLogger) && (!"".equals(newLogger.trim()))) {
			// forceSet gives the new logger its own level even when it matches the inherited one.
			// That makes it appear in getSortedLoggers, which lists only loggers with explicit
			// levels.
			setClass(newLogger.trim(), newLevel, true);
		}

		doGet(request, response);
	}

	/**
	 * Synchronized on the servlet instance so that only one call at a time changes logger levels
	 * through it.
	 */
	private synchronized void setClass(String className, String level,
			boolean forceSet) {
		Logger logger = null;
		try {
			// getLogger returns the existing logger of that name or creates one.
			logger = className.equals(ROOT) ? Logger.getRootLogger() : Logger
					.getLogger(className);
			// A null or unrecognized level falls back to WARN. A row with no checked button
			// therefore submits nothing and is treated as WARN.
			Level newLevel = Level.toLevel(level, Level.WARN);

			// Without forceSet a matching effective level is left alone. For example, a logger
			// that inherits DEBUG and is submitted DEBUG keeps inheriting instead of gaining an
			// explicit level.
			if (forceSet || !newLevel.equals(logger.getEffectiveLevel())) {
				logger.setLevel(newLevel);
			}
		} catch (Exception e) {
			// Failures are reported on standard output and are not sent back to the caller.
			System.out.println("ERROR Setting LOG4J Logger:" + e);
		}
	}

	private List<Logger> getSortedLoggers() {

		Enumeration<Logger> loggers = LogManager.getCurrentLoggers();

		Comparator<Logger> comp = new LoggerComparator();
		List<Logger> list = new ArrayList<Logger>();
		while (loggers.hasMoreElements()) {
			Logger logger = loggers.nextElement();

			// Only loggers with their own level, other than one named "root", are listed. Loggers
			// that merely inherit stay hidden until set.
			if (!logger.getName().equals("root")
					&& logger.getLevel() != null) {
				list.add(logger);
			}
		}
		// Sorting by name gives doGet and doPost the same row order for the same set of loggers.
		Collections.sort(list, comp);
		return list;
	}

	private void printHeader(PrintWriter out, HttpServletRequest request,
			boolean embedded) {
		// The style block is written even when embedded, so the table classes still resolve inside
		// a host page.
		if (!embedded) {
			out
					.println("<html><head><title>Log4J Control Console</title></head>"
							+ "<body>"
							+ "<h1 align=\"center\">Log4J Control Console</H1>");
		}
		out.println("<STYLE type=\"text/css\">");

		out.println(".dataRow1_tableRow {");
		out.println("    background-color : #f9f9f9;");
		out.println("}");
		out.println(".dataRow2_tableRow {");
		out.println("    background-color : #ffffff;");
		out.println("}");
		out.println(".centeredTableHeader {");
		out.println("    font-family : 'trebuchet ms',arial,'arial unicode ms',sans-serif;");
		out.println("    background-color : #f4f4f4;");
		out.println("    filter: progid:DXImageTransform.Microsoft.Gradient("
				+ "GradientType=0,StartColorStr='#ffffff',EndColorStr='#e1e1e1');");
		out.println("    font-size : small;");
		out.println("    font-weight: normal;");
		out.println("    border-top: none;");
		out.println("    border-bottom: 1px solid #cecfd2;");
		out.println("    border-left: none;");
		out.println("    border-right: 1px solid #cecfd2;");
		out.println("    text-align: center;");
		out.println("    padding: 0px 3px 0px 3px;");
		out.println("}");
		out.println(".textTableCell {");
		out.println("    border-top: none;");
		out.println("    border-bottom: none;");
		out.println("    border-left: none;");
		out.println("    border-right: 1px solid #cecfd2;");
		out.println("    font-size: small;");
		out.println("    text-align: left;");
		out.println("    vertical-align: middle;");
		out.println("    padding: 0px 3px 0px 3px;");
		out.println("}");
		out.println(".textTableCellCentered {");
		out.println("    border-top: none;");
		out.println("    border-bottom: none;");
		out.println("    border-left: none;");
		out.println("    border-right: 1px solid #cecfd2;");
		out.println("    font-size: small;");
		out.println("    text-align: center;");
		out.println("    vertical-align: middle;");
		out.println("    padding: 0px 3px 0px 3px;");
		out.println("}");
		out.println("</STYLE>");
	}

	/**
	 * Orders loggers by name, showing an empty name as "Root" to match displayed labels.
	 */
	private class LoggerComparator implements Comparator<Logger> {

		@Override
		public int compare(Logger logger1, Logger logger2) {
			String logger1Name = null, logger2Name = null;

			if (logger1 != null) {
				logger1Name = logger1.getName().equals("") ? ROOT : logger1
						.getName();
			}

			if (logger2 != null) {
				logger2Name = logger2.getName().equals("") ? ROOT : logger2
						.getName();
			}

			// String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
			return logger1Name.compareTo(logger2Name);
		}

		@Override
		public boolean equals(Object o) {
			// All instances compare equal because the comparator has no state.
			return (o instanceof LoggerComparator);
		}

		@Override
		public int hashCode() {
			return super.hashCode();
		}
	}

}
