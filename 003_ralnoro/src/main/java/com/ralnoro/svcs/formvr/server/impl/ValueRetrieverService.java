package com.ralnoro.svcs.formvr.server.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.valueretriever.ListValueRetriever;
import com.ralnoro.storage.valueretriever.SearchValueRetriever;
import com.ralnoro.storage.vr.dto.ColumnValueItem;
import com.ralnoro.storage.vr.dto.DataSource;
import com.ralnoro.storage.vr.dto.DynamicValueRetrieverConfiguration;
import com.ralnoro.storage.vr.dto.MetadataItem;
import com.ralnoro.storage.vr.dto.MetadataTreeNode;
import com.ralnoro.storage.vr.dto.QueryItem;
import com.ralnoro.storage.vr.dto.QueryProperty;
import com.ralnoro.storage.vr.dto.Search;
import com.ralnoro.storage.vr.dto.SearchOperatorEnum;
import com.ralnoro.storage.vr.dto.ValueDataTypeEnum;
import com.ralnoro.storage.vr.dto.ValueRetrieverConfiguration;
import com.ralnoro.storage.vr.dto.WSValueRetrieverConfiguration;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.authentication.helper.RemoteToLocalContextConverterInterface;
import com.ralnoro.svcs.form.dto.DateTypesDTO;
import com.ralnoro.svcs.form.dto.MissingValuesDTO;
import com.ralnoro.svcs.form.dto.SpecialValuesDTO;
import com.ralnoro.svcs.formvr.client.ValueRetrieverExceptionHolder;
import com.ralnoro.svcs.formvr.client.ValueRetrieverServiceInterface;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsListParameters;
import com.ralnoro.svcs.formvr.client.types.GetValuesAsTreeParameters;
import com.ralnoro.svcs.formvr.server.ws.BaseWebServiceValueRetriever;
import com.ralnoro.svcs.formvr.server.ws.WebServiceValueRetriever;
import com.ralnoro.util.xmlpersist.XmlUtil;

import flex.messaging.io.PropertyProxyRegistry;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Provides the implementation for retrieving values from a variety of backend
 * data sources.
 */
