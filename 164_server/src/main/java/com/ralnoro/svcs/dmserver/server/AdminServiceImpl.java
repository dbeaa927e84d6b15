/*
 * Implements the administrative client operations as SOAP calls: reading server and repository
 * version details, and setting or removing an account's permissions. Every method follows the same
 * sequence: it obtains a configured template from the inherited factory, builds a JAXB request
 * with ObjectFactory, and sends it to the URL's external form. Where the reply matters, it copies
 * the unmarshalled response into client-side implementation objects. WebServiceClientException
 * failures are logged at debug level and rethrown as DMServerServiceException carrying the
 * original message and cause.
 */
package com.ralnoro.svcs.dmserver.server;

import com.ralnoro.svcs.dmserver.client.Account;
import com.ralnoro.svcs.dmserver.client.AdminService;
import com.ralnoro.svcs.dmserver.client.Credentials;
import com.ralnoro.svcs.dmserver.client.DMServerServiceException;
import com.ralnoro.svcs.dmserver.client.ProxyInfo;
import com.ralnoro.svcs.dmserver.client.RepositoryInfo;
import com.ralnoro.svcs.dmserver.client.ServerInfo;
import com.ralnoro.svcs.dmserver.client.impl.RepositoryInfoImpl;
import com.ralnoro.svcs.dmserver.client.impl.ServerInfoImpl;
import com.ralnoro.svcs.dmserver.server.soap.GetServerVersionResponseType;
import com.ralnoro.svcs.dmserver.server.soap.ObjectFactory;
import com.ralnoro.svcs.dmserver.server.soap.SendDeleteAccountRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendSetPermissionsRequestType;
import com.ralnoro.svcs.dmserver.server.util.BasicAuthWebServiceTemplate;
import com.ralnoro.svcs.dmserver.server.util.ConversionUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBElement;

import org.apache.log4j.Logger;
import org.springframework.ws.client.WebServiceClientException;

public class AdminServiceImpl extends AbstractService implements AdminService {

	/**
	 * Returns a ServerInfoImpl filled field by field from the server-version response, replacing
	 * absent list values with empty lists so that the data packs, libraries and repositories
	 * handed to it are never null.
	 */
	@Override
	public ServerInfo getServerInfo(URL aUrl, ProxyInfo aProxyInfo,
			int aTimeoutInMillis, Credentials aCredentials)
			throws DMServerServiceException {

		BasicAuthWebServiceTemplate theWebServiceTemplate =
				this.getWebServiceTemplate(aUrl, aProxyInfo, aCredentials, aTimeoutInMillis);

		try {
			ObjectFactory theFactory = new ObjectFactory();
			// The version request carries only an empty string as its payload.
			JAXBElement<String> theInputElement = theFactory.createGetServerVersionRequest("");

			// marshalSendAndReceive returns Object, so the reply is cast to the expected JAXB
			// wrapper; an unexpected element type would surface as a ClassCastException, which the
			// catch below does not wrap.
			@SuppressWarnings("unchecked")
			JAXBElement<GetServerVersionResponseType> theOutputElement =
					(JAXBElement<GetServerVersionResponseType>)
						theWebServiceTemplate.marshalSendAndReceive(
								aUrl.toExternalForm(), theInputElement);

			GetServerVersionResponseType theResponse = theOutputElement.getValue();

			ServerInfoImpl theServerInfo = new ServerInfoImpl();
			theServerInfo.setAuthServerUrl(theResponse.getAuthSvrConn());
			// Server timestamps are converted to client dates through ConversionUtil, while the
			// GMT offset and the version numbers are copied as given.
			theServerInfo.setStartupTime(ConversionUtil.asClientDate(theResponse.getStartupDateTime()));
			theServerInfo.setCurrentTime(ConversionUtil.asClientDate(theResponse.getCurrentDateTime()));
			theServerInfo.setMinutesFromGmt(theResponse.getMinutesFromGmt());
			theServerInfo.setFullProductVersion(theResponse.getFullProductVersion());
			theServerInfo.setMajorProductVersion(theResponse.getMajorProductVersion());
			theServerInfo.setMinorProductVersion(theResponse.getMinorProductVersion());
			theServerInfo.setRevisionProductVersion(theResponse.getRevisionProductVersion());
			theServerInfo.setFullVersion(theResponse.getFullVersionStr());
			theServerInfo.setMajorVersion(theResponse.getMajorVersionInt());
			theServerInfo.setMinorVersion(theResponse.getMinorVersionInt());
			theServerInfo.setRevisionVersion(theResponse.getRevisionVersionInt());
			theServerInfo.setBuildNumber(theResponse.getBuildNumberInt());
			theServerInfo.setDataPacks((theResponse.getDatabaseVersion() != null) ? theResponse.getDatabaseVersion() : Collections.<String>emptyList());
			theServerInfo.setLibraries((theResponse.getLibraryVersion() != null) ? theResponse.getLibraryVersion() : Collections.<String>emptyList());
			// Each server-side repository entry is copied into a new RepositoryInfoImpl in order;
			// a null or empty list yields an empty immutable list instead.
			if(theResponse.getReposInfo() != null && !theResponse.getReposInfo().isEmpty()) {
				List<RepositoryInfo> theInfo = new ArrayList<>(theResponse.getReposInfo().size());
				// The server's RepositoryInfo is written fully qualified because the client
				// RepositoryInfo interface is imported under the same simple name.
				for(com.ralnoro.svcs.dmserver.server.soap.RepositoryInfo theElement
						: theResponse.getReposInfo()) {
					RepositoryInfoImpl theNewInfo = new RepositoryInfoImpl();
					theNewInfo.setName(theElement.getName());
					theNewInfo.setType(theElement.getType());
					theNewInfo.setUuid(theElement.getUuid());
					theNewInfo.setVersion(theElement.getVersion());
					theInfo.add(theNewInfo);
				}
				theServerInfo.setRepositoryInfo(theInfo);
			} else
				theServerInfo.setRepositoryInfo(Collections.<RepositoryInfo>emptyList());
			return theServerInfo;

		} catch (WebServiceClientException theThrowable) {
			Logger.getLogger(this.getClass()).
				debug("An error occurred retrieving the DMServer Info", theThrowable);
			throw new DMServerServiceException(theThrowable.getMessage(), theThrowable);
		}
	}

