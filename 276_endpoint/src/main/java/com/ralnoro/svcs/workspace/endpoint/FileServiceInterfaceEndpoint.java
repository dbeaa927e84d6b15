/*
 * Exposes each operation of a FileServiceInterface delegate as a Spring Web Services SOAP
 * endpoint, with each handler matched by its WS-Addressing action and its payload root element.
 * Every handler runs the same sequence: put the caller's stateful id in StatefulServiceIdHolder,
 * look that id up in the session, pass any stored URI string, once parsed, to StickyRandomPolicy
 * as the selection target, call the delegate, then clear the id holder in a finally block. The two
 * fileref handlers also read a new id from StatefulServiceResultIdHolder and store the policy's
 * random choice in the session under that id.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;
import com.ralnoro.svcs.workspace.client.types.DeassignFileref;
import com.ralnoro.svcs.workspace.client.types.DeleteFile;
import com.ralnoro.svcs.workspace.client.types.FileOutputControlType;
import com.ralnoro.svcs.workspace.client.types.FileServiceInfo;
import com.ralnoro.svcs.workspace.client.types.FilesInPathType;
import com.ralnoro.svcs.workspace.client.types.FullName;
import com.ralnoro.svcs.workspace.client.types.FullNameResponse;
import com.ralnoro.svcs.workspace.client.types.ListFilerefs;
import com.ralnoro.svcs.workspace.client.types.ListFilerefsResponse;
import com.ralnoro.svcs.workspace.client.types.ListFilesResponse;
import com.ralnoro.svcs.workspace.client.types.MakeDirectory;
import com.ralnoro.svcs.workspace.client.types.MakeDirectoryResponse;
import com.ralnoro.svcs.workspace.client.types.ObjectFactory;
import com.ralnoro.svcs.workspace.client.types.RenameFile;
import com.ralnoro.svcs.workspace.client.types.SplitName;
import com.ralnoro.svcs.workspace.client.types.SplitNameResponse;
import com.ralnoro.svcs.workspace.client.types.UseFileref;

import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * Its only field is the delegate, so all per-call context sits in StatefulServiceIdHolder,
 * StatefulServiceResultIdHolder and StickyRandomPolicy, which each handler sets before its
 * delegate call; the two id holders are also cleared by the handler itself.
 */
@Endpoint
public class FileServiceInterfaceEndpoint
{
	
    /**
     * Does the actual work for every operation. Each handler dereferences it inside its try block,
     * so it must be set before the first request; if it is unset, the NullPointerException still
     * passes through the finally that clears the id holder.
     */
    private FileServiceInterface fileServiceInterface;
    
    /**
     * Setter used to inject the delegate; the class has no constructor that takes it.
     */
    public void setFileServiceInterface(FileServiceInterface fileServiceInterface)
    {
    	this.fileServiceInterface = fileServiceInterface;
    }
    
