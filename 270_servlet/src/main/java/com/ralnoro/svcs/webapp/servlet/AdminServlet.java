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
 * <h3>Entry Point for the LOG4J Control Console</h3>
 * This servlet allows you to view or change the logging
 * levels and is essentially a pattern for how to utilize the
 * servlet API to simply control a web application.
 * Only members of SASAdministrators may view or change the levels.
 * <p>
 * This class has been deprecated. Switch to
 * com.ralnoro.svcs.webapp.servlet.http.AdminServlet instead.
 */
@Deprecated
public class AdminServlet extends HttpServlet implements SingleThreadModel
{
	private static final long serialVersionUID = 1L;

	private static final String CONTENT_TYPE = "text/html";

	private static final String ROOT = "Root";
	
	private static final String EMBEDDED_PARM_KEY="embedded";

	/**
	 * The constructor logs the move of this class to a new package.
	 */
	public AdminServlet() {
		DevelopmentUtil.deprecationMoveLog(AdminServlet.class.getName(),
				"com.ralnoro.svcs.webapp.servlet.http");
	}
	/**
	 * PRIORITIES and LEVELS are parallel arrays. Entry idx of one names entry idx of the other, so
	 * a radio value posted from column idx maps back to LEVELS[idx]. The newLevel select also
	 * lists these names in this order.
	 */
	private static final String PRIORITIES[] = { "ALL", "TRACE", "DEBUG",
			"INFO", "WARN", "ERROR", "FATAL", "OFF" };

	private static final Level LEVELS[] = { Level.ALL, Level.TRACE, Level.DEBUG,
			Level.INFO, Level.WARN, Level.ERROR, Level.FATAL, Level.OFF };

	private static final int NUM_LEVELS = LEVELS.length;

	/**
	 * Displays the list of loggers in the current JVM's
	 * LOG4J context (and their current logging level)
	 * 
	 * @param request The request
	 * @param response The response
	 * @throws ServletException
	 * @throws IOException
	 */
	public void doGet ( HttpServletRequest request,
						 HttpServletResponse response )
		throws ServletException, IOException
	{

		// Set the content type as HTML
		response.setContentType( CONTENT_TYPE );

		// Set up the print writer
		PrintWriter out = response.getWriter();

		// DISPLAY HEADER
		String embeddedParam = request.getParameter(EMBEDDED_PARM_KEY);
		// Only "true", in any case, turns on embedded mode. Embedded output omits the html/body
		// wrapper, the form, the new-logger inputs and the submit button, so the page can be
		// included elsewhere but not submitted.
		boolean embedded = "true".equalsIgnoreCase(embeddedParam);
		printHeader( out, request, embedded);

		//Get the Security Context
		SecurityContext ctx = SecurityContextHolder.getSecurityContext();
		
		// A missing security context counts as not authorized.
		if (null != ctx && ctx.isUserInGroup("SASAdministrators"))
		{
			//DISPLAY DATA 
			
			//LOGGER COUNTER
			int loggerNum = 0;

			//Generate a sorted list of available loggers
			List<Logger> loggers = getSortedLoggers();

			//Set up the form
			if(!embedded) {
				out.println( "<FORM action=\""
							 + escapeHtml( request.getRequestURI() ) + "\" method=\"post\">");
			}

			//Table Setup
			out.println( "<table width=\"100%\" border=\"1\">" );
			out.println( "<tr>" );
			out.println( "<th class=\"centeredTableHeader\">Context</th>" );
			// The header columns follow PRIORITIES order, which is the order displayLogger emits
			// its radio cells.
			for ( int idx = 0; idx < NUM_LEVELS; idx++ )
				out.println( "<th class=\"centeredTableHeader\">" + PRIORITIES[ idx ] + "</th>" );
			out.println( "</tr>" );

			// Display Loggers and their current Levels
			displayLogger( out,
						   Logger.getRootLogger(),
						   loggerNum++,
						   request );

			Iterator<Logger> iterator = loggers.iterator();
			while ( iterator.hasNext() )
				displayLogger( out, iterator.next(), loggerNum++,
							   request );

			out.println( "</table>" );

			//Add form elements to set a new logger
			if(!embedded) {
				out.println( "<br><br>Enter new logging context:<br>" );
				out.println( "<input style=\"width: 60%;\" type=\"text\" name=\"newLogger\" />" );
				out.println( "<select name=\"newLevel\"><option>ALL</option><option>TRACE</option><option>DEBUG</option><option>INFO</option><option>WARN</option><option>ERROR</option><option>FATAL</option><option>OFF</option></select>" );
				out.println( "<br><br>" );
				out.println( "<input type=\"submit\" name=\"Submit\" value=\"Set Options\">" );
				out.println( "</FORM>" );
	
				//Finish it
				out.println( "</body></html>" );
			}

			// Both branches close the writer, so nothing may be written after doGet returns.
			out.flush();
			out.close();
		}
		else
		{
			printNotAuthorized( out );
		}
	}

