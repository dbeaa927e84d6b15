/*
 * Spring MVC controller for a table viewer. One GET renders the "tableviewer" page with
 * application info from the base class, and two GET endpoints return a table's rows or its
 * metadata as XML or JSON. The data and metadata endpoints both look the table up by path through
 * the object factory manager and answer with NotFoundException when no table matches, before
 * calling the data service. Row fetching uses one of two service overloads, depending on whether a
 * filter expression was supplied.
 */
package com.ralnoro.dm.services.datadirector.tableviewer;

import com.ralnoro.commons.antlr.ParseException;
import com.ralnoro.commons.expr.Expression;
import com.ralnoro.commons.expr.parser.ExprParser;
import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.dm.common.web.exception.NotFoundException;
import com.ralnoro.dm.services.datadirector.rest.UIRestControllerBase;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.DataServiceInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.federation.rest.model.ResultItemData;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class TableViewerRestController extends UIRestControllerBase {

	@Autowired
	private DataServiceInterface tableService;

	@Autowired
	private IObjectFactoryManager objectFactoryManager;
	
	/**
	 * Renders the table viewer page.
	 * 
	 * @param model model for rendering view
	 * @param session to get ServerContext object for rendering view
	 * @param request http request
	 * @param response http response
	 * @return the name of the jsp to render
	 */
	@RequestMapping(method = RequestMethod.GET)
	public String getMainTableViewer(Model model, HttpSession session, HttpServletRequest request, HttpServletResponse response) 
	{
		ServletContext servletContext = session.getServletContext();
		// The base class fills the model using the session's servlet context together with the
		// request and response; the returned string names the view to render.
		populateModelWithApplicationInfo(model, servletContext, request, response);
		return "tableviewer";
	}

	/**
	 * Renders data from a table
	 * 
	 * @param resourcePath path of the table
	 * @param filter optional filter expression
	 * @param limit maximum number of rows
	 * @return the table contents
	 */
	@RequestMapping(value = "/data", method = RequestMethod.GET, produces = { "application/xml", "application/json" })
	public @ResponseBody ResponseEntity<ResultItemData> getTableContents(
			@RequestParam(value = "path", required = true) String resourcePath,
			@RequestParam(value = "filter", required = false) String filter,
			@RequestParam(value = "limit", required = false, defaultValue = "100") int limit) throws InternalServerErrorException, NotFoundException
	{
		Table table = objectFactoryManager.getObjectByPath(resourcePath, Table.class);
		if (null == table)
			throw new NotFoundException();

		// A null or empty filter string means no filtering, so "filter=" behaves like an omitted
		// parameter; any other text must parse as an expression.
		if (null != filter && 0 < filter.length()) {
			try {
				ExprParser parser = ExprParser.from(filter);
				Expression filterExpr = parser.parse();
				// limit defaults to 100 when absent and is passed unchanged to the service along
				// with the parsed expression.
				return new ResponseEntity<ResultItemData>(tableService.getTableContents(table, limit, filterExpr), HttpStatus.OK);
			}
			catch (IOException ioe) {
				// Read failures and parse failures of the filter text are both wrapped as
				// InternalServerErrorException, keeping the original cause.
				throw new InternalServerErrorException(ioe);
			}
			catch (ParseException pe) {
				throw new InternalServerErrorException(pe);
			}
		}
		try {
			// This unfiltered call is reached only when no filter text was given.
			return new ResponseEntity<ResultItemData>(tableService.getTableContents(table, limit), HttpStatus.OK);
		} catch (Error e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Renders table metadata
	 * 
	 * @param resourcePath path of the table
	 * @return the table metadata
	 */
	@RequestMapping(value = "/tablemetadata", method = RequestMethod.GET, produces = { "application/xml", "application/json" })
	public @ResponseBody ResponseEntity<TableMeta> getTableMetadata(
			@RequestParam(value = "path", required = true) String resourcePath) throws InternalServerErrorException, NotFoundException
	{
		Table table = objectFactoryManager.getObjectByPath(resourcePath, Table.class);
		if (null == table)
			throw new NotFoundException();

		// Metadata needs no filter or limit; only the resolved table is passed to the service.
		return new ResponseEntity<TableMeta>(tableService.getTableMetadata(table), HttpStatus.OK);
	}

}
