/*
 * Accepts lineage XML posted to the legacy path as a multipart form, a raw gzip body or a raw XML
 * body, and forwards it to LegacyRelationshipServiceConverterImpl for conversion and upload. Each
 * handler first places a SecurityContext built from Base64-decoded credentials into
 * SecurityContextHolder, then calls hasUpdateLineageCapability, which reads that context back
 * through AuthorizationService. The body is unzipped when needed and read fully into a
 * StringBuilder. handleStringBuilder turns the service result or any exception into a status code
 * and a text body, and closeResponse writes it.
 */
package com.ralnoro.svcs.dm.lineage.legacyendpoint.rest;

import com.ralnoro.svcs.authentication.helper.SpringSecurityContextFactory;
import com.ralnoro.svcs.authorization.client.AuthorityType;
import com.ralnoro.svcs.authorization.client.AuthorizationService;
import com.ralnoro.svcs.authorization.client.TypedGrantedAuthority;
import com.ralnoro.svcs.dm.lineage.legacyendpoint.service.ConversionUploadResult;
import com.ralnoro.svcs.dm.lineage.legacyendpoint.service.LegacyRelationshipServiceConverterImpl;
import com.ralnoro.svcs.dm.lineage.legacyendpoint.service.ServerActionException;
import com.ralnoro.svcs.security.authentication.client.LogonFailureException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.client.HttpClientErrorException;

/**
 * This service will take either an InputStream or a multi-part form upload with
 * form fields iszipped and username/password
 *
 */
@Controller
@RequestMapping(value="/legacy/")
public class LegacyRelationshipController {
    private static final String INPUT_PARAM_USERNAME = "username";
    private static final String INPUT_PARAM_PASSWORD = "password";
    /**
     * Multipart form field name; its value must be exactly "1" to mark the data as gzipped, and
     * any other value, or no field at all, means plain.
     */
    private static final String INPUT_PARAM_ISZIPPED = "iszipped";
    /**
     * Shared by the gzip endpoint's consumes mapping; a multipart data item with this content type
     * is also treated as gzipped even when the iszipped field is absent.
     */
    private static final String CONTENT_TYPE_GZIP = "application/x-gzip";
	private static final String LINEAGE_DIRECTORY_NAME = "lineage";
    private static final String INPUT_PARAM_DATA = "data";
    /**
     * Privilege name that a user's authorities must contain before any upload is converted.
     */
    private static final String CAP_UPDATE_LINEAGE = "UpdateRelationships";
    
	private static final Logger _logger = Logger.getLogger(LegacyRelationshipController.class);
    
    /**
     * Set through the autowired setter below rather than by field injection; every handler path
     * reaches it through handleStringBuilder.
     */
    LegacyRelationshipServiceConverterImpl service;
    
    @Autowired
    private AuthorizationService _authSvc;
    
    @Autowired
    SpringSecurityContextFactory _securityFactory;
    
    @Autowired
    public void setLegacyRelationshipService(LegacyRelationshipServiceConverterImpl service) {
    	this.service = service;
    }
    
