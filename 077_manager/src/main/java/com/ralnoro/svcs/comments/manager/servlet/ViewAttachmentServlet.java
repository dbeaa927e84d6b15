package com.ralnoro.svcs.comments.manager.servlet;

import com.ralnoro.framework.themes.client.BrowserType;
import com.ralnoro.framework.webapp.helpers.ClientHelper;
import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.attachments.client.AttachmentServiceInterface;
import com.ralnoro.svcs.dav.client.ContentDTO;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.net.URLCodec;
import org.apache.commons.lang.CharUtils;

public class ViewAttachmentServlet extends HttpServlet
{

	private static final long serialVersionUID = 1L;

	private final static int BUFFER_SIZE = 4096;

	private final static String SECURE_PROPERTY_NAME = "_SAS_REF_BY_UUID_ONLY";

	/**
	 * The name of the request parameter used to pass the id of the
	 * attachment to view.
	 */
	public final static String ATTACHMENT_ID = "a_id";

	private AttachmentServiceInterface attachmentService;

	public void setAttachmentService(AttachmentServiceInterface attachservice) {
		this.attachmentService = attachservice;
	}

	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{		
		doProcess(req, resp);				
	}

	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException
	{		
		doProcess(req, resp);			
	}

	/**
	 * Process the HTTP replies or requests using the incoming request
	 * 
	 * @param req
	 * @param resp
	 * @throws IOException
	 */
	private void doProcess(HttpServletRequest req, HttpServletResponse resp) throws IOException
	{
		String a_id = req.getParameter(ATTACHMENT_ID);

		if (null == a_id) {
			throw new NullPointerException("An attachment ID (a_id) is required to view an attachment");
		}

		Attachment attachment = null;

		try {
		    attachment = attachmentService.getById(a_id);
		} catch (RuntimeException e) {
		    // fallback to long ID if string one fails and value we're trying to look up is not required to be a UUID.
		    if (  attachment != null || Boolean.parseBoolean( System.getProperty( SECURE_PROPERTY_NAME ) ) ) {
		        throw new RuntimeException( "Unable to find attachment for id " + a_id );
		    }
		    attachment = attachmentService.getById( Long.parseLong( a_id ) );
		}

		BrowserType bt = ClientHelper.getBrowserType(req);

		setContentDisposition(attachment.getName(), bt, resp);

		String contentType = attachment.getDocType();

		// Doc type is not required so it may not be set.

		if (null != contentType) {
			resp.setContentType(contentType);
		} else {
			resp.setContentType("application/octet-stream");
		}

		// Uploaded content must not run as active content in this origin (a PDF runs none in it,
		// and browsers' PDF viewers do not open in a sandbox).
		resp.setHeader("X-Content-Type-Options", "nosniff");
		if (!"application/pdf".equalsIgnoreCase(contentType)) {
			resp.setHeader("Content-Security-Policy", "sandbox");
		}

		resp.getOutputStream();

		ContentDTO content = attachment.getContentItem();

		streamOutput(content.getInputStream(), resp);
	}
	
	/**
	 * Sets the Content-Disposition header, URL-encoding the file name if it is not plain ASCII.
	 * @param name
	 * @param browser
	 * @param response
	 */
	private void setContentDisposition(String name, BrowserType browser, HttpServletResponse response) {

		String contentDisposition = "inline; filename=\"" + name.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";

		boolean ascii = true;
		for (int idx = 0; idx < name.length(); idx++) {
			if (!CharUtils.isAscii(name.charAt(idx))) {
				ascii = false;
				break;
			}
		}

		try {
			if (!ascii) {
				URLCodec codec = new URLCodec("utf-8");
				String encodedFileName = codec.encode(name).replace("+", "%20");
				if ("IE".equals(browser.getFamily())) {
					contentDisposition = "inline; filename=\"" + encodedFileName + "\"";
				} else {
					contentDisposition = "inline; filename*=UTF-8''" + encodedFileName;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		response.setHeader("Content-Disposition", contentDisposition);
	}

	/**
	 * Function used to stream a readable input stream back to the servlet output stream
	 * @param is
	 * @param response
	 * @throws IOException 
	 */
	private void streamOutput(InputStream is, HttpServletResponse response) throws IOException {

		// standard stream copy code to avoid memory intensive stream operations
		ServletOutputStream out = response.getOutputStream();
		try {
			byte[] buf = new byte[BUFFER_SIZE];
			int bytes;
			while (-1 != (bytes = is.read(buf, 0, BUFFER_SIZE))) {
				out.write(buf, 0, bytes);
			}
		} finally {
			out.flush();
			try {
				is.close();
			} catch (IOException ioe) {
				// silent
			}
		}
	}
}
