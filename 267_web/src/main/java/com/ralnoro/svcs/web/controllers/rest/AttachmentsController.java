/*
 * Serves REST endpoints for the attachments of a content object identified by object type id and
 * object id. Creating an attachment takes two calls. A POST registers metadata and returns
 * service-generated ids, then a PUT on the contents path supplies the bytes. A GET on that same
 * path streams the bytes back with content type and disposition headers. Handlers that read,
 * upload or delete one attachment first check through isAttachmentOf that its uuid is among those
 * the service finds for the path's object, answering 404 when it is not. Attachment ids in paths
 * are strings matched against uuids, while the POST writes back numeric ids.
 */
package com.ralnoro.svcs.web.controllers.rest;

import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.attachments.client.AttachmentServiceInterface;
import com.ralnoro.svcs.web.data.attachments.AttachmentData;
import com.ralnoro.svcs.web.data.attachments.Attachments;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.net.URLCodec;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.CharUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class AttachmentsController {

    private static final Logger logger = Logger.getLogger(AttachmentsController.class);

    /**
     * Injected through the setter below and used by every handler.
     */
    AttachmentServiceInterface attachmentService;

    @Autowired
    public void setAttachmentService(AttachmentServiceInterface attachments) {
        this.attachmentService = attachments;
    }

    /**
     * Returns the attachments found for the content object.
     */
    @RequestMapping(value = "/content/{objectTypeId}/{objectId}/attachments", method = RequestMethod.GET)
    public @ResponseBody
    Attachments getAttachments(@PathVariable long objectTypeId, @PathVariable String objectId) {

        List<Attachment> attachments = attachmentService.find(objectTypeId, objectId);
        List<AttachmentData> results = new ArrayList<AttachmentData>();

        // Each service attachment is converted to its transfer form. No matches give an empty
        // Attachments rather than an error.
        for (Attachment attachment : attachments) {
            results.add(new AttachmentData(attachment));
        }

        return new Attachments(results);
    }

    /**
     * Writes the contents of a single attachment to the response.
     */
    @RequestMapping(value = "/content/{objectTypeId}/{objectId}/attachments/{attachmentId}/contents", method = RequestMethod.GET)
    public void getAttachmentContents(@PathVariable long objectTypeId, @PathVariable String objectId,
            @PathVariable String attachmentId, HttpServletResponse response) throws IOException {

        // The ownership check runs before getById, so an attachment of another object is never
        // loaded or streamed through this path.
        if (!isAttachmentOf(objectTypeId, objectId, attachmentId)) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }

        Attachment a = attachmentService.getById(attachmentId);

        // Headers are set before any bytes are copied, because once the response output is
        // committed, headers can no longer change.
        setContentType(a.getDocType(), response);
        setContentDisposition(a.getName(), response);
        InputStream in = a.getContentItem().getInputStream();
        // The finally block closes only the content input stream. The response output stream is
        // left to the servlet container.
        try {
            IOUtils.copy(in, response.getOutputStream());
        } finally {
            IOUtils.closeQuietly(in);
        }
    }

    /**
     * Registers attachments with the attachment service. This is the first step
     * in a two-step process to creating an attachment. The next step is to
     * upload the contents for the attachments.
     */
    @RequestMapping(value = "/content/{objectTypeId}/{objectId}/attachments", method = RequestMethod.POST)
    public @ResponseBody
    ResponseEntity<Attachments> createAttachments(@PathVariable long objectTypeId, @PathVariable String objectId,
            @RequestBody Attachments attachments) {

        List<AttachmentData> attachmentDataList = attachments.getAttachmentList();
        for (AttachmentData attachmentData : attachmentDataList) {
            Attachment attachment = attachmentData.toAttachment();

            // A default URL is built only when none was given. For example, type 5, object "abc"
            // and name "a.pdf" give "Attachments/5/abc/a.pdf", with the name inserted unencoded.
            if (null == attachment.getUrl()) {
                attachment.setUrl("Attachments/" + objectTypeId + "/" + objectId + "/" + attachment.getName());
            }

            // The path values override any object type or object id in the body.
            attachment.setObjectType(objectTypeId);
            attachment.setObjectId(objectId);
            
            long id = attachmentService.create(attachment);

            // The generated id is written back into the request's own data object. The same
            // Attachments instance is then echoed with 201, carrying the ids for the follow-up
            // PUT.
            attachmentData.setId(id);
        }

        return new ResponseEntity(attachments, HttpStatus.CREATED);
    }

    /**
     * This is the second step in the two-step process for creating an
     * attachment. The contents of the attachment are uploaded for a previously
     * created attachment (i.e. one created using the @{link
     * createAttachments()} method).
     */
    @RequestMapping(value = "/content/{objectTypeId}/{objectId}/attachments/{attachmentId}/contents", method = RequestMethod.PUT)
    public ResponseEntity<?> updateAttachment(@PathVariable long objectTypeId, @PathVariable String objectId,
            @PathVariable String attachmentId, HttpServletRequest request) throws IOException {

        // The short-circuit skips the ownership scan for unknown ids. Either an unknown id or one
        // belonging to another object gives 404.
        if (!attachmentService.exists(attachmentId) || !isAttachmentOf(objectTypeId, objectId, attachmentId)) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }

        Attachment a = attachmentService.getById(attachmentId);
        // The raw request body stream becomes the attachment contents, with no buffering in this
        // method.
        a.setContents(request.getInputStream());
        attachmentService.uploadAttachment(a);

        return new ResponseEntity(HttpStatus.NO_CONTENT);
    }

    @RequestMapping(value = "/content/{objectTypeId}/{objectId}/attachments/{attachmentId}", method = RequestMethod.DELETE)
    public ResponseEntity<?> deleteAttachment(@PathVariable long objectTypeId, @PathVariable String objectId,
            @PathVariable String attachmentId) {
        if (!attachmentService.exists(attachmentId) || !isAttachmentOf(objectTypeId, objectId, attachmentId)) {
            return new ResponseEntity(HttpStatus.NOT_FOUND);
        }

        attachmentService.delete(attachmentId);
        return new ResponseEntity(HttpStatus.NO_CONTENT);

    }

    /**
     * Whether the attachment of the uuid is one of the content object's.
     */
    private boolean isAttachmentOf(long objectTypeId, String objectId, String attachmentId) {
        // Linear scan of the object's attachments. Calling equals on the path id keeps a null uuid
        // from throwing.
        for (Attachment attachment : attachmentService.find(objectTypeId, objectId)) {
            if (attachmentId.equals(attachment.getUuid())) {
                return true;
            }
        }
        return false;
    }

    private void setContentDisposition(String name, HttpServletResponse response) {
        // Starts with the plain quoted form, which is kept for all-ASCII names and as the fallback
        // if encoding fails.
        String contentDisposition = "inline; filename=\"" + name + "\"";

        // Non-ASCII file names are sent URL-encoded in the filename* form
        boolean ascii = true;
        // Scans character by character, and the first non-ASCII character switches to the encoded
        // form.
        for (int idx = 0; idx < name.length(); idx++) {
            if (!CharUtils.isAscii(name.charAt(idx))) {
                ascii = false;
                break;
            }
        }

        try {
            if (!ascii) {
                // Now encode the file name using UTF-8
                URLCodec codec = new URLCodec("utf-8");
                String encodedFileName = codec.encode(name);
                // URLCodec encodes spaces as "+", which the extended filename form does not read
                // as a space, so they become "%20". For example, "résumé 1.pdf" becomes
                // "r%C3%A9sum%C3%A9%201.pdf".
                encodedFileName = encodedFileName.replace("+", "%20");
                contentDisposition = "inline; filename*=UTF-8''" + encodedFileName;
            }
        } catch (Exception e) {
            logger.error("Problem with trying in encode filename; using unencoded version and continuing; file name is '"
                    + name + "'.");
        }

        response.setHeader("Content-Disposition", contentDisposition);
    }

    private void setContentType(String contentType, HttpServletResponse response) {
        // A missing document type falls back to the generic binary type, application/octet-stream.
        if (null != contentType) {
            response.setContentType(contentType);
        } else {
            response.setContentType("application/octet-stream");
        }
    }

}