	private void printNotAuthorized(PrintWriter out)
	{
		out.println( "<H1>You are not authorized to manage logging levels</H1>" );

		//Finish it
		out.println( "</body></html>" );
		out.flush();
		out.close();
	}

	/**
	 * display a log4j logger in the table
	 * 
	 * @param out The output stream
	 * @param logger The logger in question
	 * @param row The row number
	 * @param request The original Http request
	 */
	private void displayLogger ( PrintWriter out,
								 Logger logger, int row,
								 HttpServletRequest request )
	{
		// The log4j root logger has an empty name and is shown as "Root". The comparator uses the
		// same mapping, so root sorts as "Root".
		String loggerName = ( logger.getName().equals( "" ) ? ROOT : logger.getName() );
		// Row 0 (root) gets dataRow2 and odd rows get dataRow1, so the row colours alternate.
		String color = ( ( row % 2 ) == 1 ) ? "dataRow1_tableRow" : "dataRow2_tableRow";
		Level level = logger.getLevel();
		out.println( "<tr class=\"" + color + "\">" );
		out.println( "<td class=\"textTableCell\" style=\"border-bottom: none\">" + escapeHtml( loggerName ) + "</td>" );
		String base = "<td class=\"textTableCellCentered\" style=\"border-bottom: none\"><input type=\"radio\" name=_c";

		for ( int idx = 0; idx < NUM_LEVELS; idx++ )
		{
			//Create the Buffer from the control row
			StringBuffer sb = new StringBuffer( base );

			//Append the rest of the option details
			sb.append( Integer.toString( row ) ).append( " value=\"" ).append( PRIORITIES[ idx ] ).append( "\"" );

			//If this is this current logger's level, set checked
			if ( null != level && level.equals( LEVELS[ idx ] ) )
			{
				sb.append( " checked" );
			}
			sb.append( "></td>" );

			//Display
			out.println( sb.toString() );
		}
		out.println( "</tr>" );
	}