@Publishable(interfaces = ValueRetrieverServiceInterface.class)
public final class ValueRetrieverService implements
        ValueRetrieverServiceInterface {

    // data members
    private SessionServiceInterface localSessionService;
    /**
     * Used by getUserContext to turn the remote security context into a local one.
     */
    private RemoteToLocalContextConverterInterface converter;
    private static Logger logger = Logger.getLogger(ValueRetrieverService.class
            .getName());
    /*--------------------------------------------------------------*/
    // Attribute constants
    /*--------------------------------------------------------------*/
    /**
     * Attribute to indicate the classification of a column to be a Category.
     * Example of a Category is Asset Type: one of "Savings", "Checking", etc...
     * */
    public static String CLASSIFICATION_CATEGORY = "Category";

    /**
     * Attribute to indicate the classification of a column to be a Measure.
     * Example of a Measure is Asset Amount: $65,034.23
     * */
    public static String CLASSIFICATION_MEASURE = "Measure";

    /**
     * Attribute to indicate that an sort order in an
     * ascending(min-->max) order is desired.
     */
    public static String SORT_ASCENDING = "Ascending";
    /**
     * Attribute to indicate that an sort order in an descending(max-->min)
     * order is desired.
     */
    public static String SORT_DESCENDING = "Descending";
    /**
     * Attribute to indicate that an sort order is NOT desired.
     */
    public static String SORT_NONE = "None";

    /**
     * Keyword for distinct values
     */
    public static String DISTINCT = "distinct";

    /**
     * column name for display value (calculated using conn ctx)
     */
    public static String DISPLAY_VALUE = "DISPLAY_VALUE";

    public static String PAGING_ALLOWED = "pagingAllowed";

    public static String PAGE_SIZE = "pageSize";

    /**
     * Set by init() once the proxy registrations are done.
     */
    private boolean initialized;

    /*--------------------------------------------------------------*/
    // Constructor
    /*--------------------------------------------------------------*/
    /**
     * Constructor.
     * 
     */
    public ValueRetrieverService() {

        this.initialized = false;
    }

    /*--------------------------------------------------------------*
     * Standard service methods
     *--------------------------------------------------------------*/

    public void init() throws ValueRetrieverExceptionHolder {
        // The flag makes the registrations happen once per service instance; later calls do
        // nothing.
        if (!initialized) {

            // Registers these enum-like types with the Flex property proxy registry so they are
            // serialized through VREnumProxy under the given property name. Each registration must
            // happen before any value of that type goes back to a Flex client, which is why every
            // public entry point calls init() first.
            PropertyProxyRegistry.getRegistry().register(
                    ValueDataTypeEnum.class,
                    new VREnumProxy("dataType"));

            PropertyProxyRegistry.getRegistry().register(
                    SearchOperatorEnum.class,
                    new VREnumProxy("operator"));

            PropertyProxyRegistry.getRegistry().register(
                    SpecialValuesDTO.class,
                    new VREnumProxy("specialValue"));

            PropertyProxyRegistry.getRegistry().register(
                    MissingValuesDTO.class,
                    new VREnumProxy("missingValue"));

            PropertyProxyRegistry.getRegistry().register(
                    DateTypesDTO.class,
                    new VREnumProxy("dateType"));

            initialized = true;
        }

    }

    /**
     * Nothing to release; the service holds only injected references and the init flag.
     */
    public void close() {
    }

    /*--------------------------------------------------------------*/
    // Private functions
    /*--------------------------------------------------------------*/
    private List<ColumnValueItem> getMetadataValuesAsList(
            Locale locale,
            DynamicValueRetrieverConfiguration vrConfig)
            throws ValueProviderException {
        // The initial empty list is always replaced or the method throws; rethrowing wraps the
        // exception with this class name.
        List<ColumnValueItem> returnList = Collections.emptyList();
        MetadataValueRetriever mvr = MetadataValueRetriever
                .getInstance(getUserContext());
        try {
            returnList = mvr.getValues(locale, vrConfig);
        } catch (ValueProviderException e) {
            // Rewraps the provider exception so it carries this service's class name.
            throw VRUtil.getVPException(e, this.getClass().getName());
        }
        return returnList;
    }

    /*--------------------------------------------------------------*/
    // Public functions
    /*--------------------------------------------------------------*/

    public List<ColumnValueItem> getValuesAsList(
            GetValuesAsListParameters getValuesAsList)
            throws ValueRetrieverExceptionHolder {

        if (logger.isDebugEnabled()) {
            logger.debug("getValuesAsList() started.");
            logger.debug(VRUtil
                    .prettyPrintGetValuesAsListParameters(getValuesAsList));
        }

        if (!initialized) {
            init();
        }

        try {
            // Web service configurations are handled before getVRConfig, which rejects any
            // configuration that is not a DynamicValueRetrieverConfiguration. A null configuration
            // falls through to getVRConfig, which throws.
            if ((null != getValuesAsList.getValueRetrieverConfiguration())
                    && (getValuesAsList.getValueRetrieverConfiguration() instanceof WSValueRetrieverConfiguration)) {
                return getWSValuesAsList(
                        (WSValueRetrieverConfiguration) getValuesAsList
                                .getValueRetrieverConfiguration(),
                        getValuesAsList);
            }

            DynamicValueRetrieverConfiguration vrConfig = getVRConfig(getValuesAsList
                    .getValueRetrieverConfiguration());

            // Locale for this call is the locale passed in by the client, if
            // not using the current user's locale.
            Locale locale = getLocale(getValuesAsList.getLocale());

            int index = getValuesAsList.getIndex();
            int count = getValuesAsList.getCount();
            Search sc = vrConfig.getSearch();
            List<ColumnValueItem> returnList = Collections.emptyList();

            // if this is a DYNAMIC source config, get the dynamic values
            // else invoke the new parameter object route
            if (vrConfig.isDynamicSource()
                    && ((vrConfig.getQueryItems() == null) || vrConfig
                            .getQueryItems().isEmpty())) {
                // If there are no metadata items either, the immutable empty list is returned.
                if ((vrConfig.getMetadataItems() != null)
                        && (vrConfig.getMetadataItems().size() > 0)) {
                    returnList = getMetadataValuesAsList(locale, vrConfig);
                }
            } else {
                ListValueRetriever cvp = createQueryVP(vrConfig);
                if (cvp != null) {

                    // Call List API for the Query VR and not the Tree API
                    if ((null != sc)
                            && (cvp instanceof SearchValueRetriever)) {
                        returnList = ((SearchValueRetriever) cvp)
                                .getSearchValuesAsList(locale, sc, index,
                                        count);
                    } else {
                        returnList = cvp.getValuesAsList(locale, index, count);
                    }
                }
            }

            return returnList;
        } catch (ValueProviderException e) {
            // Every ValueProviderException is converted to the exception holder type declared on
            // the service interface.
            throw VRUtil.getExceptionHolder(
                    e,
                    this.getClass().getName());
        }
    }

    private DynamicValueRetrieverConfiguration getVRConfig(ValueRetrieverConfiguration vrConfig)
            throws ValueRetrieverExceptionHolder {

        if (null == vrConfig) {
            throw VRUtil.getExceptionHolder(
                    new IllegalStateException(
                            "The ValueRetrieverConfiguration cannot be null."),
                    ValueRetrieverService.class.getName());
        }

        // right now this service only handles DynamicValueRetrieverConfiguration
        if (!DynamicValueRetrieverConfiguration.class.isInstance(vrConfig)) {
            throw VRUtil
                    .getExceptionHolder(
                            new IllegalStateException(
                                    "The ValueRetrieverConfiguration must be an instance of DynamicValueRetrieverConfiguration."),
                            ValueRetrieverService.class.getName());
        }

        // return cast instance of DynamicValueRetrieverConfiguration
        return (DynamicValueRetrieverConfiguration) vrConfig;

    }

    private List<ColumnValueItem> getWSValuesAsList(
            WSValueRetrieverConfiguration vrConfig,
            GetValuesAsListParameters getValuesAsList)
            throws ValueProviderException {

        logger.debug("getWSValuesAsList starting");

        String userid = null;
        String password = null;

        try {
            // The last identity flagged primary supplies the credentials. With no primary
            // identity, userid and password stay null when passed to newInstance.
            List<UserIdentityInterface> idents = getUserContext().getIdentities();
            for (UserIdentityInterface uif : idents) {
                if (uif.isPrimary() == true) {
                    userid = uif.getPrincipal().toString();
                    password = uif.getCredential().toString();
                }
            }
        } catch (RemoteException e) {
            throw VRUtil.getVPException(e, this.getClass().getName());
        }

        // Credentials are taken from the caller's user context, not from the configuration.
        WebServiceValueRetriever retriever = BaseWebServiceValueRetriever
                .newInstance(vrConfig, userid, password);
        return retriever.getValuesAsList(getValuesAsList);
    }

    public List<MetadataTreeNode> getValuesAsTree(
            GetValuesAsTreeParameters getValuesAsTree)
            throws ValueRetrieverExceptionHolder {

        if (logger.isDebugEnabled()) {
            logger.debug("getValuesAsTree() started.");
            logger.debug(VRUtil
                    .prettyPrintGetValuesAsTreeParameters(getValuesAsTree));
        }

        if (!initialized) {
            init();
        }

        try {

            DynamicValueRetrieverConfiguration vrConfig = getVRConfig(getValuesAsTree
                    .getValueRetrieverConfiguration());

            // Locale for this call is the locale passed in by the client, if
            // not
            // using the current user's locale
            Locale locale = getLocale(getValuesAsTree.getLocale());

            int descendentLevel = getValuesAsTree.getDescendentLevel();
            List<MetadataTreeNode> nodeList = Collections.emptyList();

            // descendentLevel is ignored for MD calls. ListValueRetrievers use
            // it.

            // if this is a DYNAMIC source config, get the dynamic values
            if (vrConfig.isDynamicSource()) {
                if ((vrConfig.getMetadataItems() != null)
                        && (vrConfig.getMetadataItems().size() > 0)) {
                    nodeList = getMetadataValuesAsTree(locale, vrConfig);
                } else {
                    ListValueRetriever ovp = createQueryVP(vrConfig);
                    // Call Tree API for the Query VR and not the List API
                    if ((null != ovp)
                            && (ovp instanceof TreeValueRetriever)) {
                        nodeList = ((TreeValueRetriever) ovp)
                                .getValuesAsTree(locale, descendentLevel);
                    }
                }
            }

            return nodeList;
        } catch (ValueProviderException e) {
            throw VRUtil.getExceptionHolder(
                    e,
                    this.getClass().getName());
        }
    }

    private List<MetadataTreeNode> getMetadataValuesAsTree(
            Locale locale,
            DynamicValueRetrieverConfiguration vrConfig)
            throws ValueProviderException {
        List<MetadataTreeNode> returnList = Collections.emptyList();
        MetadataValueRetriever mvr = MetadataValueRetriever
                .getInstance(getUserContext());
        // Unlike the list variant, exceptions from the metadata retriever propagate unwrapped.
        returnList = mvr.getValuesAsTree(locale, vrConfig);
        return returnList;
    }

    private Locale getLocale(String inputLocale)
            throws ValueProviderException {
        Locale locale = null;

        // If locale is not sent, use current user's locale.
        // Need @throws ValueProviderException because getUserContext() throws.
        try {
            // A null locale string means the current user's locale is used; any other string is
            // parsed as an XML locale.
            if (inputLocale == null) {
                UserContextInterface userContext = getUserContext();
                if (userContext != null) {
                    locale = userContext.getLocale();
                }
            } else {
                locale = XmlUtil.xmlToLocale(inputLocale);
            }
        } catch (ServiceException e) {
            throw VRUtil.getVPException(e, this.getClass().getName());
        } catch (RemoteException e) {
            throw VRUtil.getVPException(e, this.getClass().getName());
        }
        // When neither source yields a locale, the JVM default is used, so callers never receive
        // null.
        return (locale == null) ? Locale.getDefault() : locale;
    }

    public void setLocalSessionService(
            SessionServiceInterface localSessionService) {
        this.localSessionService = localSessionService;
    }

    public void setConverter(
            RemoteToLocalContextConverterInterface converter) {
        this.converter = converter;
    }

    /**
     * If dataToken is null, then the requirement is for a new query to be
     * generated on the data source. A value retriever matching the data source
     * type is created and returned; otherwise null is returned.
     * 
     * @param vrConfig
     * @return the value retriever, or null
     * @throws ValueProviderException
     */
    private ListValueRetriever createQueryVP(
            DynamicValueRetrieverConfiguration vrConfig)
            throws ValueProviderException {

        ListValueRetriever valueRetriever = null;

        // validateVRConfig also assigns missing VR config ids, so it runs only for dynamic
        // sources.
        if (vrConfig.isDynamicSource() && validateVRConfig(vrConfig)) {

            List<QueryProperty> qp = vrConfig.getQueryProperties();
            List<QueryItem> qi = vrConfig.getQueryItems();

            // Only the first query item decides the data token check and the data source type; the
            // remaining items are passed to the retriever unchanged.
            QueryItem queryItem = qi.get(0);

            // A set data token means no new query is built, so null is returned.
            if (queryItem.getDataToken() == null) {
                DataSource ds = qi.get(0).getDataSource();
                long dtType = ds.getDataSourceType();

                // Types 1 and 4 map to their own retrievers, and 8 and 2 both map to
                // OLAPValueRetriever. Any other type leaves the retriever null.
                if (dtType == 1L) {
                    valueRetriever = new ColumnValueRetriever(getUserContext(), qi, qp);
                    logger.debug("returning ColumnValueRetriever");
                } else if (dtType == 4L) {
                    valueRetriever = new DataItemValueRetriever(getUserContext(), qi, qp);
                    logger.debug("returning DataItemValueRetriever");
                } else if(dtType == 8L){
                    valueRetriever = new OLAPValueRetriever(getUserContext(), qi, qp);
                    logger.debug("returning OLAPValueRetriever");                    
                } else if(dtType == 2L){
                    valueRetriever = new OLAPValueRetriever(getUserContext(), qi, qp);
                    logger.debug("returning OLAPValueRetriever for cube");                    
                }
            
            } else {
                logger.debug("dataToken set, createQueryVP is returning null for valueRetriever.");
            }
        } 

        if (null == valueRetriever) {
            logger.debug("createQueryVP is returning null for valueRetriever.");
        }
        return valueRetriever;
    }

    /**
     * Retrieves the user context of the current request's session, or null if
     * no security context is set.
     * 
     * @throws ValueProviderException
     */
    private synchronized UserContextInterface getUserContext()
            throws ValueProviderException {
        try {
            // The SecurityContext holder will set the security information for
            // the
            // current request.
            SecurityContext remoteSecurityContext = SecurityContextHolder
                    .getSecurityContext();

            // No security context for this request gives a null user context rather than an
            // exception.
            if (remoteSecurityContext == null) {
                return null;
            } else {
                // Since this session local component can be called by remote
                // clients, we need to convert the security context passed in,
                // which is a remote component, into a local component.
                SecurityContext localSecurityContext = converter
                        .convert(remoteSecurityContext);

                // Get the session context based on the key from the converted
                // security context.
                SessionContextInterface localSessionContext = localSessionService
                        .getSessionContext(localSecurityContext.getKey());

                // Remote failures during lookup are rethrown as ValueProviderException, tagged
                // with this class name.
                return localSessionContext.getUserContext();
            }
        } catch (RemoteException e) {
            throw VRUtil.getVPException(e, this.getClass().getName());
        }
    }

    /**
     * Checks the configuration without throwing; returns false if it has
     * neither query items nor metadata items. Query items without a VR config
     * id get their index as id.
     * @param vrConfig
     * @return true if the config is valid
     */
    private boolean validateVRConfig(DynamicValueRetrieverConfiguration vrConfig) {
        boolean isValid = true;  // valid until determined otherwise
        List<QueryItem> ql = vrConfig.getQueryItems();
        List<MetadataItem> ml = vrConfig.getMetadataItems();
        
        // A config is invalid only when it has neither query items nor metadata items.
        if ((ql == null) || (0 == ql.size())) { // No query items...
            if ((ml == null) || (0 == ml.size())) { // ... or metadata items

                isValid =  false;        	
            }
        } else {
            // Fills missing ids with the item's list position. For example, the third item gets
            // "2". This changes the caller's QueryItem objects in place.
            for (int i = 0; i < ql.size(); i++) {
                QueryItem qi = ql.get(i);
                if (qi.getVRConfigId() == null) {
                    ql.get(i).setVRConfigId(String.valueOf(i));
                }
            } 
        }
        
        logger.debug("validateVRConfig returns " + Boolean.toString(isValid));
        
        return isValid;
    }
       
    @Override
    public Object getValues(GetValuesAsListParameters getValuesAsList)
            throws ValueRetrieverExceptionHolder {
        
        List<Object> list = Collections.emptyList();

        if (logger.isDebugEnabled()) {
            logger.debug("getValues() started.");
            logger.debug(VRUtil
                    .prettyPrintGetValuesAsListParameters(getValuesAsList));
        }

        if (!initialized) {
            init();
        }
        
        // getValuesAsList runs init() again only if it is still needed, so calling it here has no
        // extra cost.
        List<ColumnValueItem> returnList = getValuesAsList(getValuesAsList);
        
        // Only the first item's row data is returned; any further items are dropped. With no
        // items, the immutable empty list is returned, so callers cannot add to it.
        if (null != returnList && !returnList.isEmpty()) {
            list = returnList.get(0).getRowData();
            logger.debug("getValues returns list of size " + list.size());
        } else {
            logger.debug("getValues() returns empty list");
        }
            
        return list;
    }
    
}