	/**
	 * Sends a delete-account request built from the converted account and discards the reply, so
	 * success is signalled only by returning without an exception.
	 */
	@Override
	public void removeAccountPermissions(Account anAccount, URL aUrl,
			ProxyInfo aProxyInfo, int aTimeoutInMillis, Credentials aCredentials)
			throws DMServerServiceException {

		BasicAuthWebServiceTemplate theWebServiceTemplate =
			this.getWebServiceTemplate(aUrl, aProxyInfo, aCredentials, aTimeoutInMillis);

		try {
			ObjectFactory theFactory = new ObjectFactory();
			SendDeleteAccountRequestType theSendDeleteRequest =
				theFactory.createSendDeleteAccountRequestType();
			theSendDeleteRequest.setAccount(
				ConversionUtil.asDisAccount(anAccount));

			JAXBElement<SendDeleteAccountRequestType> theInputElement =
				theFactory.createSendDeleteAccountRequest(theSendDeleteRequest);

			theWebServiceTemplate.marshalSendAndReceive(
					aUrl.toExternalForm(), theInputElement);

		} catch (WebServiceClientException theThrowable) {
			Logger.getLogger(this.getClass()).
				debug("An error occurred removeAccountPermissions", theThrowable);
			throw new DMServerServiceException(theThrowable.getMessage(), theThrowable);
		}
	}

	/**
	 * Mirrors removeAccountPermissions but sends a set-permissions request; the account is
	 * converted the same way and the reply is likewise ignored.
	 */
	@Override
	public void setAccountPermissions(Account anAccount, URL aUrl,
			ProxyInfo aProxyInfo, int aTimeoutInMillis, Credentials aCredentials)
			throws DMServerServiceException {
		
		
		BasicAuthWebServiceTemplate theWebServiceTemplate =
				this.getWebServiceTemplate(aUrl, aProxyInfo, aCredentials, aTimeoutInMillis);

		try {
			ObjectFactory theFactory = new ObjectFactory();
			SendSetPermissionsRequestType theSetPermissionRequest =
				theFactory.createSendSetPermissionsRequestType();
			theSetPermissionRequest.setAccount(
				ConversionUtil.asDisAccount(anAccount));

			JAXBElement<SendSetPermissionsRequestType> theInputElement =
				theFactory.createSendSetPermissionsRequest(theSetPermissionRequest);

			theWebServiceTemplate.marshalSendAndReceive(
					aUrl.toExternalForm(), theInputElement);

		} catch (WebServiceClientException theThrowable) {
			Logger.getLogger(this.getClass()).
				debug("An error occurred setAccountPermissions", theThrowable);
			throw new DMServerServiceException(theThrowable.getMessage(), theThrowable);
		}
	}

}
