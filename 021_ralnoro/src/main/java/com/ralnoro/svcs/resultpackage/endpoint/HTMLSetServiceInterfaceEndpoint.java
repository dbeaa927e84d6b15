/*
 * Exposes each operation of an injected HTMLSetServiceInterface delegate as a Spring-WS endpoint
 * method. Each method is selected by its action and schema element annotations. Every handler runs
 * the same sequence: record the incoming id in StatefulServiceIdHolder, look up a session entry
 * stored under that id and, when one exists, parse it as a URI and pass it to
 * StickyRandomPolicy.setSelectionTarget, call the delegate, then clear the id holder in a finally
 * block. Getter handlers wrap the delegate's result with ObjectFactory. The open handlers instead
 * return an id read from StatefulServiceResultIdHolder, and they store the URI from
 * StickyRandomPolicy.getRandomChoice in the session under that new id. A later call that carries
 * the returned id then finds that URI and passes it to setSelectionTarget. The delegate must be
 * set through the setter before the first request, because every handler dereferences it.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.HTMLSetServiceInterface;
import com.ralnoro.svcs.resultpackage.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.types.BodyItemsList;
import com.ralnoro.svcs.resultpackage.client.types.CompanionList;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapsList;
import com.ralnoro.svcs.resultpackage.client.types.ObjectFactory;
import com.ralnoro.svcs.resultpackage.client.types.OpenIndexedItem;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.soap.addressing.server.annotation.Action;

@Endpoint
public class HTMLSetServiceInterfaceEndpoint {
	/**
	 * The field has the same name as its type. A call written as
	 * HTMLSetServiceInterface.getFrameIncluded() therefore resolves to this field and not to a
	 * static member, because Java gives the variable precedence over the type when a simple name
	 * could mean either. The field stays null until the setter runs.
	 */
	private HTMLSetServiceInterface HTMLSetServiceInterface;

	/**
	 * Stores the delegate that every handler calls. Calling it again replaces the delegate for
	 * later requests.
	 */
	public void setHTMLSetServiceInterface(HTMLSetServiceInterface HTMLSetServiceInterface) {
		this.HTMLSetServiceInterface = HTMLSetServiceInterface;
	}
	
	/**
	 * Reports the delegate's frame-included flag as a boolean response element, after routing
	 * setup based on the id's session entry.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/getFrameIncluded")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetFrameIncludedHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetFrameIncludedHTMLSetServiceInterfaceResponse")
	public JAXBElement<Boolean> getFrameIncluded(String id) throws GeneralServiceExceptionHolder {
		// ret is assigned only inside the try block. If the delegate throws, the exception leaves
		// the method after the finally block runs, so the wrapping step below is reached only on
		// success.
		boolean ret;
		JAXBElement<Boolean> retDoc;
		// The id is recorded before the session lookup and the delegate call. The finally block
		// clears it whether the call returns or throws, so no id is left behind for the next use
		// of the holder.
		StatefulServiceIdHolder.setId(id);
		try {
		// The cast assumes the session holds a String under this id; any other type throws
		// ClassCastException. When the lookup gives null, no selection target is set and the
		// delegate is still called.
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				// A stored string that is not a valid URI is rethrown as an unchecked
				// RuntimeException, with the string in the message and the parse error as the
				// cause. The delegate is then never called, but the finally block still clears the
				// id holder.
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
			// The result is captured while the id is still held. The holder is cleared only after
			// this call completes.
			ret = HTMLSetServiceInterface.getFrameIncluded();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		// A fresh ObjectFactory is created on each call. createBoolean wraps the autoboxed result
		// in the response element.
		retDoc = new ObjectFactory().<Boolean>createBoolean(ret);	
		return retDoc;
	}

	
	/**
	 * Follows the same sequence as getFrameIncluded but returns the delegate's frame encoding
	 * string.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/getFrameEncoding")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetFrameEncodingHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetFrameEncodingHTMLSetServiceInterfaceResponse")
	public JAXBElement<String> getFrameEncoding(String id) throws GeneralServiceExceptionHolder {
		String ret;
		JAXBElement<String> retDoc;
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
			ret = HTMLSetServiceInterface.getFrameEncoding();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		// The encoding string is wrapped with createDescription. The contents and page encoding
		// handlers use the same factory method, as does getDescription.
		retDoc = new ObjectFactory().<String>createDescription(ret);	
		return retDoc;
	}

	
	/**
	 * Returns the delegate's frame URL string, using the same id, session and routing steps as the
	 * other getters.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/getFrameURL")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetFrameURLHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetFrameURLHTMLSetServiceInterfaceResponse")
	public JAXBElement<String> getFrameURL(String id) throws GeneralServiceExceptionHolder {
		String ret;
		JAXBElement<String> retDoc;
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
			ret = HTMLSetServiceInterface.getFrameURL();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		// createURL wraps the string result. The contents and page URL handlers share this factory
		// method.
		retDoc = new ObjectFactory().<String>createURL(ret);	
		return retDoc;
	}

	
	/**
	 * Boolean getter for whether contents are included, with the same structure as
	 * getFrameIncluded.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/getContentsIncluded")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetContentsIncludedHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetContentsIncludedHTMLSetServiceInterfaceResponse")
	public JAXBElement<Boolean> getContentsIncluded(String id) throws GeneralServiceExceptionHolder {
		boolean ret;
		JAXBElement<Boolean> retDoc;
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
			ret = HTMLSetServiceInterface.getContentsIncluded();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		// The result is wrapped in the same boolean element used by the frame and page included
		// handlers.
		retDoc = new ObjectFactory().<Boolean>createBoolean(ret);	
		return retDoc;
	}

	
	/**
	 * String getter for the contents encoding. An invalid session URI aborts it before the
	 * delegate is called.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/getContentsEncoding")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetContentsEncodingHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetContentsEncodingHTMLSetServiceInterfaceResponse")
	public JAXBElement<String> getContentsEncoding(String id) throws GeneralServiceExceptionHolder {
		String ret;
		JAXBElement<String> retDoc;
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
			ret = HTMLSetServiceInterface.getContentsEncoding();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		retDoc = new ObjectFactory().<String>createDescription(ret);	
		return retDoc;
	}

	
	/**
	 * String getter for the contents URL. If the session entry for id is missing, the delegate is
	 * called with no selection target set.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/getContentsURL")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetContentsURLHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetContentsURLHTMLSetServiceInterfaceResponse")
	public JAXBElement<String> getContentsURL(String id) throws GeneralServiceExceptionHolder {
		String ret;
		JAXBElement<String> retDoc;
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
			ret = HTMLSetServiceInterface.getContentsURL();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		retDoc = new ObjectFactory().<String>createURL(ret);	
		return retDoc;
	}

	
	/**
	 * Boolean getter for whether the page is included, built on the same sequence as the other
	 * getters.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/getPageIncluded")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetPageIncludedHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetPageIncludedHTMLSetServiceInterfaceResponse")
	public JAXBElement<Boolean> getPageIncluded(String id) throws GeneralServiceExceptionHolder {
		boolean ret;
		JAXBElement<Boolean> retDoc;
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
			ret = HTMLSetServiceInterface.getPageIncluded();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		retDoc = new ObjectFactory().<Boolean>createBoolean(ret);	
		return retDoc;
	}

	
	/**
	 * String getter for the page encoding, wrapped with createDescription like the other encoding
	 * getters.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/getPageEncoding")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetPageEncodingHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetPageEncodingHTMLSetServiceInterfaceResponse")
	public JAXBElement<String> getPageEncoding(String id) throws GeneralServiceExceptionHolder {
		String ret;
		JAXBElement<String> retDoc;
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
			ret = HTMLSetServiceInterface.getPageEncoding();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		retDoc = new ObjectFactory().<String>createDescription(ret);	
		return retDoc;
	}

	
	/**
	 * String getter for the page URL, wrapped with createURL like the frame and contents URL
	 * getters.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/getPageURL")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetPageURLHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetPageURLHTMLSetServiceInterfaceResponse")
	public JAXBElement<String> getPageURL(String id) throws GeneralServiceExceptionHolder {
		String ret;
		JAXBElement<String> retDoc;
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
			ret = HTMLSetServiceInterface.getPageURL();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		retDoc = new ObjectFactory().<String>createURL(ret);	
		return retDoc;
	}

	
	/**
	 * Opens a frame through the delegate and returns the id of the opened object. The routing
	 * target chosen during the call is saved in the session under that id, so calls made with the
	 * returned id can look it up.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/openFrame")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenFrameHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenFrameHTMLSetServiceInterfaceResponse")
	public JAXBElement<String>  openFrame(String id, JAXBElement<com.ralnoro.svcs.resultpackage.client.types.OpenInfoType> openInfoElem) throws IllegalArgumentExceptionHolder,GeneralServiceExceptionHolder {
		// The payload is unwrapped before any holder is set. A null element here throws
		// NullPointerException before the id holder is touched, so nothing needs clearing.
		com.ralnoro.svcs.resultpackage.client.types.OpenInfoType openInfo = openInfoElem.getValue();
		StatefulServiceIdHolder.setId(id);
		// Receives the id of the newly opened object. It is read in the finally block from the
		// result holder that the delegate call is expected to fill.
		String retElem;
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		// No value is taken from this call. The handler's result comes only from
		// StatefulServiceResultIdHolder.
		HTMLSetServiceInterface.openFrame(openInfo);
		} finally {
			StatefulServiceIdHolder.clear();
			// The result holder is read and cleared in the finally block, so it is left empty even
			// when the delegate throws. In that case the exception propagates and retElem is never
			// returned.
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		// Worked example: a request with id A whose session entry is the URI string u sets u as
		// the selection target. After the delegate runs, the holder yields id B and
		// getRandomChoice returns v. The session then gains B mapped to v.toString(), and the
		// response carries B. When getRandomChoice gives null, nothing is stored, and later calls
		// with B skip setSelectionTarget.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}
			// The reply is built directly as a raw JAXBElement with a fixed qualified name, String
			// as its declared type and no scope class, instead of going through ObjectFactory.
			// Each open handler in this class returns this same element shape.
			JAXBElement<String> retDoc = new JAXBElement(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3-generated", "StreamBaseInterfaceId"), String.class, null, retElem);
		return  retDoc;
	}

	
	/**
	 * Opens the contents with the given open info. It follows openFrame step for step, including
	 * storing the chosen URI under the returned id.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/openContents")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenContentsHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenContentsHTMLSetServiceInterfaceResponse")
	public JAXBElement<String>  openContents(String id, JAXBElement<com.ralnoro.svcs.resultpackage.client.types.OpenInfoType> openInfoElem) throws IllegalArgumentExceptionHolder,GeneralServiceExceptionHolder {
		com.ralnoro.svcs.resultpackage.client.types.OpenInfoType openInfo = openInfoElem.getValue();
		StatefulServiceIdHolder.setId(id);
		String retElem;
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		// As in openFrame, any value from the delegate is ignored, and the new id is taken from
		// the result holder in the finally block.
		HTMLSetServiceInterface.openContents(openInfo);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		// Links the returned id to the URI chosen during this call, so requests that later carry
		// that id reuse it.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}
			JAXBElement<String> retDoc = new JAXBElement(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3-generated", "StreamBaseInterfaceId"), String.class, null, retElem);
		return  retDoc;
	}

	
	/**
	 * Opens a page with the given open info and returns the new object's id. Session and holder
	 * handling match the other open handlers.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/openPage")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenPageHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenPageHTMLSetServiceInterfaceResponse")
	public JAXBElement<String>  openPage(String id, JAXBElement<com.ralnoro.svcs.resultpackage.client.types.OpenInfoType> openInfoElem) throws IllegalArgumentExceptionHolder,GeneralServiceExceptionHolder {
		com.ralnoro.svcs.resultpackage.client.types.OpenInfoType openInfo = openInfoElem.getValue();
		StatefulServiceIdHolder.setId(id);
		String retElem;
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		HTMLSetServiceInterface.openPage(openInfo);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		// The session write happens only after the finally block, so it is skipped whenever the
		// delegate throws.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}
			JAXBElement<String> retDoc = new JAXBElement(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3-generated", "StreamBaseInterfaceId"), String.class, null, retElem);
		return  retDoc;
	}

	
	/**
	 * Has no response annotation. The BodyItemsList from the delegate is returned as the payload
	 * object itself, without a JAXBElement wrapper.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/listBodyItems")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}ListBodyItemsHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	public BodyItemsList  listBodyItems(String id) throws GeneralServiceExceptionHolder {
		BodyItemsList ret;
		BodyItemsList retElem;
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
			ret = HTMLSetServiceInterface.listBodyItems();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		// retElem is the same reference as ret; no conversion or wrapping happens before it is
		// returned.
		retElem = ret;

		return  retElem;
	}

	
	/**
	 * Opens one body item chosen by an OpenIndexedItem payload. The payload arrives as the object
	 * itself, so there is no getValue step and no null dereference before the id holder is set.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/openBodyItem")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenBodyItemHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenBodyItemHTMLSetServiceInterfaceResponse")
	public JAXBElement<String>  openBodyItem(String id, OpenIndexedItem openIndexedItemElem) throws IllegalArgumentExceptionHolder,GeneralServiceExceptionHolder {
		OpenIndexedItem openIndexedItem = openIndexedItemElem;
		StatefulServiceIdHolder.setId(id);
		String retElem;
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		// The indexed item is passed through unchanged. What the index selects is decided by the
		// delegate.
		HTMLSetServiceInterface.openBodyItem(openIndexedItem);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		// As in the other open handlers, a non-null choice is stored under the new id, not under
		// the incoming id.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}
			JAXBElement<String> retDoc = new JAXBElement(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3-generated", "StreamBaseInterfaceId"), String.class, null, retElem);
		return  retDoc;
	}

	
	/**
	 * A void operation with no response element. It forwards the CompanionList to the delegate and
	 * produces no reply payload. Unlike the open handlers, it neither reads the result id holder
	 * nor writes a session entry.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/addCompanions")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}AddCompanionsHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	public void  addCompanions(String id, CompanionList companionListElem) throws GeneralServiceExceptionHolder {
		  CompanionList companionList = companionListElem;
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		// The companion list is passed to the delegate as received, and the handler does not
		// inspect its contents.
		HTMLSetServiceInterface.addCompanions(companionList);
		} finally {
			StatefulServiceIdHolder.clear();
		}

	}

	
	/**
	 * Opens one companion chosen by an OpenIndexedItem and returns the new object's id. It is
	 * structured exactly like openBodyItem.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/openCompanion")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenCompanionHTMLSetServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenCompanionHTMLSetServiceInterfaceResponse")
	public JAXBElement<String>  openCompanion(String id, OpenIndexedItem openIndexedItemElem) throws IllegalArgumentExceptionHolder,GeneralServiceExceptionHolder {
		OpenIndexedItem openIndexedItem = openIndexedItemElem;
		StatefulServiceIdHolder.setId(id);
		String retElem;
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		HTMLSetServiceInterface.openCompanion(openIndexedItem);
		} finally {
			StatefulServiceIdHolder.clear();
			retElem = StatefulServiceResultIdHolder.getId();
			StatefulServiceResultIdHolder.clear();
		}

		// When a URI was chosen, the returned companion id is mapped to it in the session for
		// later calls.
		URI uri = StickyRandomPolicy.getRandomChoice();
		if (uri != null) {
			SessionUtils.putObjectInSession(retElem, uri.toString());
		}
			JAXBElement<String> retDoc = new JAXBElement(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3-generated", "StreamBaseInterfaceId"), String.class, null, retElem);
		return  retDoc;
	}

	
	/**
	 * Forwards destroy to the delegate once the selection target is set. Its request element, like
	 * those of the handlers below, is named after PackageEntryBaseServiceInterface, while the
	 * action path stays under HTMLSetServiceInterface.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/destroy")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}DestroyPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	public void  destroy(String id) throws GeneralServiceExceptionHolder {
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		// Nothing is returned. Any exception from the delegate propagates after the id holder is
		// cleared.
		HTMLSetServiceInterface.destroy();
		} finally {
			StatefulServiceIdHolder.clear();
		}

	}

	
	/**
	 * Declares no checked exceptions, unlike most handlers here. Failures from the URI parse or
	 * the delegate can still surface as unchecked exceptions.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/getIndex")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetIndexPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetIndexPackageEntryBaseServiceInterfaceResponse")
	public JAXBElement<BigInteger> getIndex(String id)  {
		BigInteger ret;
		JAXBElement<BigInteger> retDoc;
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
			ret = HTMLSetServiceInterface.getIndex();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		// createIndex wraps the BigInteger index from the delegate in the response element.
		retDoc = new ObjectFactory().<BigInteger>createIndex(ret);	
		return retDoc;
	}

	
	/**
	 * Returns the delegate's description string, wrapped with the same createDescription method
	 * the encoding getters use.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/getDescription")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetDescriptionPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetDescriptionPackageEntryBaseServiceInterfaceResponse")
	public JAXBElement<String>  getDescription(String id) throws GeneralServiceExceptionHolder {
		String ret;
		JAXBElement<String> retDoc;
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
			ret = HTMLSetServiceInterface.getDescription();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		retDoc = new ObjectFactory().<String>createDescription(ret);	
		return retDoc;
	}

	
	/**
	 * Has no response annotation. The delegate returns a plain List of NameValueMapType, which is
	 * placed into a newly created NameValueMapsList that becomes the payload.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/getNameValues")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetNameValuesPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	public NameValueMapsList getNameValues(String id) throws GeneralServiceExceptionHolder {
			List<NameValueMapType> ret;
    	NameValueMapsList retArg;
		NameValueMapsList retArgElem;
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
			ret = HTMLSetServiceInterface.getNameValues();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		// The list container is created through ObjectFactory on every call, then given the
		// delegate's list through its setter.
		retArg = new ObjectFactory().createNameValueMapsList();
		retArg.setNameValueMap(ret);
		retArgElem = retArg;

		return retArgElem;
	}

	
	/**
	 * Returns the entry id as a string element. Like getIndex, it declares no checked exceptions.
	 */
	@Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/HTMLSetServiceInterface/getEntryId")
	@RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEntryIdPackageEntryBaseServiceInterfaceRequest")
	@StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
	@ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEntryIdPackageEntryBaseServiceInterfaceResponse")
	public JAXBElement<String>  getEntryId(String id)  {
		String ret;
		JAXBElement<String> retDoc;
		StatefulServiceIdHolder.setId(id);
		try {
		String uriStr = (String)SessionUtils.getObjectFromSession(id);

		if (uriStr != null) {
			try {
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			} catch (URISyntaxException e) {
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
			ret = HTMLSetServiceInterface.getEntryId();
		} finally {
			StatefulServiceIdHolder.clear();
		}

		// createString wraps the entry id. This is the only handler here that uses that factory
		// method.
		retDoc = new ObjectFactory().<String>createString(ret);	
		return retDoc;
	}

	
}
