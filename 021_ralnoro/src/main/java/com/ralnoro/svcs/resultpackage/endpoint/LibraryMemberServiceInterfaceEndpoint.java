/*
 * Exposes a library member service as SOAP operations. Each handler takes the id of a stateful
 * service instance and looks up a URI stored in the session under that id. When one is found, it
 * pins the cluster selection policy to that URI, calls the same-named method on the injected
 * delegate and wraps the result in a JAXB element for the response. The id is handed to
 * StatefulServiceIdHolder before the delegate call and cleared in a finally block after it. Every
 * handler repeats this sequence; they differ only in the delegate method called and the
 * ObjectFactory wrapper used.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.LibraryMemberServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapsList;
import com.ralnoro.svcs.resultpackage.client.types.ObjectFactory;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.soap.addressing.server.annotation.Action;

@Endpoint
public class LibraryMemberServiceInterfaceEndpoint {

	/**
	 * Delegate that does the actual work. It is only set through the setter, so every handler
	 * fails with NullPointerException if it is called before injection.
	 */
	private LibraryMemberServiceInterface libraryMemberServiceInterface;



	/**
	 * Setter injection point; the one delegate given here serves every handler and every request.
	 */
	public void setLibraryMemberServiceInterface (LibraryMemberServiceInterface libraryMemberServiceInterface) {
		this.libraryMemberServiceInterface = libraryMemberServiceInterface;
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/LibraryMemberServiceInterface/getMemberType")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetMemberTypeLibraryMemberServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetMemberTypeLibraryMemberServiceInterfaceResponse")
	public JAXBElement<String> getMemberType(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// The id comes from the request's stateful element and is registered before the delegate
		// runs. The same id is the key for the session lookup below.
		StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
		// The session value is cast to String, so any other type stored under this id fails with
		// ClassCastException. A missing entry yields null, and then this method sets no selection
		// target.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		java.lang.String ret;
		try {
			// Checked GeneralServiceExceptionHolder from the delegate propagates to the caller
			// unchanged; nothing is caught here except through the finally.
			ret = libraryMemberServiceInterface.getMemberType();
		} finally {
			// Cleared once the delegate returns or throws, so the id stays registered for the whole call.
			StatefulServiceIdHolder.clear();
		}
		// A null from the delegate is passed to the factory as is. createString supplies the
		// response element here, the same one used by getLibname, getMemberName and getEntryId.
		JAXBElement<String> retDoc = new ObjectFactory().createString(ret);
		return retDoc;
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/LibraryMemberServiceInterface/getLibname")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetLibnameLibraryMemberServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetLibnameLibraryMemberServiceInterfaceResponse")
	public JAXBElement<String> getLibname(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {
		// Same sequence as getMemberType: register the id, pin the selection target from the
		// session URI, call the delegate, clear the id.
		StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		java.lang.String ret;
		try {
			// Only the delegate method differs from getMemberType; the result is wrapped with the
			// same createString element.
			ret = libraryMemberServiceInterface.getLibname();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		JAXBElement<String> retDoc = new ObjectFactory().createString(ret);
		return retDoc;
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/LibraryMemberServiceInterface/getMemberName")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetMemberNameLibraryMemberServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetMemberNameLibraryMemberServiceInterfaceResponse")
	public JAXBElement<String> getMemberName(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		java.lang.String ret;
		try {
			// The member name is wrapped the same way as the member type and library name.
			ret = libraryMemberServiceInterface.getMemberName();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		JAXBElement<String> retDoc = new ObjectFactory().createString(ret);
		return retDoc;
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/LibraryMemberServiceInterface/storeDatasetEntry")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}StoreDatasetEntryLibraryMemberServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}StoreDatasetEntryLibraryMemberServiceInterfaceResponse")
	public JAXBElement<String> storeDatasetEntry(String packageEntryBaseServiceInterfaceId,JAXBElement<BigInteger> timeoutMillisElem)
			throws GeneralServiceExceptionHolder {

		// The timeout is unwrapped before the id is registered, so a missing timeout element fails
		// with NullPointerException before any holder or policy state is touched. A present
		// element with a null value passes null through to the delegate.
		BigInteger timeoutMillis = timeoutMillisElem.getValue();
		StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		java.lang.String ret;
		try {
			// The timeout reaches the delegate unchecked; no range or sign test is made here.
			ret = libraryMemberServiceInterface.storeDatasetEntry(timeoutMillis);
		} finally {
			StatefulServiceIdHolder.clear();
		}
		// Unlike the other string results, the key from the delegate is wrapped with
		// createDropBoxKey, so the response carries that element rather than the generic string
		// one.
		JAXBElement<String> retDoc = new ObjectFactory().createDropBoxKey(ret);
		return retDoc;
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/LibraryMemberServiceInterface/destroy")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}DestroyPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	public void destroy(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
		// There is no response element for this operation; the handler only registers the id and
		// pins the target before forwarding the call.
		StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		try {
			// There is no result to wrap. A GeneralServiceExceptionHolder from the delegate
			// propagates once the id has been cleared.
			libraryMemberServiceInterface.destroy();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		return;
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/LibraryMemberServiceInterface/getIndex")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetIndexPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetIndexPackageEntryBaseServiceInterfaceResponse")
	public JAXBElement<java.math.BigInteger> getIndex(String packageEntryBaseServiceInterfaceId)
	{
		// getIndex declares no checked exception, so the delegate's getIndex can fail here only
		// with unchecked exceptions.
		StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		java.math.BigInteger ret;
		try {
			ret = libraryMemberServiceInterface.getIndex();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		// The BigInteger goes into the element built by createIndex; an index of 7 becomes that
		// element's content unchanged.
		JAXBElement<BigInteger> retDoc = new ObjectFactory().createIndex(ret);
		return retDoc;
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/LibraryMemberServiceInterface/getDescription")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetDescriptionPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetDescriptionPackageEntryBaseServiceInterfaceResponse")
	public JAXBElement<String> getDescription(String packageEntryBaseServiceInterfaceId)
			throws GeneralServiceExceptionHolder {

		StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		java.lang.String ret;
		try {
			// The description is wrapped with createDescription rather than the generic string
			// element.
			ret = libraryMemberServiceInterface.getDescription();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		JAXBElement<String> retDoc = new ObjectFactory().createDescription(ret);
		return retDoc;
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/LibraryMemberServiceInterface/getNameValues")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetNameValuesPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	public NameValueMapsList getNameValues(String packageEntryBaseServiceInterfaceId)
			throws GeneralServiceExceptionHolder{
		StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		List<NameValueMapType> ret;
		try {
			// The delegate returns a list of name-value maps rather than a single value.
			ret = libraryMemberServiceInterface.getNameValues();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		// The list is set on a new NameValueMapsList rather than wrapped in a JAXBElement, so this
		// handler returns that list type itself and carries no response element annotation.
		NameValueMapsList nameValueMapsList = new ObjectFactory().createNameValueMapsList();
		nameValueMapsList.setNameValueMap(ret);
		NameValueMapsList result = nameValueMapsList;
		return result;
	}

	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/LibraryMemberServiceInterface/getEntryId")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEntryIdPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEntryIdPackageEntryBaseServiceInterfaceResponse")
	public JAXBElement<String> getEntryId(String packageEntryBaseServiceInterfaceId)
	{
		// Like getIndex, this handler declares no checked exception; it otherwise follows the same
		// register, pin, call, clear sequence.
		StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}

		java.lang.String ret;
		try {
			ret = libraryMemberServiceInterface.getEntryId();
		} finally {
			StatefulServiceIdHolder.clear();
		}
		// The entry id shares the generic string element with getMemberType, getLibname and
		// getMemberName.
		JAXBElement<String> retDoc = new ObjectFactory().createString(ret);
		return retDoc;
	}

}
