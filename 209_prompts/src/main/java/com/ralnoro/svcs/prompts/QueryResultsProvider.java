/*
 * Builds the possible-values answer for a prompts request entirely inside the constructor: for
 * each QueryParameters entry in the request it runs that entry's dynamic value provider and wraps
 * the returned list as a QueryResult keyed by prompt definition id. All queries share one
 * DataProvider built from the request's user context and one DynamicPromptValueContext built from
 * the request's prompt values and prompt group. That provider is closed once the loop ends or
 * fails. The filled list, in request order, is then passed with the request language to a
 * PossiblePromptValuesResponse.
 */
package com.ralnoro.svcs.prompts;

import com.ralnoro.iquery.metadata.InvalidIDException;
import com.ralnoro.iquery.metadata.business.DataItem;
import com.ralnoro.prompts.DataProviderInterface;
import com.ralnoro.prompts.DynamicListSearchInterface;
import com.ralnoro.prompts.DynamicPromptValueContext;
import com.ralnoro.prompts.DynamicValueProviderInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.util.iquery.PromptIQueryUtil;
import com.ralnoro.prompts.valueprovider.dynamic.DataProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.DataItemValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.InfoMapItemsValueProvider;
import com.ralnoro.prompts.valueprovider.dynamic.iq.OLAPDataItemValueProvider;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.storage.exception.ServerConnectionException;
import com.ralnoro.storage.valueprovider.ValueItemList;
import com.ralnoro.storage.valueprovider.ValueProviderException;
import com.ralnoro.storage.valueprovider.ValueType;
import com.ralnoro.util.log.CommonLoggerInterface;
import com.ralnoro.util.log.ComponentLogFactoryInterface;
import com.ralnoro.util.log.LoggerFactoryInterface;
import com.ralnoro.util.log.LoggerRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * <p>
 * This class executes queries directly with the specified PromptDefinitions available to construct a QueryResult objects, which include the query results for a specified PromptDefinition along with query metadata.
 * @see com.ralnoro.svcs.prompts.QueryResult
 * </p>
 */
public class QueryResultsProvider implements ComponentLogFactoryInterface {

    /**
     * Prefix for resource keys; for example RB_KEY + "missingUserContext" gives
     * "QueryResultsProvider.missingUserContext".
     */
    public static final String RB_KEY = "QueryResultsProvider.";

    private static final boolean DEBUG = false;
    private static final boolean PERF_CALC = false;

    private LoggerFactoryInterface loggerFactory;
    private CommonLoggerInterface logger;

    private PossiblePromptValuesRequest possiblePromptValuesRequest;
    /**
     * Holds one QueryResult per request entry, in request order, and duplicates are kept; the
     * getter returns this list itself rather than a copy.
     */
    private List queryResultsList;
    private PossiblePromptValuesResponse possiblePromptValuesResponse;

    /**
     * All querying happens here, so a failed query makes the constructor throw and no instance
     * results. The list must exist before populateQueryResultsList appends to it, and the response
     * is built only afterwards so it receives the filled list.
     */
    public QueryResultsProvider( PossiblePromptValuesRequest request ) throws IllegalStateException, ServerConnectionException {
        possiblePromptValuesRequest = request;
        queryResultsList = new ArrayList();
        populateQueryResultsList();
        possiblePromptValuesResponse = new PossiblePromptValuesResponse( possiblePromptValuesRequest.getLang(), queryResultsList );
    }

    public List getQueryResultsList() {
        return queryResultsList;
    }

    public PossiblePromptValuesResponse getPossiblePromptValuesResponse() {
        return possiblePromptValuesResponse;
    }

    private void addQueryResult( QueryResult queryResult ) {
        queryResultsList.add( queryResult );
    }

