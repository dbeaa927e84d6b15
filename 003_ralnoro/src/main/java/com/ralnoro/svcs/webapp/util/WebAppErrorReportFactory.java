package com.ralnoro.svcs.webapp.util;

import com.ralnoro.entities.GUID;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

/**
 * Makes the error report of a failed web application request.
 */
public class WebAppErrorReportFactory
{
	public ErrorReport newReport(HttpServletRequest request, Throwable t)
	{
		return new ErrorReport(GUID.newGUID(), new Date(), String.valueOf(request.getRequestURL()),
				request.getRemoteUser(), t);
	}
}
