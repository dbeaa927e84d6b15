/*
 * Calls a remote value retriever web service's getValuesAsList operation for the configuration
 * wrapped in a WSValueRetrieverConfiguration. The constructor sets up the proxy helper once,
 * adding the digest security policy and a token client when a user id is given. Each call builds
 * fresh parameters from the caller's locale, index and count plus the wrapped configuration, sends
 * them to the configured service URL and unwraps the column value items from the JAXB response. A
 * SOAP fault becomes a ValueProviderException carrying the fault's message.
 */
package com.ralnoro.svcs.formvr.server.ws;

import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.vr.dto.ColumnValueItem;
import com.ralnoro.storage.vr.dto.WSValueRetrieverConfiguration;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperException;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperNew;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsListParameters;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsListResponse;
import com.ralnoro.svcs.formvr.client.types.ObjectFactory;
import com.ralnoro.svcs.formvr.client.types.ValueRetrieverException;

import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * Asks the value retriever web service at the configuration's URL for the values of the
 * configuration it holds (its getValuesAsList operation), in the page and locale of the call; with
 * a user id, the call carries the user's name and password as the digest security policy asks.
 */
public class BaseWebServiceValueRetriever implements WebServiceValueRetriever {

    /**
     * The action and request element built from this namespace must match those of
     * ValueRetrieverServiceInterfaceEndpoint.
     */
    private static final String NS = "http://www.ralnoro.com/xml/schema/sas-svcs/valueRetriever-9.3";

    private final WSValueRetrieverConfiguration configuration;

    /**
     * One helper per instance; it keeps the security settings from the constructor for every later
     * call.
     */
    private final ProxyHelperNew helper = new ProxyHelperNew();

    protected BaseWebServiceValueRetriever(WSValueRetrieverConfiguration configuration, String userid, String password) {
        this.configuration = configuration;
        // With a null user id the helper gets no security policy or token client, so calls go out
        // without credentials.
        if (userid != null) {
            helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
            helper.setSecurityTokenServiceClient(new SecurityTokenServiceClient(userid, password));
        }
    }

    public static WebServiceValueRetriever newInstance(WSValueRetrieverConfiguration configuration, String userid, String password) {
        return new BaseWebServiceValueRetriever(configuration, userid, password);
    }

    public List<ColumnValueItem> getValuesAsList(GetValuesAsListParameters getValuesAsList) throws ValueProviderException {
        // A new parameters object is built so that the remote service receives the wrapped
        // configuration instead of the caller's, and the caller's object is left unchanged.
        GetValuesAsListParameters parameters = new GetValuesAsListParameters();
        parameters.setLocale(getValuesAsList.getLocale());
        parameters.setIndex(getValuesAsList.getIndex());
        parameters.setCount(getValuesAsList.getCount());
        parameters.setValueRetrieverConfiguration(configuration.getConfiguration());
        try {
            Object answer = helper.call(configuration.getServiceURL(), NS + "/wsdl/ValueRetrieverServiceInterface/getValuesAsList",
                    "{" + NS + "-generated}GetValuesAsListValueRetrieverServiceInterfaceRequest",
                    new Object[] { new ObjectFactory().createGetValuesAsList(parameters) }, new String[] { "jaxbMarshaller" },
                    null, "jaxbMarshaller", "jaxbMarshaller", "com.ralnoro.svcs.formvr.client.types:com.ralnoro.storage.vr.dto");
            // The answer must be a JAXBElement holding a GetValuesAsListResponse; any other shape
            // fails with a ClassCastException.
            return ((GetValuesAsListResponse) ((JAXBElement<?>) answer).getValue()).getColumnValueItem();
        } catch (ProxyHelperException e) {
            Object fault = e.getFault();
            // A ValueRetrieverException fault passes on its own message; any other fault passes on
            // its string form, which is "null" when there is no fault object.
            throw new ValueProviderException(fault instanceof ValueRetrieverException
                    ? ((ValueRetrieverException) fault).getMessage() : String.valueOf(fault), e);
        }
    }
}
