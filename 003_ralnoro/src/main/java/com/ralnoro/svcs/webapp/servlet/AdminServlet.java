/*
 * Serves an HTML console for reading and changing log4j logger levels, open only to users whose
 * security context places them in the SASAdministrators group. doGet writes the root logger as row
 * 0, then each logger with an explicitly set level sorted by name, each row a radio group named _c
 * plus its row number. doPost walks the same order, so row n maps back to the same logger, and
 * applies each choice through setClass. It can also add a new named logger, then redraws the page
 * through doGet.
 */
package com.ralnoro.svcs.webapp.servlet;

import com.ralnoro.framework.commons.util.DevelopmentUtil;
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

/**
 * A example logging configuration console. Use this servlet to control the log4j logging levels in
 * the application. Mapping this servlet into a application allows an administrator to configure the
 * log4j logging levels from a browser.
 */
@Deprecated
public class AdminServlet extends HttpServlet implements SingleThreadModel {

	private static final long serialVersionUID = 1L;

	private static final String CONTENT_TYPE = "text/html";

	/**
	 * Display name for the root logger, whose log4j name is empty; setClass also treats this exact
	 * string as the root.
	 */
	private static final String ROOT = "Root";
	
	private static final String EMBEDDED_PARM_KEY = "embedded";
	
	public AdminServlet() {
		DevelopmentUtil.deprecationMoveLog(AdminServlet.class.getName(), "com.ralnoro.svcs.webapp.servlet.http");
	}
	
	// define the priorities we will expose
	private static final String[] PRIORITIES = new String[] { "ALL", "TRACE",
			"DEBUG", "INFO", "WARN", "ERROR", "FATAL", "OFF" };
	/**
	 * Parallel to PRIORITIES: index i of each array names the same level, so radio values map back
	 * through Level.toLevel. The select list in doGet repeats the same eight names in the same
	 * order.
	 */
	private static final Level[] LEVELS = new Level[] { Level.ALL,
			Level.TRACE, Level.DEBUG, Level.INFO, Level.WARN, Level.ERROR,
			Level.FATAL, Level.OFF };

	private static final int NUM_LEVELS = LEVELS.length;
	

	
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		
		response.setContentType(CONTENT_TYPE);
		PrintWriter out = response.getWriter();

		String embedded_parm = request.getParameter(EMBEDDED_PARM_KEY);
		// Any capitalization of "true" selects embedded mode; a missing parameter means not
		// embedded.
		boolean embedded = "true".equalsIgnoreCase(embedded_parm);
		
		// The header is written before the authorization check, so a refused user still gets the
		// page opening and styles.
		this.printHeader(out, request, embedded);
		// does the user have proper authorization?
		SecurityContext ctx = SecurityContextHolder.getSecurityContext();
		// No security context on this thread counts as not authorized.
		if (null == ctx || !ctx.isUserInGroup("SASAdministrators")) {
			this.printNotAuthorized(out);
			return;
		}

		// get all loggers
		List<Logger> loggers = getSortedLoggers();

		// table row counter used to alternate colors
		int loggerNum = 0;
		// The form, the new-logger inputs and the closing html tags appear only outside embedded
		// mode, so an embedded table offers nothing to post.
		if (!embedded) {
			out.println("<FORM action=\"" + request.getContextPath()
					+ request.getServletPath() + "\" method=\"post\">");
		}

		out.println("<table width=\"100%\" border=\"1\">");
		out.println("<tr>");
		out
				.println("<th class=\"centeredTableHeader\">Context</th>");			
		
		for (int idx = 0; idx < NUM_LEVELS; idx++) {
			out
					.println("<th class=\"centeredTableHeader\">"
							+ PRIORITIES[idx] + "</th>");
		}
		out.println("</tr>");

		// always display root log
		displayLogger(out, Logger.getRootLogger(), loggerNum++, request);
		
