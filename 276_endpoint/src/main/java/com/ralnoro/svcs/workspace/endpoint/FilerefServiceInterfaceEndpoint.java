/*
 * Exposes the operations of an injected FilerefServiceInterface as web-service endpoint methods,
 * each selected by payload root element or WS-Addressing action. Every method follows the same
 * order: put the caller's id in StatefulServiceIdHolder, look up a server URI stored in the
 * session under that id and hand it to StickyRandomPolicy, call the delegate, then clear the id
 * holder in a finally block. Methods that create a new stateful object read its id from
 * StatefulServiceResultIdHolder and store the URI from StickyRandomPolicy.getRandomChoice in the
 * session under that id. That stored URI is what the lookup at the start of each method reads on a
 * later request carrying the new id.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.streaming.client.types.StreamOpenModeType;
import com.ralnoro.svcs.streaming.client.types.TextStreamOpenMode;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.AssignMember;
import com.ralnoro.svcs.workspace.client.types.FileInfo;
import com.ralnoro.svcs.workspace.client.types.FilerefServiceInfo;
import com.ralnoro.svcs.workspace.client.types.ListMembersOutputControlType;
import com.ralnoro.svcs.workspace.client.types.ListMembersResponse;
import com.ralnoro.svcs.workspace.client.types.ObjectFactory;

import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

@Endpoint
public class FilerefServiceInterfaceEndpoint {

    /**
     * Delegate for every operation. It is assigned only through the setter and must be set before
     * the first request, because every method calls it without a null check.
     */
    private FilerefServiceInterface filerefServiceInterface;

    /**
     * Setter used for injection. Nothing here guards against replacing the delegate while requests
     * are running.
     */
    public void setFilerefServiceInterface(final FilerefServiceInterface filerefServiceInterface) {
        this.filerefServiceInterface = filerefServiceInterface;
    }

    /**
     * Returns the delegate's string result wrapped by ObjectFactory.createServiceID. A
     * GeneralServiceExceptionHolder from the delegate passes straight out, after the finally block
     * has cleared the id holder.
     */
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyFilerefServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FilerefServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyFilerefServiceInterfaceResponse")
    @PayloadRoot(localPart = "DestroyFilerefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FilerefServiceInterface/destroy")
    public JAXBElement<String> destroy(final String filerefServiceInterfaceId) throws GeneralServiceExceptionHolder  {
         // Set WS-ReferenceParameter for scoped id
        StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
        final String ret;
        try {
        // Check session to see if there is a URL in use. If so, make it
        // the selection target for this thread
        final String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
        // A null lookup means no server was recorded for this id, so no selection target is set
        // and the policy behaves as it would without one.
        if(uriStr != null){
        	try{
        		URI uri = new URI(uriStr);
        		StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e){
				// A stored string that is not a valid URI becomes an unchecked exception and the
				// delegate is never called. The enclosing finally still clears the id set at
				// entry.
				throw new RuntimeException("Syntax error in URI: " + 
						uriStr, e);
        	}        	
        }
        // The delegate is called inside the try while the id is still held, so it runs against the
        // object named by filerefServiceInterfaceId.
        ret = filerefServiceInterface.destroy( );
        } finally {
            // Runs on success and on any exception, so the id set at entry never stays in the
            // holder after this method returns.
            StatefulServiceIdHolder.clear();
        }
        // Wrapping happens after the finally block, so the response is built only when the
        // delegate returned normally.
        final JAXBElement<String> retDoc = new ObjectFactory().createServiceID(ret);
        return retDoc;
    }

    /**
     * Same routing steps as destroy, but no checked exception is declared, so only unchecked
     * exceptions can leave this method.
     */
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetFilerefNameFilerefServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FilerefServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetFilerefNameFilerefServiceInterfaceResponse")
    @PayloadRoot(localPart = "GetFilerefNameFilerefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FilerefServiceInterface/getFilerefName")
    public JAXBElement<String> getFilerefName(final String filerefServiceInterfaceId) {
         // Set WS-ReferenceParameter for scoped id
        StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
        final String ret;
        try {
        // Check session to see if there is a URL in use. If so, make it
        // the selection target for this thread
        final String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
        if(uriStr != null){
        	try{
        		URI uri = new URI(uriStr);
        		StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e){
				throw new RuntimeException("Syntax error in URI: " + 
						uriStr, e);
        	}        	
        }
        // Takes no arguments and reads only the object selected by the held id.
        ret = filerefServiceInterface.getFilerefName( );
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // The name is wrapped in the GetFilerefName response element, unlike destroy, which uses
        // the ServiceID element.
        final JAXBElement<String> retDoc = new ObjectFactory().createGetFilerefNameResponse(ret);
        return retDoc;
    }

    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetInfoFilerefServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FilerefServiceInterfaceId")
    @PayloadRoot(localPart = "GetInfoFilerefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FilerefServiceInterface/getInfo")
    public JAXBElement<FilerefServiceInfo> getInfo(final String filerefServiceInterfaceId) throws GeneralServiceExceptionHolder  {
         // Set WS-ReferenceParameter for scoped id
        StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
        final FilerefServiceInfo ret;
        try {
        // Check session to see if there is a URL in use. If so, make it
        // the selection target for this thread
        final String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
        if(uriStr != null){
        	try{
        		URI uri = new URI(uriStr);
        		StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e){
				throw new RuntimeException("Syntax error in URI: " + 
						uriStr, e);
        	}        	
        }
        // The info object comes back from the delegate and is only wrapped, not copied or changed
        // here.
        ret = filerefServiceInterface.getInfo( );
        } finally {
            StatefulServiceIdHolder.clear();
        }
        final JAXBElement<FilerefServiceInfo> retElem = new ObjectFactory().createFilerefServiceInfo(ret);
        return retElem;
    }

    /**
     * Opens a binary stream and returns the new stream's id, recording which server holds it so
     * requests for that stream can be pinned there.
     */
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}OpenBinaryStreamFilerefServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FilerefServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}OpenBinaryStreamFilerefServiceInterfaceResponse")
    @PayloadRoot(localPart = "OpenBinaryStreamFilerefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FilerefServiceInterface/openBinaryStream")
    public JAXBElement<String> openBinaryStream(final String filerefServiceInterfaceId, final JAXBElement<StreamOpenModeType> binaryStreamOpenModeElem) throws GeneralServiceExceptionHolder  {
         // The wrapped mode is unwrapped before any holder or session state is touched. A null
         // element fails here and leaves no state to clean up.
         final StreamOpenModeType binaryStreamOpenMode = binaryStreamOpenModeElem.getValue( );
        // Set WS-ReferenceParameter for scoped id
        StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
        try {
        // Check session to see if there is a URL in use. If so, make it
        // the selection target for this thread
        final String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
        if(uriStr != null){
        	try{
        		URI uri = new URI(uriStr);
        		StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e){
				throw new RuntimeException("Syntax error in URI: " + 
						uriStr, e);
        	}        	
        }
        // The delegate's return value is not used. The new stream id is delivered through
        // StatefulServiceResultIdHolder instead.
        filerefServiceInterface.openBinaryStream( binaryStreamOpenMode );
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // Reads the result id outside the finally block, so it is reached only when the delegate
        // returned normally.
        final String retElem = StatefulServiceResultIdHolder.getId();
        // Clearing right after the read keeps this id from being seen by a later read of the
        // holder.
        StatefulServiceResultIdHolder.clear();  
        // Remember the chosen server for the returned id
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null){
        	// The session key is the new stream id, not the fileref id that arrived with the
        	// request. For example, a request with id A whose session entry is URI s1 yields
        	// stream id S and writes S to the URI reported by the policy.
        	SessionUtils.putObjectInSession(retElem, uri.toString());
        }
        
        // The response element is built by hand in the streaming-commons namespace as
        // StreamBaseInterfaceId, with a null scope, rather than through ObjectFactory.
        final JAXBElement<String> retDoc = new JAXBElement<String>(
        		new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3-generated",
        				"StreamBaseInterfaceId"), 
        				String.class, null, retElem);
        
        return retDoc;
    }

    /**
     * Same flow as openBinaryStream, with a stream encoding and a caller encoding passed to the
     * delegate. It may also throw IllegalArgumentExceptionHolder.
     */
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}OpenTranscodedBinaryStreamFilerefServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FilerefServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}OpenTranscodedBinaryStreamFilerefServiceInterfaceResponse")
    @PayloadRoot(localPart = "OpenTranscodedBinaryStreamFilerefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FilerefServiceInterface/openTranscodedBinaryStream")
    public JAXBElement<String> openTranscodedBinaryStream(final String filerefServiceInterfaceId, final JAXBElement<StreamOpenModeType> binaryStreamOpenModeElem, final JAXBElement<String> streamEncodingElem, final JAXBElement<String> callerEncodingElem) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder  {
         // All three wrapped arguments are unwrapped before the id is set. A null element throws
         // before any holder is touched.
         final StreamOpenModeType binaryStreamOpenMode = binaryStreamOpenModeElem.getValue( );
        final String streamEncoding = streamEncodingElem.getValue( );
        final String callerEncoding = callerEncodingElem.getValue( );
        // Set WS-ReferenceParameter for scoped id
        StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
        final String retElem;
        try {
        // Check session to see if there is a URL in use. If so, make it
        // the selection target for this thread
        final String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
        if(uriStr != null){
        	try{
        		URI uri = new URI(uriStr);
        		StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e){
				throw new RuntimeException("Syntax error in URI: " + 
						uriStr, e);
        	}        	
        }
        filerefServiceInterface.openTranscodedBinaryStream( binaryStreamOpenMode,streamEncoding,callerEncoding );
        } finally {
            StatefulServiceIdHolder.clear();
            // The result id is read inside finally, so the result holder is cleared whether or not
            // the delegate throws. The final local is definitely assigned here because finally
            // always runs.
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();  
        }
        // Remember the chosen server for the returned id
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null){
        	SessionUtils.putObjectInSession(retElem, uri.toString());
        }

          // The same hand-built StreamBaseInterfaceId element as the binary variants, so callers
          // get one id type for every stream kind.
          final JAXBElement<String> retDoc = new JAXBElement<String>(
        		new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3-generated",
        				"StreamBaseInterfaceId"), 
        				String.class, null, retElem);

        return retDoc;
    }

    /**
     * Unlike the binary variants, the open mode arrives as a bound TextStreamOpenMode object, not
     * a JAXBElement, so nothing is unwrapped.
     */
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}OpenTextStreamFilerefServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FilerefServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}OpenTextStreamFilerefServiceInterfaceResponse")
    @PayloadRoot(localPart = "OpenTextStreamFilerefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FilerefServiceInterface/openTextStream")
    public JAXBElement<String> openTextStream(final String filerefServiceInterfaceId, final TextStreamOpenMode textStreamOpenModeElem) throws GeneralServiceExceptionHolder  {
         // A plain alias: no copy or validation is made before the value goes to the delegate.
         final TextStreamOpenMode textStreamOpenMode = textStreamOpenModeElem;
        // Set WS-ReferenceParameter for scoped id
        StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
        final String retElem;
        try {
        // Check session to see if there is a URL in use. If so, make it
        // the selection target for this thread
        final String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
        if(uriStr != null){
        	try{
        		URI uri = new URI(uriStr);
        		StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e){
				throw new RuntimeException("Syntax error in URI: " + 
						uriStr, e);
        	}        	
        }
        // The delegate's result is not read. The text stream id is taken from the result holder in
        // the finally block below.
        filerefServiceInterface.openTextStream( textStreamOpenMode );
        } finally {
            StatefulServiceIdHolder.clear();
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();  
        }
        // Remember the chosen server for the returned id
        URI uri = StickyRandomPolicy.getRandomChoice();
        // As in the other stream methods, the session entry is keyed by the new stream id and
        // written only when the policy reports a URI.
        if(uri != null){
        	SessionUtils.putObjectInSession(retElem, uri.toString());
        }

                final JAXBElement<String> retDoc = new JAXBElement<String>(
        		new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3-generated",
        				"StreamBaseInterfaceId"), 
        				String.class, null, retElem);

        return retDoc;
    }

    /**
     * Returns the delegate's FileInfo unwrapped, with no response-element annotation and no
     * ObjectFactory call.
     */
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetFileInfoFilerefServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FilerefServiceInterfaceId")
    @PayloadRoot(localPart = "GetFileInfoFilerefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FilerefServiceInterface/getFileInfo")
    public FileInfo getFileInfo(final String filerefServiceInterfaceId) throws GeneralServiceExceptionHolder  {
         // Set WS-ReferenceParameter for scoped id
        StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
        final FileInfo ret;
        try {
        // Check session to see if there is a URL in use. If so, make it
        // the selection target for this thread
        final String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
        if(uriStr != null){
        	try{
        		URI uri = new URI(uriStr);
        		StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e){
				throw new RuntimeException("Syntax error in URI: " + 
						uriStr, e);
        	}        	
        }
        // Only reads information, so no new id is produced and the result holder is not consulted.
        ret = filerefServiceInterface.getFileInfo( );
        } finally {
            StatefulServiceIdHolder.clear();
        }
        return ret;
    }

    /**
     * Unwraps the output-control element and returns the delegate's ListMembersResponse as is.
     */
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ListMembersFilerefServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FilerefServiceInterfaceId")
    @PayloadRoot(localPart = "ListMembersFilerefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FilerefServiceInterface/listMembers")
    public ListMembersResponse listMembers(final String filerefServiceInterfaceId, final JAXBElement<ListMembersOutputControlType> listMembersElem) throws GeneralServiceExceptionHolder  {
         // A null element throws here, before StatefulServiceIdHolder is set.
         final ListMembersOutputControlType listMembers = listMembersElem.getValue( );
        // Set WS-ReferenceParameter for scoped id
        StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
        final ListMembersResponse ret;
        try {
        // Check session to see if there is a URL in use. If so, make it
        // the selection target for this thread
        final String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
        if(uriStr != null){
        	try{
        		URI uri = new URI(uriStr);
        		StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e){
				throw new RuntimeException("Syntax error in URI: " + 
						uriStr, e);
        	}        	
        }
        // The unwrapped control value is passed to the delegate unchanged.
        ret = filerefServiceInterface.listMembers( listMembers );
        } finally {
            StatefulServiceIdHolder.clear();
        }
        return ret;
    }

    /**
     * Creates a member fileref and returns its id in the FilerefServiceInterfaceId element, the
     * same element these methods take as their stateful id. A later call can therefore pass the
     * returned id straight back into any method here.
     */
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}AssignMemberFilerefServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FilerefServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}AssignMemberFilerefServiceInterfaceResponse")
    @PayloadRoot(localPart = "AssignMemberFilerefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FilerefServiceInterface/assignMember")
    public JAXBElement<String> assignMember(final String filerefServiceInterfaceId, final AssignMember assignMemberElem) throws GeneralServiceExceptionHolder  {
         // The member request arrives as a bound object and is passed on without change.
         final AssignMember assignMember = assignMemberElem;
        // Set WS-ReferenceParameter for scoped id
        StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
        final String retElem;
        try {
        // Check session to see if there is a URL in use. If so, make it
        // the selection target for this thread
        final String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
        if(uriStr != null){
        	try{
        		URI uri = new URI(uriStr);
        		StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e){
				throw new RuntimeException("Syntax error in URI: " + 
						uriStr, e);
        	}        	
        }
        filerefServiceInterface.assignMember( assignMember );
        } finally {
            StatefulServiceIdHolder.clear();
            // The new fileref id is read in finally, so the result holder is cleared even when
            // assignMember throws.
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();  
        }
        // Remember the chosen server for the returned id
        URI uri = StickyRandomPolicy.getRandomChoice();
        if(uri != null){
        	// This entry is what the session lookup at the start of each method reads. For
        	// example, if id A is stored with URI s1 and assignMember returns B, B is stored with
        	// the URI reported by the policy, and a later getInfo with B sets that URI as its
        	// target.
        	SessionUtils.putObjectInSession(retElem, uri.toString());
        }

        // Unlike the stream methods, the element is in the workspace namespace, matching the
        // @StatefulSchemaElement name used throughout this class.
        final JAXBElement<String> retDoc = new JAXBElement<String>(
        		new QName("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated",
        				"FilerefServiceInterfaceId"), 
        				String.class, null, retElem);
        
        return retDoc;
    }

    /**
     * Deletes through the delegate and returns nothing, so no response payload is produced. No
     * session entry is removed, neither the one read here nor any written by other methods.
     */
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DeleteFileFilerefServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FilerefServiceInterfaceId")
    @PayloadRoot(localPart = "DeleteFileFilerefServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated")
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FilerefServiceInterface/deleteFile")
    public void deleteFile(final String filerefServiceInterfaceId) throws GeneralServiceExceptionHolder  {
         // Set WS-ReferenceParameter for scoped id
        StatefulServiceIdHolder.setId(filerefServiceInterfaceId);
        try {
        // Check session to see if there is a URL in use. If so, make it
        // the selection target for this thread
        final String uriStr = (String) SessionUtils.getObjectFromSession(filerefServiceInterfaceId);
        if(uriStr != null){
        	try{
        		URI uri = new URI(uriStr);
        		StickyRandomPolicy.setSelectionTarget(uri);
        	} catch (URISyntaxException e){
				throw new RuntimeException("Syntax error in URI: " + 
						uriStr, e);
        	}        	
        }
        // Runs against the object named by the held id, after any recorded server URI has been set
        // as the target.
        filerefServiceInterface.deleteFile( );
        } finally {
            // Cleared on both normal return and exception, like every other method here.
            StatefulServiceIdHolder.clear();
        }
        }



}