    /**
     * Ends the stateful FileServiceInterface named by the id. The string the delegate returns is
     * wrapped through ObjectFactory.createServiceID, and ResponseSchemaElement declares the
     * element. The wrapping runs after the finally, so no id is held by then.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/destroy")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "DestroyFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyFileServiceInterfaceResponse")
    public JAXBElement<String> destroy(String fileServiceInterfaceId) throws GeneralServiceExceptionHolder {
// Set before the try so that every later failure (session lookup, cast, URI parse, delegate) still
// reaches the clear in the finally.
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
String ret;
try {
// Session lookup keyed by the stateful id. When it yields null, setSelectionTarget is not called
// and the delegate is invoked directly. A non-null value must be a String, or the cast below
// throws ClassCastException, which the finally also covers.
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        // A stored string that does not parse as a URI, for example one holding a space such as "a
        // b", is rethrown unchecked with the string in the message rather than as one of the
        // declared holder exceptions.
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        // Runs only after any selection target from the session has been handed to the policy, so
        // that target is already set when the delegate is called.
        ret = fileServiceInterface.destroy();
} finally {
    // Leaves the holder empty after this request whether the delegate returned or threw.
    StatefulServiceIdHolder.clear();
}

        JAXBElement<String> retDoc;
            // A new ObjectFactory is created per call; no factory is shared between requests.
            ObjectFactory factory = new ObjectFactory();
            retDoc = factory.createServiceID(ret);
        return retDoc;
    }
    
    /**
     * Returns the delegate's FileServiceInfo wrapped by ObjectFactory.createFileServiceInfo.
     * Unlike destroy, it carries no ResponseSchemaElement annotation. The session and
     * selection-target steps are the same as in destroy.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/getInfo")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "GetInfoFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetInfoFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    public JAXBElement<FileServiceInfo> getInfo(String fileServiceInterfaceId) throws GeneralServiceExceptionHolder {
// Same ordering as destroy: set the id outside the try, clear it in the finally.
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
FileServiceInfo ret;
try {
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        // The result is captured inside the try, but it is wrapped only after the id holder has
        // been cleared.
        ret = fileServiceInterface.getInfo();
} finally {
    StatefulServiceIdHolder.clear();
}

        JAXBElement<FileServiceInfo> retElem = new ObjectFactory().createFileServiceInfo(ret);
        return retElem;
    }
    
    /**
     * The request arrives as a JAXBElement and is unwrapped first, before setId. A null element
     * therefore throws NullPointerException before any holder state exists, and there is nothing
     * to clear.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/listFilesInPath")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "ListFilesInPathFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ListFilesInPathFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    public ListFilesResponse listFilesInPath(String fileServiceInterfaceId,JAXBElement<FilesInPathType> listFilesInPathElem) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder {
FilesInPathType listFilesInPath = listFilesInPathElem.getValue();
// From here on the method follows the shared sequence; only the delegate method and the request
// type differ.
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
ListFilesResponse ret;
try {
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        ret = fileServiceInterface.listFilesInPath(listFilesInPath);
} finally {
    StatefulServiceIdHolder.clear();
}

        // Plain pass-through: the delegate's ListFilesResponse is returned as the payload
        // unchanged, including when it is null.
        ListFilesResponse retElem;
        retElem = ret;
        return retElem;
    }
    
    /**
     * Takes the same FilesInPathType request as listFilesInPath. Only the action, the root element
     * and the delegate method differ.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/listFilesInParentPath")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "ListFilesInParentPathFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ListFilesInParentPathFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    public ListFilesResponse listFilesInParentPath(String fileServiceInterfaceId,JAXBElement<FilesInPathType> listFilesInParentPathElem) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder {
// Unwrapped before the id is set, so a failure here leaves StatefulServiceIdHolder untouched.
FilesInPathType listFilesInParentPath = listFilesInParentPathElem.getValue();
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
ListFilesResponse ret;
try {
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        ret = fileServiceInterface.listFilesInParentPath(listFilesInParentPath);
} finally {
    StatefulServiceIdHolder.clear();
}

        ListFilesResponse retElem;
        retElem = ret;
        return retElem;
    }
    
    /**
     * Takes a FileOutputControlType instead of a path type. Its result is returned unchanged, like
     * the other listing handlers.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/listFilesInRoot")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "ListFilesInRootFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ListFilesInRootFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    public ListFilesResponse listFilesInRoot(String fileServiceInterfaceId,JAXBElement<FileOutputControlType> listFilesInRootElem) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder {
// Same unwrap-before-setId order as the path-based listing handlers.
FileOutputControlType listFilesInRoot = listFilesInRootElem.getValue();
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
ListFilesResponse ret;
try {
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        ret = fileServiceInterface.listFilesInRoot(listFilesInRoot);
} finally {
    StatefulServiceIdHolder.clear();
}

        ListFilesResponse retElem;
        retElem = ret;
        return retElem;
    }
    
    /**
     * Shares the request type of listFilesInRoot; only the delegate method it calls differs.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/listFilesInUserRoot")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "ListFilesInUserRootFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ListFilesInUserRootFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    public ListFilesResponse listFilesInUserRoot(String fileServiceInterfaceId,JAXBElement<FileOutputControlType> listFilesInUserRootElem) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder {
FileOutputControlType listFilesInUserRoot = listFilesInUserRootElem.getValue();
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
ListFilesResponse ret;
try {
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        // A GeneralServiceExceptionHolder or IllegalArgumentExceptionHolder from the delegate
        // propagates after the finally has cleared the id.
        ret = fileServiceInterface.listFilesInUserRoot(listFilesInUserRoot);
} finally {
    StatefulServiceIdHolder.clear();
}

        ListFilesResponse retElem;
        retElem = ret;
        return retElem;
    }
    
    /**
     * Receives the unmarshalled DeleteFile directly rather than a JAXBElement and returns void, so
     * the handler builds no response element of its own.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/deleteFile")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "DeleteFileFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DeleteFileFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    public void deleteFile(String fileServiceInterfaceId,DeleteFile deleteFileElem) throws GeneralServiceExceptionHolder, GeneralServiceExceptionHolder {
// Local alias only; no unwrapping or null check, so a null request reaches the delegate as null.
DeleteFile deleteFile = deleteFileElem;
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
try {
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        // No result is captured; the only observable outcome is a normal return or an exception.
        fileServiceInterface.deleteFile(deleteFile);
} finally {
    StatefulServiceIdHolder.clear();
}
    }
    
    /**
     * Passes MakeDirectory straight to the delegate and returns its MakeDirectoryResponse
     * unchanged.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/makeDirectory")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "MakeDirectoryFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}MakeDirectoryFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    public MakeDirectoryResponse makeDirectory(String fileServiceInterfaceId,MakeDirectory makeDirectoryElem) throws GeneralServiceExceptionHolder {
MakeDirectory makeDirectory = makeDirectoryElem;
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
MakeDirectoryResponse ret;
try {
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        // Called with the selection target, if any, already set from the session value for this
        // id.
        ret = fileServiceInterface.makeDirectory(makeDirectory);
} finally {
    StatefulServiceIdHolder.clear();
}

        MakeDirectoryResponse retElem;
        retElem = ret;
        return retElem;
    }
    
    /**
     * Void operation like deleteFile: the request object goes straight to the delegate and nothing
     * is returned.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/renameFile")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "RenameFileFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}RenameFileFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    public void renameFile(String fileServiceInterfaceId,RenameFile renameFileElem) throws GeneralServiceExceptionHolder {
RenameFile renameFile = renameFileElem;
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
try {
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        // An exception from the delegate leaves the handler after the finally has run.
        fileServiceInterface.renameFile(renameFile);
} finally {
    StatefulServiceIdHolder.clear();
}
    }
    
    /**
     * Passes FullName to the delegate and returns its FullNameResponse as the payload unchanged.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/fullName")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "FullNameFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FullNameFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    public FullNameResponse fullName(String fileServiceInterfaceId,FullName fullNameElem) throws GeneralServiceExceptionHolder {
FullName fullName = fullNameElem;
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
FullNameResponse ret;
try {
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        ret = fileServiceInterface.fullName(fullName);
} finally {
    StatefulServiceIdHolder.clear();
}

        FullNameResponse retElem;
        retElem = ret;
        return retElem;
    }
    
    /**
     * Passes SplitName to the delegate and returns its SplitNameResponse as the payload unchanged.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/splitName")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "SplitNameFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SplitNameFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    public SplitNameResponse splitName(String fileServiceInterfaceId,SplitName splitNameElem) throws GeneralServiceExceptionHolder {
SplitName splitName = splitNameElem;
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
SplitNameResponse ret;
try {
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        // Same pre-call steps as every other handler; nothing here depends on the request
        // contents.
        ret = fileServiceInterface.splitName(splitName);
} finally {
    StatefulServiceIdHolder.clear();
}

        SplitNameResponse retElem;
        retElem = ret;
        return retElem;
    }
    
    /**
     * Passes ListFilerefs to the delegate and returns its result unchanged. Like the listing
     * handlers, it also declares IllegalArgumentExceptionHolder.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/listFilerefs")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "ListFilerefsFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}ListFilerefsFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    public ListFilerefsResponse listFilerefs(String fileServiceInterfaceId,ListFilerefs listFilerefsElem) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder {
ListFilerefs listFilerefs = listFilerefsElem;
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
ListFilerefsResponse ret;
try {
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        ret = fileServiceInterface.listFilerefs(listFilerefs);
} finally {
    StatefulServiceIdHolder.clear();
}

        ListFilerefsResponse retElem;
        retElem = ret;
        return retElem;
    }
    
    /**
     * Creates a stateful fileref and returns its id. The id does not come from the delegate call;
     * it is read from StatefulServiceResultIdHolder once that call has finished, then recorded in
     * the session together with the policy's random choice.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/assignFileref")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "AssignFilerefFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}AssignFilerefFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}AssignFilerefFileServiceInterfaceResponse")
    public JAXBElement<String> assignFileref(String fileServiceInterfaceId,AssignFileref assignFilerefElem) throws GeneralServiceExceptionHolder {
AssignFileref assignFileref = assignFilerefElem;
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
try {
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        // Called as a statement; the new id is expected in StatefulServiceResultIdHolder once it
        // returns.
        fileServiceInterface.assignFileref(assignFileref);
} finally {
    StatefulServiceIdHolder.clear();
}
        // Reached only when the delegate returned normally, since it follows the try/finally. The
        // holder is cleared straight after the read, so the id does not stay in it.
        String retElem = com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder.getId();
com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder.clear();
// The chosen URI is stored under the new id as a string, the same form the lookup at the top of
// each handler reads back with new URI. When getRandomChoice returns null, nothing is stored and
// the id is still returned.
URI uri = StickyRandomPolicy.getRandomChoice();
if (uri != null) {
    SessionUtils.putObjectInSession(retElem, uri.toString());
}

        // Built by hand instead of through ObjectFactory: the element is named
        // FilerefServiceInterfaceId, and the null scope argument of the JAXBElement constructor
        // marks it as a global element.
        JAXBElement<String> retDoc = new JAXBElement<String>(
			new QName("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", "FilerefServiceInterfaceId"),
				String.class,
				null,
				retElem
			);
        return retDoc;
    }
    
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/deassignFileref")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "DeassignFilerefFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DeassignFilerefFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    public void deassignFileref(String fileServiceInterfaceId,DeassignFileref deassignFilerefElem) throws GeneralServiceExceptionHolder {
DeassignFileref deassignFileref = deassignFilerefElem;
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
try {
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        fileServiceInterface.deassignFileref(deassignFileref);
} finally {
    StatefulServiceIdHolder.clear();
}
    }
    
    /**
     * Same contract as assignFileref: returns the id from StatefulServiceResultIdHolder and
     * records the policy's random choice under it in the session. The difference is where the
     * result id is read.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/FileServiceInterface/useFileref")
    @PayloadRoot(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", localPart = "UseFilerefFileServiceInterfaceRequest")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UseFilerefFileServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}FileServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UseFilerefFileServiceInterfaceResponse")
    public JAXBElement<String> useFileref(String fileServiceInterfaceId,UseFileref useFilerefElem) throws GeneralServiceExceptionHolder {
UseFileref useFileref = useFilerefElem;
StatefulServiceIdHolder.setId(fileServiceInterfaceId);
String retElem;
try {
Object uriObj = SessionUtils.getObjectFromSession(fileServiceInterfaceId);
if (uriObj != null) {
    String uriStr = (String) uriObj;
    try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
    } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
    }
}
    	
        // As in assignFileref, the id of the fileref comes through the result holder, not from
        // this call.
        fileServiceInterface.useFileref(useFileref);
} finally {
    StatefulServiceIdHolder.clear();
    // Read and cleared inside the finally, so the result holder is emptied even when the delegate
    // throws. On that path the exception propagates and retElem is never used.
    retElem = com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder.getId();
    com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder.clear();
}
// Same session recording as in assignFileref: skipped when getRandomChoice returns null, and the
// id is still returned.
URI uri = StickyRandomPolicy.getRandomChoice();
if (uri != null) {
    SessionUtils.putObjectInSession(retElem, uri.toString());
}

        // Same element name and global scope as the assignFileref response; the value is the id
        // read in the finally above.
        JAXBElement<String> retDoc = new JAXBElement<String>(
			new QName("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated", "FilerefServiceInterfaceId"),
				String.class,
				null,
				retElem
			);
        return retDoc;
    }
    

}
