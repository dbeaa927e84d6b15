package com.ralnoro.svcs.webapp.actions;

import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.framework.webapp.actions.AbstractErrorAction;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.svcs.webapp.util.ErrorHandlingInterface;
import com.ralnoro.svcs.webapp.util.ErrorReport;
import com.ralnoro.svcs.webapp.util.WebAppErrorReportFactory;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * Handle application errors by generating an error report.
 */
public class ErrorAction extends AbstractErrorAction {

	private static final Logger logger = Logger
			.getLogger(ErrorAction.class);

	private ErrorHandlingInterface errorHandlingStrategy;

	public void setErrorHandlingStrategy(ErrorHandlingInterface strategy) {
		this.errorHandlingStrategy = strategy;
	}

	protected String getRedirectUrl(HttpServletRequest request) {
		UrlGeneratorInterface ugi = FrameworkHelper.getUrlGenerator(request);
		return ugi.generateUrl("Logon Manager 9.3", "", "");	
	}
	
	/**
	 * Generates an error report for the thrown Throwable and passes it to the
	 * configured error handling strategy.
	 * 
	 * @param request
	 *            the original http request that triggered the error
	 * @param t
	 *            the original exception thrown during invocation of the Struts
	 *            action
	 */
	protected void handleError(HttpServletRequest request, Throwable t) {
		WebAppErrorReportFactory factory = new WebAppErrorReportFactory();
		ErrorReport report = factory.newReport(request, t);
		if(logger.isInfoEnabled()) {
			logger.info("A SAS Application Error Report (ID#" + report.getId() + ") has been generated for the exception: " + t.getMessage(), t);
		}
		else {
			logger.error("A SAS Application Error Report (ID#" + report.getId() + ") has been generated for the exception: " + t.getMessage());
		}
		this.errorHandlingStrategy.report(report);
	}
	
}