	/**
	 * Escapes the characters that are special in HTML text and attributes.
	 * 
	 * @param text the text to escape
	 * @return the escaped text
	 */
	private static String escapeHtml ( String text )
	{
		if ( null == text )
			return null;
		// The "&" is replaced first so that entities produced by the later replacements are not
		// escaped again. For example, "<" becomes "&lt;", not "&amp;lt;". Null input returns null.
		return text.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ).replace( "\"", "&quot;" );
	}

	/**
	 * Handles the saving of modified loggers.
	 * 
	 * @param request the request
	 * @param response the response
	 * @throws ServletException
	 * @throws IOException
	 */
	public void doPost ( HttpServletRequest request,
						 HttpServletResponse response )
		throws ServletException, IOException
	{

		//Get the Security Context
		SecurityContext ctx = SecurityContextHolder.getSecurityContext();

		if (null != ctx && ctx.isUserInGroup("SASAdministrators"))
		{
			// Grab the list of loggers and set them up
			int loggerNum = 0;
			// Root is handled first as index 0, matching the first row drawn by doGet.
			setClass( ROOT, request.getParameter( "_c" + Integer.toString( loggerNum++ ) ), false );
			List<Logger> loggers = getSortedLoggers();
			Iterator<Logger> iterator = loggers.iterator();
			while ( iterator.hasNext() )
			{
				Logger logger = iterator.next();
				String loggerStr = request.getParameter( "_c" + Integer.toString( loggerNum++ ) );
				String loggerName = logger.getName();
				// This name check mirrors the filter in getSortedLoggers. loggerNum still
				// advances, so the later indices stay aligned.
				if ( !"root".equals( loggerName ) )
					setClass( logger.getName(), loggerStr, false );
			}

			// Are we trying to set a new one?
			String newLogger = request.getParameter( "newLogger" );
			String newLevel = request.getParameter( "newLevel" );
			// A blank or whitespace-only logger name is ignored. The name is trimmed before use.
			if ( null != newLogger && !"".equals( newLogger.trim() ) )
				setClass( newLogger.trim(), newLevel, true );
		}

		// HANDLE REQUEST AS GET REQUEST
		doGet( request, response );
	}

	/**
	 * This method sets the level of the logger to the specified level
	 * 
	 * @param className the name of the class in question
	 * @param level the level to which it should be set
	 * @param forceSet
	 */
	private synchronized void setClass ( String className,
										 String level, boolean forceSet )
	{
		// LOCAL VARIABLES
		Logger logger = null;

		// ATTEMPT TO CREATE LOGGER IF IT DOES NOT EXIST
		try
		{
			// RETRIEVE OR CREATE  A CATEGORY ASSOCIATED WITH THIS CLASS
			logger = ( className.equals( ROOT ) ? Logger.getRootLogger() : Logger.getLogger( className ) );
			// A missing or unrecognised level name falls back to WARN. This also covers a row
			// whose radio group had nothing checked, because that row posts no value.
			Level newLevel = Level.toLevel( level, Level.WARN );
			// forceSet makes a newly entered logger get an explicit level even when it equals the
			// inherited one. Without an explicit level, getSortedLoggers would leave the logger
			// out of the table. For listed loggers the level is explicit, so the effective level
			// is their own, and an unchanged radio is skipped.
			if ( forceSet || !newLevel.equals( logger.getEffectiveLevel() ) )
				logger.setLevel( newLevel );

			// CATCH ANY SORT OF EXCEPTION
		}
		catch ( Exception e )
		{
			// Failures are printed to standard output and swallowed, so one bad logger does not
			// stop the remaining rows.
			System.out.println( "ERROR Setting LOG4J Logger:" + e );
		}
	}

	/**
	 * Gets a sorted list of loggers
	 * 
	 * @return a sorted array list of loggers
	 *         indexed for easy retrieval
	 */
	private List<Logger> getSortedLoggers ( )
	{

		// LOCAL VARIABLES
		Enumeration<Logger> loggers = LogManager.getCurrentLoggers();
		// Loggers with no explicit level are excluded, so the table lists only configured loggers.
		// The root logger is always shown separately as row 0.
		Comparator<Logger> comp = new LoggerComparator();
		List<Logger> list = new ArrayList<Logger>();

		// GRAB LOGGERS AND INDEX THEM
		while ( loggers.hasMoreElements() )
		{
			// GRAB CURRENT LOGGER
			Logger logger = loggers.nextElement();

			// ADD TO LIST
			if (!(logger.getName()).equals("root") && logger.getLevel() != null)
				list.add(logger);
		}

		// SORT LOGGERS
		Collections.sort( list, comp );

		// RETURN GENERATED ARRAY LIST
		return list;
	}

	/**
	 * Displays the LOG4J Console Header
	 * 
	 * @param out The print writer to write to
	 */
	private void printHeader ( PrintWriter out,
							   HttpServletRequest request, boolean embedded)
	{
		// CREATE THE HEADER
		if(!embedded) {
			// The style block is written in both modes. The page wrapper and title are written
			// only when not embedded.
			out.println( "<html><head><title>Log4J Control Console</title></head><body>"
					 + "<h1 align=\"center\">Log4J Control Console</H1>" );
		}
		
		out.println( "<STYLE type=\"text/css\">" );
		out.println( ".dataRow1_tableRow {" );
		out.println( "    background-color : #f9f9f9;" );
		out.println( "}" );
		out.println( ".dataRow2_tableRow {" );
		out.println( "    background-color : #ffffff;" );
		out.println( "}" );
		out.println( ".centeredTableHeader {" );
		out.println( "    font-family : 'trebuchet ms',arial,'arial unicode ms',sans-serif;" );
		out.println( "    background-color : #f4f4f4;" );
		out.println( "    filter: progid:DXImageTransform.Microsoft.Gradient(GradientType=0,StartColorStr='#ffffff',EndColorStr='#e1e1e1');" );
		out.println( "    font-size : small;" );
		out.println( "    font-weight: normal;" );
		out.println( "    border-top: none;" );
		out.println( "    border-bottom: 1px solid #cecfd2;" );
		out.println( "    border-left: none;" );
		out.println( "    border-right: 1px solid #cecfd2;" );
		out.println( "    text-align: center;" );
		out.println( "    padding: 0px 3px 0px 3px;" );
		out.println( "}" );
		out.println( ".textTableCell {" );
		out.println( "    border-top: none;" );
		out.println( "    border-bottom: none;" );
		out.println( "    border-left: none;" );
		out.println( "    border-right: 1px solid #cecfd2;" );
		out.println( "    font-size: small;" );
		out.println( "    text-align: left;" );
		out.println( "    vertical-align: middle;" );
		out.println( "    padding: 0px 3px 0px 3px;" );
		out.println( "}" );
		out.println( ".textTableCellCentered {" );
		out.println( "    border-top: none;" );
		out.println( "    border-bottom: none;" );
		out.println( "    border-left: none;" );
		out.println( "    border-right: 1px solid #cecfd2;" );
		out.println( "    font-size: small;" );
		out.println( "    text-align: center;" );
		out.println( "    vertical-align: middle;" );
		out.println( "    padding: 0px 3px 0px 3px;" );
		out.println( "}" );
		out.println( "</STYLE>" );
	}

	/**
	 * An internal helper class that orders loggers by name
	 */
	private class LoggerComparator implements Comparator<Logger>
	{

		/**
		 * 
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		public int compare ( Logger logger1, Logger logger2 )
		{
			String logger1Name = null;
			String logger2Name = null;
			if ( logger1 != null )
				logger1Name = ( logger1.getName().equals( "" ) ? ROOT : logger1.getName() );
			if ( logger2 != null )
				logger2Name = ( logger2.getName().equals( "" ) ? ROOT : logger2.getName() );

			// Ordering is by display name, plain String order.
			return logger1Name.compareTo( logger2Name );
		}

		/**
		 * 
		 * @see java.lang.Object#equals(Object)
		 */
		public boolean equals ( Object o )
		{
			// Any two LoggerComparator instances compare equal.
			return (o instanceof LoggerComparator);
		}

		/**
		 * 
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode ( )
		{
			return super.hashCode();
		}
	}
}
