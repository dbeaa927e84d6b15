/*
 * Runs a search across several providers and lists the providers it knows, working over a map of
 * injected provider beans. Each caller-supplied key is turned into a server ID through
 * SearchProviderRegistry, and that ID picks the matching injected provider. For each provider,
 * credentials are resolved under the wrapped UISearchProvider ID and encoded, and terms are cut to
 * that provider's length limit. Results from every provider go into one list, and a provider that
 * throws adds a SearchResultError entry instead of stopping the loop. Listing and counting both go
 * through a set sorted by case-insensitive name.
 */
package com.ralnoro.svcs.dm.businessdata.search.dao.impl;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.search.dao.ISearchServiceDAO;
import com.ralnoro.svcs.dm.businessdata.search.model.SearchResultError;
import com.ralnoro.svcs.dm.businessdata.search.model.UISearchProvider;
import com.ralnoro.svcs.dm.search.client.ISearchEncoderDecoder;
import com.ralnoro.svcs.dm.search.client.SearchProviderRegistry;
import com.ralnoro.svcs.dm.search.client.model.CredentialSet;
import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.ISearchResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class SearchServiceDAO implements ISearchServiceDAO
{
    /**
     * Spring injects every ISearchProvider bean here; only the map's values are read, by ID scan
     * and for listing.
     */
    @Autowired
    private Map<String, ISearchProvider> _searchProviders;

    /**
     * Applied to both the user name and the password just before each provider's search call.
     */
    @Autowired
    private ISearchEncoderDecoder _encoderDecoder;

    @Log
    private Logger                       _logger;

    @Override
    public List<ISearchResult> executeQuery(String[] searchTerms, String[] searchProviders, CredentialSet credentials)
    {
        List<ISearchResult> results = new ArrayList<ISearchResult>();

        // With no terms, one empty term is searched, so every listed provider is still queried.
        if (searchTerms == null)
        {
            searchTerms = new String[] { "" };
        }

        for (String provider : searchProviders)
        {
            String providerID = null;
            try
            {
                // valueOf throws IllegalArgumentException for a key the registry lacks; the key is
                // logged and skipped, and providerID stays null.
                providerID = SearchProviderRegistry.valueOf(provider).getID();
            }
            catch (IllegalArgumentException e)
            {
                _logger.warn("No registered search provider found for key {}", provider);
            }
            if (providerID != null)
            {
                // The registry gives a server ID, and the injected bean whose getID matches it is
                // used.
                ISearchProvider searchProvider = getSearchProviderByServerID(providerID);
                if (searchProvider != null)
                {
                    Pair<String, String> searchProviderCredentialsPair = null;

                    if (credentials != null)
                    {
                        // Credentials are looked up under the UISearchProvider ID, which is the
                        // registry entry's string form and not the server ID.
                        searchProviderCredentialsPair =
                            credentials.getResolvedCredentials(new UISearchProvider(searchProvider).getID());
                    }
                    else
                    {
                        // Without a credential set, an empty name and password are still encoded
                        // and passed, so providers always get two values.
                        searchProviderCredentialsPair = new ImmutablePair<String, String>("", "");
                    }

                    // Providers without a positive limit get a default of 255 characters per term
                    int maxTermLen = searchProvider.getMaximumSearchStringLength();
                    if (maxTermLen <= 0)
                    {
                        maxTermLen = 255;
                    }
                    int termsLen = searchTerms.length;
                    // Truncation writes into a copy made for this provider, so each provider
                    // receives terms cut only to its own limit and the caller's array is untouched.
                    // Terms must not be null.
                    String[] providerTerms = searchTerms.clone();
                    for (int i = 0; i < termsLen; i++)
                    {
                        String term = searchTerms[i];
                        // Example: with a limit of 10, "abcdefghijklmno" becomes "abcdefghij" and
                        // a 7-character term is left as is.
                        if (term.length() > maxTermLen)
                        {
                            providerTerms[i] = term.substring(0, maxTermLen);
                        }
                    }
                    try
                    {
                        results.addAll(searchProvider.search(providerTerms,
                            _encoderDecoder.encode(searchProviderCredentialsPair.getKey()),
                            _encoderDecoder.encode(searchProviderCredentialsPair.getValue())));
                    }
                    catch (Exception e)
                    {
                        // Any exception from encoding or searching is caught here, so the
                        // remaining providers are still queried.
                        _logger.debug("Exception thrown while querying {}: ", searchProvider.getID(), e);

                        results.add(new SearchResultError(searchProvider, e));
                    }
                }
                else
                {
                    // Reached when the registry knows the key but no injected bean reports its
                    // server ID.
                    _logger.warn("unexpected null returned from search provider list for search provider with key {}",
                                 provider);
                }
            }
        }

        return results;
    }

    @Override
    public Collection<ISearchProvider> getRegisteredSearchProviders()
    {
        // Because the set is ordered by the comparator, two providers whose names match ignoring
        // case count as one entry.
        Set<ISearchProvider> providers = new TreeSet<ISearchProvider>(searchProviderComparator);

        for (ISearchProvider provider : _searchProviders.values())
        {
            providers.add(provider);
        }

        return providers;
    }

    @Override
    public ISearchProvider getSearchProviderByID(String id)
    {
        SearchProviderRegistry sp = null;
        try
        {
            // A null ID returns null without reaching valueOf.
            sp = id == null ? null : SearchProviderRegistry.valueOf(id);
        }
        catch (IllegalArgumentException e)
        {
            // No registered search provider found with that key.
        }

        if (sp == null)
        {
            return null;
        }

        String serverID = sp.getID();

        return getSearchProviderByServerID(serverID);
    }

    @Override
    public int getSearchProviderCount()
    {
        // The count is the size of the sorted set, so it can be smaller than the number of
        // injected beans when names collide.
        return getRegisteredSearchProviders().size();
    }

    /**
     * Linear scan of the injected beans; the first whose getID equals the server ID is returned,
     * else null.
     */
    private ISearchProvider getSearchProviderByServerID(String id)
    {
        for (ISearchProvider provider : _searchProviders.values())
        {
            if (provider.getID().equals(id))
            {
                return provider;
            }
        }

        return null;
    }

    /**
     * Orders providers by name ignoring case, for example "alpha" before "Beta".
     */
    private Comparator<ISearchProvider>       searchProviderComparator = new Comparator<ISearchProvider>()
                                                                       {

                                                                           @Override
                                                                           public int compare(ISearchProvider sp1,
                                                                                              ISearchProvider sp2)
                                                                           {

                                                                               // A null provider or a null name as the first
                                                                               // argument sorts after the other one.
                                                                               if (sp1 == null || sp1.getName() == null)
                                                                               {
                                                                                   return 1;
                                                                               }
                                                                               else if (sp2 == null
                                                                                        || sp2.getName() == null)
                                                                               {
                                                                                   return -1;
                                                                               }
                                                                               else
                                                                               {
                                                                                   return sp1.getName()
                                                                                             .compareToIgnoreCase(sp2.getName());
                                                                               }
                                                                           }
                                                                       };
}
