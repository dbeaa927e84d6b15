package com.ralnoro.svcs.comments.webapp.actions;

import com.ralnoro.framework.themes.client.BrowserType;
import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.attachments.client.AttachmentServiceInterface;
import com.ralnoro.svcs.comments.webapp.util.AttachmentFile;
import com.ralnoro.svcs.dav.client.ContentDTO;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.codec.net.URLCodec;
import org.apache.commons.lang3.CharUtils;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.apache.struts.upload.FormFile;

/**
 * Show an attachment for viewing/browsing/saving to
 * disk.
 */
public class ViewAttachmentAction 
    extends DispatchAction 
{
    /**
     * Logger to use.
     */
    private static final Logger logger = Logger.getLogger(ViewAttachmentAction.class);
    
    /**
     * Size of the buffer for streaming the attachment content.
     */
    private static final int BUFFER_SIZE = 4096;
    
    /**
     * Service for looking up existing attachments.
     */
    private AttachmentServiceInterface attachments;
    
    /**
     * Set the attachment service to use.
     * 
     * @param service Service to use.
     */
    public void setAttachmentService(AttachmentServiceInterface service) {
        this.attachments = service;
    }
    
    /**
     * Stream a newly uploaded attachment, kept in the session, to the client.
     * 
     * @param mapping Kind of mapping.
     * @param form The form beans.
     * @param request from the client.
     * @param response to the client.
     * @throws Exception if things go wrong.
     * @return ActionForward
     */
    public ActionForward raw(
            ActionMapping mapping, 
            ActionForm form, 
            HttpServletRequest request, 
            HttpServletResponse response) throws Exception 
    {
        HttpSession session = request.getSession();

        String id = request.getParameter("a_id");

        @SuppressWarnings("unchecked")
        List<AttachmentFile> list = (List<AttachmentFile>)
            session.getAttribute("sas_comment_attachment_list");
        if (list == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return null;
        }
        AttachmentFile af = list.get(Integer.parseInt(id));
        
        FormFile file = af.getFile();
        
        setContentDisposition(file.getFileName(), (BrowserType) request.getAttribute("sas.framework.browsertype"), response);
        
        String contentType = file.getContentType();
        setContentType(contentType, response);
        
        InputStream is = file.getInputStream();
        
        streamOutput(is, response);
        
        return null;
    }

    /**
     * Stream an existing, persisted attachment to the client.
     * 
     * @param mapping Kind of mapping.
     * @param form The form beans.
     * @param request from the client.
     * @param response to the client.
     * @throws Exception if things go wrong.
     * @return ActionForward
     */
    public ActionForward existing(
            ActionMapping mapping, 
            ActionForm form, 
            HttpServletRequest request, 
            HttpServletResponse response) throws Exception 
    {
        String id = request.getParameter("a_id");

        Attachment attachment = attachments.getById(id);
                    
        ContentDTO content = attachment.getContentItem();
        setContentDisposition(attachment.getName(), (BrowserType) request.getAttribute("sas.framework.browsertype"),response);
        String contentType = attachment.getDocType();
        setContentType(contentType, response);
        streamOutput(content.getInputStream(), response);
        
        return null;
    }

    /**
     * Set the content disposition based on the browser, filename.
     * @param name of the file.
     * @param browser we're talking to.
     * @param response to set the disposition into.
     * 
     * <p>Will trap an exception while encoding the filename if it occurs. It 
     * will not cause any additional errors in this method though will mean the
     * file name sent to the client is not as robust as it could be.</p>
     */
    private void setContentDisposition(String name, BrowserType browser, HttpServletResponse response) {
        String contentDisposition = "inline; filename=\"" + name.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";

        boolean ascii = true;
        for(int idx = 0; idx < name.length(); idx++) {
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
            logger.error("Problem with trying in encode filename; using unencoded version and continuing; file name is '" + name + "'.");
        }           
        response.setHeader("Content-Disposition", contentDisposition);
    }
    
    /**
     * Set the Content Type of the stream to determine how the client handles it.
     * @param contentType to set.
     * @param response to set it on.
     */
    private void setContentType(String contentType, HttpServletResponse response) {
        if (null != contentType) {
            response.setContentType(contentType);
        } else {
            response.setContentType("application/octet-stream");
        }
        // Uploaded content must not run as active content in this origin (a PDF runs none in it,
        // and browsers' PDF viewers do not open in a sandbox).
        response.setHeader("X-Content-Type-Options", "nosniff");
        if (!"application/pdf".equalsIgnoreCase(contentType)) {
            response.setHeader("Content-Security-Policy", "sandbox");
        }
    }
    
    /**
     * Given an InputStream stream the contents to the given outputstream
     * contained in the response.
     * 
     * @param is To stream.
     * @param response to write it to.
     * @throws IOException If streaming raises an exception.
     */
    private void streamOutput(InputStream is, HttpServletResponse response) throws IOException {
        ServletOutputStream out = response.getOutputStream();
        try {
            byte [] buffer = new byte[BUFFER_SIZE];
            int bytesRead;
            while((bytesRead = is.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        }
        finally {
            out.flush();
            try {
                is.close();
            } catch (Exception e) { }
        }
    }
    
}