    /**
     * Throws PromptsServiceIllegalStateException when the request has no user context, when an
     * entry has no value provider, or when a query raises ValueProviderException. An empty
     * parameter list yields an empty result list.
     */
    private void populateQueryResultsList() throws IllegalStateException, ServerConnectionException {
        Locale locale = PromptsServiceUtil.getLocale( possiblePromptValuesRequest.getLang() );
        UserContextInterface userContext = possiblePromptValuesRequest.getUserContext();
        DataProviderInterface dataProvider = null;
        if( userContext != null ) {
            // create new DataProvider object with specified UserContextInterface obj for subsequent provider value queries
            DataProvider provider = new DataProvider( userContext );
            try {

            // create DynamicPromptValueContext obj to support 'cascading' prompts
            possiblePromptValuesRequest.getPromptValues();
            possiblePromptValuesRequest.getPromptGroup();

            // Built once and reused for every entry, so all queries in the request see the same
            // prompt values and prompt group.
            DynamicPromptValueContext context = new DynamicPromptValueContext( possiblePromptValuesRequest.getPromptValues(), possiblePromptValuesRequest.getPromptGroup(), null, provider );

            // fire a query for each of the specified PromptDefinitions requesting dynamic prompt values for each
            List queryParametersList = possiblePromptValuesRequest.getQueryParametersList();
            Iterator iter = queryParametersList.iterator();
            while( iter.hasNext() ) {
                QueryParameters queryParameters = (QueryParameters)iter.next();
                String definitionId = queryParameters.getPromptDefinitionId();

                // use the value provider object associated with the definition to be queried unless one was not associated
                DynamicValueProviderInterface valueProvider = queryParameters.getValueProvider();
                if( valueProvider == null ) { // this should never be the case (at this point of execution)
                    // The definition id is the message argument, so the error names the entry that
                    // lacked a provider.
                    Object[] messageParameters = {definitionId};
                    throw new PromptsServiceIllegalStateException( locale, RB_KEY + "nullValueProvider.fmt", messageParameters );
                }
                // Diagnostic only: logs the provider class and, for data item providers, the item
                // id and path URL; nothing here changes the queried values. An InvalidIDException
                // while reading the id is logged and leaves the id null.
                if( getLogger().isDebugEnabled() ) {
                    getLogger().debug( "populateQueryResultsList(), valueProvider: ", valueProvider.getClass().getName() );

                    if( valueProvider instanceof DataItemValueProvider ) {
                        DataItemValueProvider dataItemValueProvider = (DataItemValueProvider)valueProvider;
                        DataItem dataItem = dataItemValueProvider.getDataItem();
                        String dataItemId = null;
                        if( dataItem != null ) {
                            try {
                                dataItemId = dataItem.getID();
                            } catch( InvalidIDException e1 ) {
                                getLogger().debug( "populateQueryResultsList(), InvalidIDExecption occurred: ", e1.getMessage() );
                            }
                        }
                        getLogger().debug( "populateQueryResultsList(), dataItemId: ", dataItemId );

                        String infoMapUrl = null;
                        if( dataItem != null ) {
                            infoMapUrl = DataProvider.getPathUrl( dataItem );
                        }
                        getLogger().debug( "populateQueryResultsList(), infoMapUrl: ", infoMapUrl );

                    }
                    else if( valueProvider instanceof InfoMapItemsValueProvider ) {
                        InfoMapItemsValueProvider infoMapItemsValueProvider = (InfoMapItemsValueProvider)valueProvider;
                        getLogger().debug( "populateQueryResultsList(), infoMapItemsValueProvider: ", infoMapItemsValueProvider.getInfoMapUrl() );
                    }
                }

                // process the optional (vs. 'required') filterItemId
                processOptionalFilterItem( provider, queryParameters );

                Object values = null;
                try {
                    System.currentTimeMillis();

                    // Filter cascades for this entry are set up just above, before this query
                    // runs. Search-capable providers get the entry's search criteria, which may be
                    // null; all other providers return every value as ValueType.LIST.
                    if( valueProvider instanceof DynamicListSearchInterface ) {
                        // fire query to fetch (possible) prompt values whose lookUpData matches specified searchCriteria string
                        DynamicListSearchInterface listSearchValueProvider = (DynamicListSearchInterface)valueProvider;

                        // *** always *LEVEL* infoMapLevel and NOT descend the tree to fetch child values
                        if( valueProvider instanceof OLAPDataItemValueProvider && null == queryParameters.getSearchCriteria() ) {
                            ((OLAPDataItemValueProvider)valueProvider).setDescendentLevel( 0 );
                            // For an OLAP provider with no search criteria, the descendant level
                            // is 0 only for this call and is set back to -1 afterwards, so the
                            // provider is not left at level 0 after this query.
                            values = listSearchValueProvider.getValues( locale, context, queryParameters.getSearchCriteria() );
                            ((OLAPDataItemValueProvider)valueProvider).setDescendentLevel( -1 );
                        }
                        else {
                            values = listSearchValueProvider.getValues( locale, context, queryParameters.getSearchCriteria() );
                        }
                    }
                    else {
                        // fire query to fetch all (valid) prompt values for the define
                        values = valueProvider.getValues( locale, context, ValueType.LIST );
                    }
                } catch( ValueProviderException e ) {
                    // The provider's exception is kept as the cause, so it stays reachable through
                    // getCause on the service exception.
                    final PromptsServiceIllegalStateException ex = new PromptsServiceIllegalStateException( locale, RB_KEY + "getValuesException" );
                    ex.initCause( e );
                    throw ex;
                }

                // generate a ValueItemList obj based on the values returned from the query
                ValueItemList valueItemList = new ValueItemList( (List)values );
                // now construct a QueryResult based on the valueItemList generated from the results of the preceding query
                QueryResult result = new QueryResult( definitionId, valueItemList );
                // add current QueryResult to the Collection of query results
                addQueryResult( result );
            }
            } finally {
            // Runs whether the loop finished or threw, so the request's DataProvider is closed
            // after the last entry or the failing one.
            if( provider != null ) {
                provider.close();
                getLogger().debug( "populateQueryResultsList(), called ((DataProvider) dataProvider).close()" );
            }
            }
        }
        else {
            // Without a user context no DataProvider is built, so nothing is queried.
            throw new PromptsServiceIllegalStateException( locale, RB_KEY + "missingUserContext" );
        }
    }