	/**
	 * Multipart variant: collects the credentials, the iszipped flag and the data item from the
	 * form parts, then authorizes, then converts; on success the body is a fixed message, not the
	 * converted output.
	 */
	@RequestMapping(value = "/", method = RequestMethod.POST, consumes = {"multipart/form-data"})
    public void handleMultipartUpload(HttpServletRequest request, HttpServletResponse response) {  
        boolean isZipped = false;
        FileItem uploadedData = null;
        String username = "";
        String password = "";
        

        // DiskFileItemFactory lets large parts go to disk, so the data item is still read later
        // through its own input stream.
        ServletFileUpload fileUpload = new ServletFileUpload(new DiskFileItemFactory());
        try {
	        List<FileItem> requestItems = fileUpload.parseRequest(request);
	        // Parts are matched by field name only, so if a name appears twice the later part
	        // wins, and parts with unknown names are ignored.
	        for(FileItem item : requestItems) {
		        String fieldName = item.getFieldName();
		        String contents = item.getString();
		        String contentType = item.getContentType();
		        _logger.debug(String.format("found field with name:%s and contentType: %s", fieldName, contentType));
		
		        if (INPUT_PARAM_ISZIPPED.equals(fieldName)) {
		            isZipped = "1".equals(contents);
		            _logger.debug(String.format("iszipped param: %s", isZipped));
		        } else if (INPUT_PARAM_USERNAME.equals(fieldName)) {
		        	// Credentials travel Base64-encoded; if a field is absent, the empty-string
		        	// default is what reaches the security context factory.
		        	username = new String(Base64.decodeBase64(contents));
		        } else if (INPUT_PARAM_PASSWORD.equals(fieldName)) {
		        	password = new String(Base64.decodeBase64(contents));
		        } else if (INPUT_PARAM_DATA.equals(fieldName)) {
		            uploadedData = item;
		        }
	        }
	        
	        // establish the security context from the supplied credentials
	        SecurityContext securityContext = _securityFactory.newSecurityContext(username, password);

	        // Authorization below reads the current user through AuthorizationService, so the
	        // context has to be installed before hasUpdateLineageCapability runs.
	        SecurityContextHolder.setContext(securityContext);
	        
	        // The credential check comes before the data check, so a request with bad credentials
	        // and no data field gets 401, not 400.
	        if(!hasUpdateLineageCapability()) {
	        	closeResponse(response, HttpStatus.UNAUTHORIZED.value(), "Invalid or insufficient credentials");
	        } else if (uploadedData == null) {
	        	closeResponse(response, HttpServletResponse.SC_BAD_REQUEST, "Missing data field");
	        } else {
	            StringBuilder xmlBuilder = generateStringFromUpload(uploadedData, isZipped);
	            handleStringBuilder(xmlBuilder, response, "Lineage update successful.");
	        }
        } catch (ServerActionException e) {
        	closeResponse(response, e.getStatusCode(), e.getMessage());
        } catch (FileUploadException e) {
        	closeResponse(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
        }
    }
	
	/**
	 * Raw gzip body variant; the content type already says the body is compressed, so the zipped
	 * flag is forced to true.
	 */
	@RequestMapping(value = "/", method = RequestMethod.POST, consumes = {CONTENT_TYPE_GZIP})
    public void handleGZipUpload(HttpServletRequest request, @RequestParam(value = INPUT_PARAM_USERNAME, defaultValue = "") String encodedUsername, @RequestParam(value = INPUT_PARAM_PASSWORD, defaultValue = "") String encodedPassword, HttpServletResponse response) {
		handleStreamUpload(request, response, encodedUsername, encodedPassword, true);
	}

	/**
	 * Raw XML body variant; here the flag is the request parameter "isZipped", and only the value
	 * 1 turns on decompression.
	 */
	@RequestMapping(value = "/", method = RequestMethod.POST, consumes = {"application/xml"})
    public void handleXMLUpload(HttpServletRequest request, @RequestParam(value = INPUT_PARAM_USERNAME, defaultValue = "") String encodedUsername, @RequestParam(value = INPUT_PARAM_PASSWORD, defaultValue = "") String encodedPassword, HttpServletResponse response, @RequestParam(value = "isZipped", defaultValue = "0") int zipped) {
		boolean isZipped = (zipped == 1);
		handleStreamUpload(request, response, encodedUsername, encodedPassword, isZipped);
	}
	
	/**
	 * Shared path for both raw-body endpoints; unlike the multipart path it answers with the
	 * converted output on success.
	 */
	protected void handleStreamUpload(HttpServletRequest request, HttpServletResponse response, String encodedUsername, String encodedPassword, boolean isZipped) {
		try {
			// When no username parameter is given, no new context is set and the check below runs
			// against whatever context SecurityContextHolder already holds for this thread.
			if(!encodedUsername.equals("")) {
		        String username = new String(Base64.decodeBase64(encodedUsername));
		        String password = new String(Base64.decodeBase64(encodedPassword));

		        SecurityContext securityContext = _securityFactory.newSecurityContext(username, password);

		        SecurityContextHolder.setContext(securityContext);
			}
			
	        if(!hasUpdateLineageCapability()) {
	        	closeResponse(response, HttpStatus.UNAUTHORIZED.value(), "Invalid or insufficient credentials");
	        } else {
				// The whole request body is the payload; it is read in full before conversion
				// starts.
				InputStream uploadedData = request.getInputStream();
		        StringBuilder xmlBuilder = generateStringFromUpload(uploadedData, isZipped);
				handleStringBuilder(xmlBuilder, response);
	        }
		} catch (IOException e) {
			closeResponse(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
        } catch (ServerActionException e) {
        	closeResponse(response, e.getStatusCode(), e.getMessage());
        }
	}
	
	private void handleStringBuilder(StringBuilder inputData, HttpServletResponse response) {
		handleStringBuilder(inputData, response, null);
	}

	/**
	 * Runs the conversion and maps the outcome to a response: 200 or 201 from the service both
	 * become 200, and the body is responseMsg when given or the converted bytes otherwise.
	 */
	protected void handleStringBuilder(StringBuilder inputData, HttpServletResponse response, String responseMsg) {
		try {
            ConversionUploadResult result = this.service.convertAndUploadToRelationshipService(inputData);
            
            HttpStatus resultStatus = result.status; 
            String converted = responseMsg != null ? responseMsg : new String(result.converted);
            // Example: a service result of 201 CREATED is sent as 200 with the body text; a result
            // of 409 is sent as 409 with its reason phrase instead.
            if ( resultStatus == HttpStatus.CREATED || resultStatus == HttpStatus.OK ) {
                closeResponse(response, HttpServletResponse.SC_OK, converted);
                return;
            } 
            closeResponse(response, resultStatus.value(), resultStatus.getReasonPhrase());
        } catch (HttpClientErrorException e) {
        	closeResponse(response, e.getStatusCode().value(), e.getStatusText());
        } catch (ServerActionException e) {
        	closeResponse(response, e.getStatusCode(), e.getMessage());
        } catch (LogonFailureException e) {
        	closeResponse(response, HttpServletResponse.SC_UNAUTHORIZED, "Unable to verify credentials");
        } catch (Exception e) {
        	closeResponse(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
        }
    }
	
	/**
	 * Single exit for all responses; callers return right after it, so each request writes one
	 * status and one body.
	 */
	protected void closeResponse(HttpServletResponse response, int code, String msg) {
		// Status is set before writing because flushBuffer commits the response, after which the
		// status can no longer change.
		response.setStatus(code);
		try {
			// A null message, such as from an exception without one, is written as an empty body.
			response.getWriter().write(msg != null ? msg : "");
			response.flushBuffer();
		} catch (IOException e) {
			_logger.debug("unable to write to response stream.", e);
		}
	}

	/**
	 * Check current user to see if (s)he can update relationship metadata.
	 * 
	 * @return true if user is allowed to update relationship metadata, false otherwise.
	 */
	public boolean hasUpdateLineageCapability() {
		// Stays false unless a user is found and holds the privilege, so a missing user denies
		// access.
		boolean retval = false;
		UserDetails user = _authSvc.getUserDetails();
		if (user != null) {
			// The match in the contains call below uses equals, so it depends on how
			// TypedGrantedAuthority compares the name and the PRIVILEGE type.
			TypedGrantedAuthority tga = new TypedGrantedAuthority(CAP_UPDATE_LINEAGE, AuthorityType.PRIVILEGE);
			
			if (_logger.isTraceEnabled()) {
				// list all the GrantedAuthorities in the UserDetails object
				_logger.trace("Granted capabilities for user '" + user.getUsername() + "':");
				for (GrantedAuthority auth : user.getAuthorities()) {
					_logger.trace("\t" + auth.getAuthority() + " (" + auth.getClass() + ")");
				}
			} 

			boolean hasCapability = user.getAuthorities().contains(tga);
			if (hasCapability) {
				_logger.info(new StringBuilder().append("Verified user '").append(user.getUsername()).append("' has ").append(CAP_UPDATE_LINEAGE).append(" capability").toString());
			} else {
				_logger.warn(new StringBuilder().append("User '").append(user.getUsername()).append("' does not have ").append(CAP_UPDATE_LINEAGE).append(" capability.").toString());
			}
			retval = hasCapability;
		} else {
			// No user details means the security context could not supply one, which the callers
			// report as 401.
			_logger.error("Failed to locate User Details via AuthorizationService!!!");
		}
		return retval;
	}

    /**
     * Reads in data from the provided <code>FileItem</code> and converts it to a <code>StringBuilder</code> object.
     * @param item A <code>FileItem</code>
     * @param isZipped A boolean. 
     * @return A <code>StringBuilder</code> containing the contents of the provided <code>FileItem</code>.
     * @throws ServerActionException An exception containing the parameters for the failure raised during the input processing.
     */
    private StringBuilder generateStringFromUpload(FileItem item, boolean isZipped) throws ServerActionException {
    	// Name, content type and size are read only for logging and the zip decision; the bytes
    	// themselves come from the item's stream.
    	String originalFileName = item.getName();
        String contentType = item.getContentType();
        long fileSize = item.getSize();
        _logger.info(String.format("Lineage file upload detected with orignal name: %s, %d bytes", originalFileName, fileSize));
        
		try {
			// Either signal is enough: a part sent with the gzip content type is unzipped even if
			// the iszipped field was absent or not "1".
			boolean bIsZipped = "application/x-gzip".equals(contentType) || isZipped;
			return generateStringFromUpload(item.getInputStream(), bIsZipped);
		} catch (IOException e) {
			_logger.debug("Error detected while attempting to getInputStream", e);
			throw new ServerActionException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
		}
    }

    /**
     * Reads in data from the provided <code>InputStream</code> and converts it to a <code>StringBuilder</code> object.
     * @param inStream An <code>InputStream</code>
     * @param isZipped A boolean. 
     * @return A <code>StringBuilder</code> containing the contents of the provided <code>InputStream</code>.
     * @throws ServerActionException An exception containing the parameters for the failure raised during the input processing.
     */
    private StringBuilder generateStringFromUpload(InputStream inStream, boolean isZipped) throws ServerActionException {
        InputStream contentStream = null;
        // GZIPInputStream reads the gzip header in its constructor, so a body that is not gzip
        // fails here and becomes a 500 ServerActionException.
        if (isZipped) {
            try {
                contentStream = new GZIPInputStream(inStream);
            } catch (IOException e) {
            	_logger.debug("Error detected while attempting to create GZIP stream.", e);
                throw new ServerActionException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
           }
        } else {
            contentStream = inStream;
        }
        
        return buildLineageFileStringFromStream(contentStream);
        
    }
    
    /**
     * Reads in data from the provided <code>InputStream</code> and converts it to a <code>StringBuilder</code> object.
     * @param inStream An <code>InputStream</code>
     * @return A <code>StringBuilder</code> containing the contents of the provided <code>InputStream</code>.  If debugging is enabled,
     * copies the file to the user's home directory.
     * @throws ServerActionException An exception containing the parameters for the failure raised during the input processing.
     */
    private StringBuilder buildLineageFileStringFromStream(InputStream inStream) throws ServerActionException {
        // Reads the stream to its end and decodes it as UTF-8; with debug logging on, it also
        // copies the raw bytes into a temp file and moves that file under the user's home
        // directory.
        File tempFile = null;
        FileOutputStream outStream = null;

        StringBuilder xmlBuilder = new StringBuilder();
        try {
            if (_logger.isDebugEnabled()) {
            	// The current milliseconds make the temp file prefix unique per upload, for
            	// example "lineage" followed by the epoch time.
            	String prefix = LINEAGE_DIRECTORY_NAME + String.valueOf(Calendar.getInstance().getTimeInMillis());
            	tempFile = File.createTempFile(prefix, null);
                _logger.debug(String.format("extracting to %s", tempFile.toString()));
                outStream = new FileOutputStream(tempFile, false);
            }
            
            //read in the file one chunk at a time
            byte[] inputBuffer = new byte[8192];
            int inBytesRead = 0;
            long totalBytes = 0;
            ByteArrayOutputStream contentBytes = new ByteArrayOutputStream();
			
            // Loops until read returns -1 at end of stream; for example a 20000-byte body might
            // arrive as reads of 8192, 8192 and 3616 bytes, giving totalBytes 20000.
            do {
                inBytesRead = inStream.read(inputBuffer, 0, inputBuffer.length);
                if(inBytesRead > 0) { // ensure we read some bytes to build the string
                    _logger.trace(String.format("%d bytes read into input buffer.", inBytesRead));
                    contentBytes.write(inputBuffer, 0, inBytesRead);
                    if (outStream != null) {
                    	outStream.write(inputBuffer, 0, inBytesRead);
                    }
                    totalBytes += inBytesRead;
                }
            } while (inBytesRead > 0);
            // Decoding once after all chunks are collected keeps a multi-byte UTF-8 character that
            // spans two chunks from being split.
            xmlBuilder.append(new String(contentBytes.toByteArray(), "UTF-8"));

            _logger.debug(String.format("%d bytes written to output stream", totalBytes));
            
            if (outStream != null) {
            	outStream.flush();
            	outStream.close();
            	
            	//move the file off temp
            	String tempFileDestination = System.getProperty("user.home");
            	if (!StringUtils.isEmpty(tempFileDestination) && tempFile != null) {
            		StringBuilder sb = new StringBuilder(tempFileDestination);
            		if (!tempFileDestination.endsWith(File.separator)) {
            			sb.append(File.separator);
            		}
            		sb.append(LINEAGE_DIRECTORY_NAME);
            		File transferDir = new File(sb.toString());
            		boolean transferDirExists = transferDir.exists();
            		if (!transferDirExists) {
            			transferDirExists = transferDir.mkdir();
            		}
            		sb.append(File.separator);
            		sb.append(tempFile.getName());
            		String fileTransferDest = sb.toString();
            		
            		if (transferDirExists) {
            			_logger.debug(String.format("moving output file to: %s", fileTransferDest));
            			// The move keeps the temp file's generated name, so each upload leaves its
            			// own file in that directory.
            			tempFile.renameTo(new File(fileTransferDest));
            		}
            	}
            }
            
            // Both references are cleared after a normal close, so the closeQuietly calls in
            // finally act only when an IOException skipped the closes.
            outStream = null;
            inStream.close();
            inStream = null;
        } catch (IOException e) {
            throw new ServerActionException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
        } finally {
            IOUtils.closeQuietly(outStream);
            IOUtils.closeQuietly(inStream);
        }
        
        // Returned only after the whole stream was read; a read failure throws
        // ServerActionException with status 500 instead of returning partial content.
        return xmlBuilder;
    }
    

}