		// Display the loggers
		Iterator<Logger> ii = loggers.iterator();
		while (ii.hasNext()) {
			displayLogger(out, ii.next(), loggerNum++, request);
		}
		out.println("</table>");
		if (!embedded) {
			out.println("<br><br>Enter new logging context:<br>");
			out
					.println("<input style=\"width: 60%;\" type=\"text\" name=\"newLogger\" />");
			out
					.println("<select name=\"newLevel\"><option>ALL</option><option>TRACE</option><option>DEBUG</option><option>INFO</option><option>WARN</option><option>ERROR</option><option>FATAL</option><option>OFF</option></select>");
			out.println("<br><br>");
			out
					.println("<input type=\"submit\" name=\"Submit\" value=\"Set Options\">");
			out.println("</FORM>");

			out.println("</body></html>");
		}
		out.flush();
		out.close();
	}

	/**
	 * Ends the page and closes the writer, so doGet must return right after calling it.
	 */
	private void printNotAuthorized(PrintWriter out) {
		out.println("<H1>You are not authorized to manage logging levels</H1>");
		out.println("</body></html>");
		out.flush();
		out.close();
	}

	/**
	 * Replaces the five HTML-special characters with entities, so a name such as a<b prints as
	 * a&lt;b; every other character is copied unchanged.
	 */
	private static String escapeHtml(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private void displayLogger(PrintWriter out, Logger logger, int row,
			HttpServletRequest request) {
		String loggerName = (logger.getName().equals("")) ? ROOT : logger
				.getName();
		// Odd rows get dataRow1 and even rows dataRow2, so root at row 0 gets dataRow2.
		String color = ((row % 2) == 1) ? "dataRow1_tableRow"
				: "dataRow2_tableRow";
		// getLevel gives only the explicitly set level; when it is null, no radio button in the
		// row is checked.
		Level lvl = logger.getLevel();
		out.println("<tr class=\"" + color + "\">");
		out
				.println("<td class=\"textTableCell\" style=\"border-bottom: none\">"
						+ escapeHtml(loggerName) + "</td>");
		// Row 3's WARN cell, for example, becomes a radio named _c3 with value "WARN".
		String base = "<td class=\"textTableCellCentered\" style=\"border-bottom: none\"><input type=\"radio\" name=_c";

		for (int idx = 0; idx < NUM_LEVELS; idx++) {
			StringBuffer sb = new StringBuffer(base);
			sb.append(Integer.toString(row)).append(" value=\"").append(
					PRIORITIES[idx]).append("\"");

			if (null != lvl && lvl.equals(LEVELS[idx])) {
				sb.append(" checked");
			}

			sb.append("></td>");

			out.println(sb.toString());
		}
		out.println("</tr>");
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		// does the user have proper authorization?
		SecurityContext ctx = SecurityContextHolder.getSecurityContext();
		// Unauthorized posts change nothing; doGet then prints the not-authorized page.
		if (null == ctx || !ctx.isUserInGroup("SASAdministrators")) {
			doGet(request, response);
			return;
		}

		int loggerNum = 0;
        
		this.setClass(ROOT,request.getParameter("_c" + Integer.toString(loggerNum++)), false);	

		// The list is rebuilt rather than read from the form, so rows line up only if the loggers
		// with explicit levels are the same as when the page was drawn.
		List<Logger> loggers = getSortedLoggers();

		Iterator<Logger> ii = loggers.iterator();
		while (ii.hasNext()) {
			Logger logger = ii.next();
			String loggerStr = request.getParameter("_c"
					+ Integer.toString(loggerNum++));

			String loggerName = logger.getName();
			// A logger named root is skipped, but its row number is still consumed so later rows
			// stay aligned.
			if (!"root".equals(loggerName)) {
				this.setClass(logger.getName(), loggerStr, false);
			}
		}

		// add a new logger
		String newLogger = request.getParameter("newLogger");
		String newLevel = request.getParameter("newLevel");

		// Null, empty or whitespace-only names are ignored, and the name is trimmed before use.
		if ((null != newLogger) && !"".equals(newLogger.trim())) {
			// forceSet sets the level even when it equals the inherited one, giving the new logger
			// an explicit level so getSortedLoggers lists it on the redisplay.
			this.setClass(newLogger.trim(), newLevel, true);
		}

		doGet(request, response);

	}

	private synchronized void setClass(String className, String level,
			boolean forceSet) {
		Logger logger = null;
		try {
			logger = className.equals(ROOT) ? Logger.getRootLogger() : Logger
					.getLogger(className);

			// A null or unknown level name falls back to WARN, so a row with no checked radio
			// becomes WARN unless that is already its effective level.
			Level newLevel = Level.toLevel(level, Level.WARN);
			// Without forceSet the level is written only when it differs from the effective level;
			// a listed logger at INFO posted as INFO is left untouched.
			if (forceSet || !newLevel.equals(logger.getEffectiveLevel())) {
				logger.setLevel(newLevel);
			}

		} catch (Exception e) {
			// The failure is printed and swallowed, so one bad entry does not stop the rest of the
			// post.
			System.out.println("ERROR Setting LOG4J Logger:" + e);
		}
	}

	/**
	 * Returns only loggers with an explicitly set level, excluding any named root, sorted by name;
	 * loggers that merely inherit a level never get a row.
	 */
	private List<Logger> getSortedLoggers() {
		Enumeration<Logger> loggers = LogManager.getCurrentLoggers();
		Comparator<Logger> comp = new LoggerComparator();
		List<Logger> list = new ArrayList<Logger>();

		while (loggers.hasMoreElements()) {
			Logger logger = loggers.nextElement();

			if (!logger.getName().equals("root") && logger.getLevel() != null)
				list.add(logger);
		}

		Collections.sort(list, comp);
		return list;
	}

	/**
	 * The html opening is skipped when embedded, but the style block defining the row and cell
	 * classes is always written.
	 */
	private void printHeader(PrintWriter out, HttpServletRequest request, boolean embedded) {
		if (!embedded) {
			out
					.println("<html><head><title>Log4J Control Console</title></head><body><h1 align=\"center\">Log4J Control Console</H1>");
		}
		out.println("<STYLE type=\"text/css\">");
		out.println(".dataRow1_tableRow {");
		out.println("    background-color : #f9f9f9;");
		out.println("}");
		out.println(".dataRow2_tableRow {");
		out.println("    background-color : #ffffff;");
		out.println("}");
		out.println(".centeredTableHeader {");
		out
				.println("    font-family : 'trebuchet ms',arial,'arial unicode ms',sans-serif;");
		out.println("    background-color : #f4f4f4;");
		out
				.println("    filter: progid:DXImageTransform.Microsoft.Gradient(GradientType=0,StartColorStr='#ffffff',EndColorStr='#e1e1e1');");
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
	 * Orders loggers by name, reading an empty name as Root; equals treats every instance as
	 * equal.
	 */
	private class LoggerComparator implements Comparator<Logger> {
		/**
		 * This Comparator is used to sort the loggers by name.
		 */

		public int compare(Logger logger1, Logger logger2) {
			String logger1Name = null;
			String logger2Name = null;

			if (logger1 != null)
				logger1Name = (logger1.getName().equals("")) ? ROOT : logger1
						.getName();

			if (logger2 != null)
				logger2Name = (logger2.getName().equals("")) ? ROOT : logger2
						.getName();

			return logger1Name.compareTo(logger2Name);
		}

		public boolean equals(Object o) {
			return o instanceof LoggerComparator;
		}

		public int hashCode() {
			return super.hashCode();
		}

	}

}