    /**
     * Acts only when the entry names a filter item id; it then has PromptIQueryUtil set up filter
     * cascades on the entry's prompt definition through the shared data provider. A null id leaves
     * the definition untouched, and a ServerConnectionException propagates out of the constructor.
     */
    private void processOptionalFilterItem( final DataProviderInterface dataProvider, final QueryParameters queryParameters ) throws ServerConnectionException {
        PromptDefinitionInterface promptDefinition = queryParameters.getPromptDefinition();
        String filterItemId = queryParameters.getFilterItemId();
        // process the optional (vs. 'required') filterItemId, if specified
        if( filterItemId != null ) {
            getLogger().debug( "processOptionalFilterItem(), filterItemId: ", filterItemId );

            PromptIQueryUtil.setupFilterCascades( promptDefinition, dataProvider, filterItemId );
            getLogger().debug( "processOptionalFilterItem(), called PromptIQueryUtil.setupFilterCascades()" );
        }
    }

    // Implement ComponentLogFactoryInterface
    public LoggerFactoryInterface getLoggerFactory() {
        return loggerFactory;
    }

    /**
     * Affects logging only if set before getLogger first runs. With a user context present, the
     * constructor has already logged and cached the logger before this setter can be called,
     * unless getLoggerFactory is overridden.
     */
    public void setLoggerFactory( LoggerFactoryInterface loggerFactory ) {
        this.loggerFactory = loggerFactory;
    }

    /**
     * Creates the logger on first use from the class name and the current logger factory, then
     * returns the cached one on later calls.
     */
    protected CommonLoggerInterface getLogger() {
        if( null == logger )
            logger = LoggerRepository.getLogger( this.getClass().getName(), this.getLoggerFactory() );
        return logger;
    }

}
