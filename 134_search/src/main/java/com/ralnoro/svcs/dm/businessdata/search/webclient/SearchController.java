package com.ralnoro.svcs.dm.businessdata.search.webclient;

import com.ralnoro.dm.common.web.exception.BadRequestException;
import com.ralnoro.dm.services.common.exception.ServiceCapabilityException;
import com.ralnoro.svcs.dm.businessdata.search.model.ResultsModel;
import com.ralnoro.svcs.dm.businessdata.search.model.SearchProviderSummary;
import com.ralnoro.svcs.dm.businessdata.search.model.SearchResultError;
import com.ralnoro.svcs.dm.businessdata.search.model.UISearchProvider;
import com.ralnoro.svcs.dm.businessdata.search.model.UISearchResult;
import com.ralnoro.svcs.dm.businessdata.search.util.CredentialStringBuilder;
import com.ralnoro.svcs.dm.businessdata.search.util.PropertiesUtil;
import com.ralnoro.svcs.dm.businessdata.search.util.SourceURLHelper;
import com.ralnoro.svcs.dm.search.client.ISearchService;
import com.ralnoro.svcs.dm.search.client.SearchProviderRegistry;
import com.ralnoro.svcs.dm.search.client.model.CredentialSet;
import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;
import com.ralnoro.svcs.dm.search.client.model.ISearchResult;

import java.security.Principal;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.MessageSource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The controller class for the page or pages.
 */
@Controller
public class SearchController {

  protected Logger _logger = LoggerFactory.getLogger(this.getClass());

  @Autowired
  private ISearchService _searchService;

  @Autowired
  ServletContext context;

  @Autowired
  @Qualifier("resourceProperties")
  private Properties _resourceProperties;

  @Autowired
  @Qualifier("messageSource")
  private MessageSource _messages;

  @Autowired
  CredentialStringBuilder _credentialStringBuilder;

  /**
   * Home page. Returns the index view. This exists so that we don't execute a
   * search if no parameters are set.
   * 
   * @return
   */
  @RequestMapping(method = RequestMethod.GET)
  public String initialSearch() {
    return "index";
  }

  /**
   * The attributes that will be added to the user interface model for every
   * search request.
   * 
   * @param model
   *          - The model being pushed to the UI
   * @param request
   *          - The request
   */
  @ModelAttribute
  public void addAllSearchProvidersToModel(Model model,
      HttpServletRequest request) {
    List<UISearchProvider> searchProviders = new ArrayList<UISearchProvider>();
    Collection<ISearchProvider> registeredSearchProviders = _searchService
        .getRegisteredSearchProviders();
    for (ISearchProvider searchProvider : registeredSearchProviders) {
      UISearchProvider uiSearchProvider = new UISearchProvider(searchProvider);
      uiSearchProvider.setLocale(request.getLocale());
      uiSearchProvider.setIconPath(_resourceProperties
          .getProperty(PropertiesUtil.generateKey(uiSearchProvider.getID(),
              "PROVIDERICON")));
      searchProviders.add(uiSearchProvider);
    }
    model.addAttribute("maxQueryLength", getMaxQueryLength());

    model.addAttribute("registeredSearchProviders", searchProviders);
    // The provider links are shown only when at least one provider is registered.
    model.addAttribute("showLinks", searchProviders.size() > 0);
  }

  /**
   * Add the login link information to the Model. Tells the user whether they
   * are logged in or not.
   * 
   * @param model
   * @param authenticated
   * @param request
   */
  @ModelAttribute
  public void addIsLoggedInToModel(Model model, Principal authenticated,
      HttpServletRequest request) {
    // A missing principal, or one of any other Authentication type, counts as not logged in. A
    // username/password login also needs SEARCH_USER_ROLE.
    boolean isLoggedIn = authenticated instanceof UsernamePasswordAuthenticationToken;
    if (isLoggedIn) {
      UsernamePasswordAuthenticationToken authToken = (UsernamePasswordAuthenticationToken) authenticated;
      if (!isAuthorizedToSearch(authToken)) {
        isLoggedIn = false;
      }
    }

    SourceURLHelper sourceURLHelper = new SourceURLHelper();
    String sourceURL = sourceURLHelper.generateSourceURL(request);
    String loginLinkURL = sourceURLHelper.generateAbsoluteURL(request,
        "search/login/");

    model.addAttribute("loginLinkURL", loginLinkURL);
    // The login page receives the current page as src_url so it can return there.
    model.addAttribute("loginLinkParam", new ImmutablePair<String, String>(
        "src_url", sourceURL));
    model.addAttribute("isLoggedIn", isLoggedIn);
  }

  /**
   * Add the provider link information to the Model. Enables the user to add a
   * new Search Provider.
   * 
   * @param model
   * @param request
   */
  @ModelAttribute
  public void addRegisterSearchProviderLinkToModel(Model model,
      HttpServletRequest request) {
    SourceURLHelper sourceURLHelper = new SourceURLHelper();
    String sourceURL = sourceURLHelper.generateSourceURL(request);
    String providerLinkURL = sourceURLHelper.generateAbsoluteURL(request,
        "search/extras/");

    model.addAttribute("extrasURL", providerLinkURL);
    model.addAttribute("extrasParam", new ImmutablePair<String, String>(
        "src_url", sourceURL));
  }

  /**
   * Entry point for repopulating the values used to generate the result page.
   * This function looks exclusively at the values in the current Model and uses
   * those to build a new UI model.
   * 
   * @param query
   * @param searchProviders
   * @param model
   * @param request
   * @param response
   * @return
   */
  @SuppressWarnings({ "unchecked" })
  @RequestMapping(method = RequestMethod.GET, params = { "q", "providers" })
  public String executeSearchExplicitProviders(
      @RequestParam(value = "q") String query,
      @RequestParam(value = "providers") String[] searchProviders, Model model,
      HttpServletRequest request, HttpServletResponse response,
      Principal authenticated) {
    // The registered providers list comes from addAllSearchProvidersToModel, which Spring runs
    // before every request-mapped method of this controller.
    return executeSearch(
        query,
        (Authentication) authenticated,
        validateSearchProviderList(
            searchProviders,
            (List<UISearchProvider>) model.asMap().get(
                "registeredSearchProviders")), model, request, response);
  }

  /**
   * Entry point for repopulating the values used to generate the result page.
   * This function looks exclusively at the values in the current Model and uses
   * those to build a new UI model.
   * 
   * @param query
   * @param model
   * @param request
   * @param response
   * @return
   */
  @SuppressWarnings("unchecked")
  @RequestMapping(method = RequestMethod.GET, params = { "q" })
  public String executeSearchExplicitProviders(
      @RequestParam(value = "q") String query, Model model,
      HttpServletRequest request, HttpServletResponse response,
      Principal authenticated) {
    List<UISearchProvider> allRegisteredProviders = (List<UISearchProvider>) model
        .asMap().get("registeredSearchProviders");
    String[] searchProviders = new String[allRegisteredProviders.size()];
    int counter = 0;
    for (ISearchProvider provider : allRegisteredProviders) {
      // Searches every registered provider, in the order the model list holds them.
      searchProviders[counter++] = provider.getID();
    }

    return executeSearch(query, (Authentication) authenticated,
        searchProviders, model, request, response);
  }


  /**
   * Delivers an OpenSearch service description
   * 
   * @param model
   * @param request
   * @param response
   * 
   * @return
   */
  @RequestMapping(value = "/search.xml", method = RequestMethod.GET)
  public String getOpenSearch(Model model, HttpServletRequest request,
      HttpServletResponse response) {
    // Generate the search URL
    response.setContentType("text/xml");

    SourceURLHelper urlHelper = new SourceURLHelper();
    StringBuilder searchURLBuilder = new StringBuilder(
        urlHelper.generateAbsoluteURL(request, "search/"));

    searchURLBuilder.append("?");
    // {searchTerms} is the OpenSearch template parameter; the client substitutes the user's query
    // into it.
    searchURLBuilder.append("q={searchTerms}");
    model.addAttribute("searchURL", searchURLBuilder.toString());

    // Now we're going to generate the search provider icon URL

    String contextRootURL = urlHelper.getURLToContextRoot(request);
    // chop off the last character (a '/')
    StringBuilder searchIconURLBuilder = new StringBuilder(contextRootURL
        .substring(0, contextRootURL.length() - 1));
    //append the rest-of-uri path
    String resourcePath = _resourceProperties.getProperty("SEARCH.SEARCHICON");

    // The context root lost its trailing '/', so the configured path is expected to start with
    // '/'. Example: a root ending in ctx/ plus /img/s.png gives ctx/img/s.png.
    searchIconURLBuilder.append(resourcePath);

    model.addAttribute("searchIconURL", searchIconURLBuilder.toString());
    // Now we're going to generate the search provider image URL
    // chop off the last character (a '/')
    StringBuilder searchImageURLBuilder = new StringBuilder(contextRootURL
        .substring(0, contextRootURL.length() - 1));
    //append the rest-of-uri path
    String searchImagePath = _resourceProperties
        .getProperty("SEARCH.SEARCHIMAGE");
    searchImageURLBuilder.append(searchImagePath);

    model.addAttribute("searchImageURL", searchImageURLBuilder.toString());

    return "search.xml";
  }

  /**
   * Handle exceptions in the controller as follows:
   * <UL>
   * <LI>Treat ServiceCapabilityException as 403 Forbidden, and report the
   * exception message text.</LI>
   * <LI>Treat all other exceptions uniformly by logging the exception and
   * throwing a 400 BadRequestException.</LI>
   * </UL>
   * 
   * @param exception
   * @return
   */
  @ExceptionHandler
  ResponseEntity<String> handleExceptions(Exception exception) {
    // TODO - Provide localized messages--keys?
    if (exception instanceof ServiceCapabilityException) {
      // The capability message is returned as the response body with 403. Every other exception is
      // logged and rethrown as BadRequestException.
      return new ResponseEntity<String>(exception.getMessage(),
          HttpStatus.FORBIDDEN);
    } else {
      _logger.error("Exception caught:", exception);
      throw new BadRequestException(exception);
    }
  }

  /**
   * Called by the entry points for executing searches, this method builds the
   * UI model using the results of a search and the set of search query
   * parameters.
   * 
   * @param query
   * @param searchProviders
   * @param model
   * @param request
   * @param response
   * @return
   */
  @SuppressWarnings("unused")
  protected String executeSearch(String query,
      Authentication authenticatedUser, String[] searchProviders, Model model,
      HttpServletRequest request, HttpServletResponse response) {
    //search for every search service that is registered:

    //if there are no providers registered, then redirect to the root page.
    if (_searchService.getSearchProviderCount() == 0) {
      // With no providers registered, the index view is returned and no search is executed.
      return initialSearch();
    }

    String[] searchTerms = { query };

    // The search is always run with null credentials.
    CredentialSet credentials = null;
    Locale locale = request.getLocale();
    //sort search results first, followed by extracting the
    // relevant entries and putting them in our buckets.
    Collection<ISearchResult> results = _searchService.search(searchTerms,
        credentials, searchProviders);

    // Results are sorted by subject with the locale's Collator, so the order follows the user's
    // language rules rather than raw character codes. Results with equal subjects are all kept,
    // in the order the service returned them.
    final Collator subjectCollator = Collator.getInstance(locale);
    List<ISearchResult> sortedSearchResults = new ArrayList<ISearchResult>(results);
    Collections.sort(sortedSearchResults, new Comparator<ISearchResult>() {
      @Override
      public int compare(ISearchResult a, ISearchResult b) {
        return subjectCollator.compare(a.getSubject(), b.getSubject());
      }
    });

    Map<String, SearchProviderSummary> resultsSummary = generateDefaultSummary(
        searchProviders, locale);

    // Create the UISearchProvider list
    List<ISearchProvider> selectedProviders = new ArrayList<ISearchProvider>();
    for (String selectedProvider : searchProviders) {
      ISearchProvider p = _searchService.getSearchProvider(selectedProvider);
      // IDs the service does not recognise are left out of the selected list.
      if (p != null) {
        selectedProviders.add(new UISearchProvider(p));
      }
    }

    // From here on, results is the sorted view, so results.size() at the count step counts every
    // returned result.
    results = sortedSearchResults;

    /*TODO: investigate whether we can abstract this data transformation
     *
     * Parsing the result list into something more easily pushed to the
     * front end apps. Effectively, despite that the returned results have
     * a search provider, I'm providing a bucket and putting in each of 
     * the found results.
     * 
     * If a search provider has NO results, then there won't be a bucket
     * for it.
     */
    Map<String, List<UISearchResult>> resultsMap = new HashMap<String, List<UISearchResult>>();

    for (ISearchResult result : results) {
      // Both resultsMap and resultsSummary are looked up by this key, so a summary entry must
      // exist under it for the summary steps below.
      String key = SearchProviderRegistry.fromID(
          result.getSearchProvider().getID()).toString();
      if (!resultsMap.containsKey(key)) {
        resultsMap.put(key, new ArrayList<UISearchResult>());
      }
      UISearchProvider searchProvider = new UISearchProvider(
          result.getSearchProvider());
      searchProvider.setLocale(locale);
      searchProvider.setIconPath(_resourceProperties
          .getProperty(PropertiesUtil.generateKey(searchProvider.getID(),
              "PROVIDERICON")));
      // The raw provider is swapped for a localized UI wrapper with its icon path, so
      // UISearchResult and the summary step see locale-aware names.
      result.setSearchProvider(searchProvider);

      UISearchResult uiResult = new UISearchResult(result);

      //ensure a meaningful context uri is set when it matches the magic values
      uiResult.setSubjectURL(translateSubjectURL(uiResult.getSubjectURL(),
          request));

      // The icon is chosen per provider and per subject type, so two result types from one
      // provider can show different icons.
      String iconKey = PropertiesUtil.generateKey(result.getSearchProvider()
          .getID(), uiResult.getSubjectTypeCode(), "ICON");

      String iconPath = _resourceProperties.getProperty(iconKey);
      uiResult.setIconPath(iconPath);

      String openWithMessage = _messages.getMessage("link.title.OPEN_WITH",
          new String[] { uiResult.getSearchProvider().getOpensWithName() },
          locale);

      uiResult.setLinkTitle(openWithMessage);

      resultsMap.get(key).add(uiResult);

      SearchProviderSummary summary = resultsSummary.get(key);
      //we only support the search url if the search provider supports searching by uri.
      if (searchProvider.getSupportsSearchByURI()) {
        //if the summary display title is null, set it.
        if (summary.getLinkTitle() == null) {

          // The link title and URL are set once, from the first result whose provider supports
          // search by URI, and later results leave them unchanged.
          String searchInMessage = _messages.getMessage("link.title.SEARCH_IN",
              new String[] { searchProvider.getOpensWithName() }, locale);
          summary.setLinkTitle(searchInMessage);

        }

        //set the provider search URL if it is not set yet.
        if (summary.getURL() == null) {
          // The provider link is built from the full search terms, then any %{local} marker is
          // replaced with the context path.
          String searchProviderURL = searchProvider
              .getProviderSearchURI(searchTerms);
          searchProviderURL = translateSubjectURL(searchProviderURL, request);
          summary.setURL(searchProviderURL);
        }
      }
      // Every result, error results included, adds one to its provider's count.
      summary.setResultCount(summary.getResultCount() + 1);
    }

    /*
     * Once all the data has been gathered, update the summaries that have
     * exactly one result: if that result is an error, hide the provider,
     * collect the error and clear the result list; otherwise show the
     * provider with its singular summary description.
     */
    int errorCount = 0;
    List<SearchResultError> errorMessages = new ArrayList<SearchResultError>();
    ISearchProvider summaryProvider;
    for (Map.Entry<String, SearchProviderSummary> entry : resultsSummary.entrySet()) {
      String summaryKey = entry.getKey();
      SearchProviderSummary sum = entry.getValue();
      int resCount = sum.getResultCount();
      // Only providers with exactly one result are checked. A lone SearchResultError hides the
      // provider, collects the error and empties its bucket. A lone real result switches to the
      // singular phrase.
      if (resCount == 1) {
        List<UISearchResult> resultList = resultsMap.get(summaryKey);

        // Only the first and only element is examined; resCount == 1 guarantees the list has one
        // entry.
        if (resultList.get(0).getWrappedResult() instanceof SearchResultError) {
          sum.setShowProvider(false);

          SearchResultError error = (SearchResultError) resultList.get(0)
              .getWrappedResult();
          // An error with no provider is not reported, but its provider is still hidden and the
          // error is still counted in errorCount.
          if (error != null && error.getSearchProvider() != null) {
            errorMessages.add(error);
          }
          resultList.clear();

          errorCount++;

        }
        else {
          summaryProvider = _searchService.getSearchProvider(sum
              .getSearchProviderID());
          sum.setSummaryDescription(summaryProvider
              .getItemSummaryPhrase(false));
          sum.setShowProvider(true);
        }

      }
    }

    //This section is to ensure that any error results with defined search providers
    //are not shown, only the error message (redundancy)
    for (SearchResultError sre : errorMessages) {
      ISearchProvider provider = sre.getSearchProvider();
      if (provider != null) {
        // Removes the bucket for each collected error's provider, so only the error message is
        // shown for it.
        resultsMap.remove(provider.getID());
      }
    }

    ResultsModel resultsModel = new ResultsModel();
    resultsModel.setErrorMessages(errorMessages);
    int maxQueryLength = getMaxQueryLength();
    // Only the displayed string is cut. The search itself already ran with the full query in
    // searchTerms. Example: with a maximum of 100, a 150-character query shows its first 100
    // characters.
    if (query != null && query.length() > maxQueryLength) {
      resultsModel.setSearchString(query.substring(0, maxQueryLength));
    }
    else {
      resultsModel.setSearchString(query);
    }
    // Errors are counted as results in the summaries, so they are subtracted here. Example: 5
    // results of which 1 is an error gives a count of 4.
    resultsModel.setCount(results.size() - errorCount);
    resultsModel.setResultSummary(resultsSummary);
    resultsModel.setSearchTerms(searchTerms);
    resultsModel.setSearchResults(resultsMap);
    resultsModel.setSelectedSearchProviders(selectedProviders);

    //publish these as an attribute for the View (jsp)
    model.addAttribute("results", resultsModel);

    return "results";
  }

  /**
   * Distill the error summary down to a friendly string:
   * 
   * @param error
   * @param local
   * @return
   */
  protected String generateMessageFromError(SearchResultError error,
      Locale local) {
    /* TODO: resource file property lookup by code? */
    if (error == null) {
      return null;
    }

    StringBuilder errorBuilder = new StringBuilder();
    errorBuilder.append(_messages.getMessage("label.SEARCH_ERROR_MSG",
        new String[] { error.getSearchProvider().getName() }, local));
    return errorBuilder.toString();
  }

  /**
   * Given a list of <b>Id strings</b>, convert it into a list and intersect the
   * set with the list of search providers provided.
   * 
   * @param proposedSearchProviders
   *          - list of string Ids to validate.
   * @param validSearchProviders
   *          - Set of providers to compare
   * @return - A filtered list containing the valid items.
   */
  protected String[] validateSearchProviderList(
      String[] proposedSearchProviders, List<UISearchProvider> validSearchProviders) {
    String[] validProviders = new String[validSearchProviders.size()];
    int counter=0;
    for (UISearchProvider validProvider:validSearchProviders) { 
      validProviders[counter++] = validProvider.getID();
    }
    return validateSearchProviderList(proposedSearchProviders, validProviders);
  }

  /**
   * Given a list of Ids, convert it into a list and intersect the set with a
   * set of valid IDs to check.
   * 
   * @param proposedSearchProviders
   *          - what was put on the form
   * @param allValidProviders
   *          - the set of provider that should be sent
   * @return
   */
  protected String[] validateSearchProviderList(
      String[] proposedSearchProviders, String[] allValidProviders) {
    List<String> validProviders = new ArrayList<String>();
    List<String> allValidProvidersList = Arrays.asList(allValidProviders);
    if (proposedSearchProviders != null) {
      for (String proposedProvider : proposedSearchProviders) {
        // Matching is exact and case-sensitive, and the order and duplicates of the proposed list
        // are kept.
        if (allValidProvidersList.contains(proposedProvider)) {
          validProviders.add(proposedProvider);
        }
      }
    }
    // An empty intersection, including a null proposal, falls back to every valid provider, so a
    // search never runs with an empty provider list. Example: proposing only unknown IDs searches
    // all of them.
    if (validProviders.size() > 0) {
      return validProviders.toArray(new String[validProviders.size()]);
    }
    else {
      return allValidProvidersList.toArray(new String[allValidProvidersList
          .size()]);
    }

  }

  /**
   * Determines the maximum acceptable query length: the smallest positive
   * maximum reported by the registered search providers, at most 255
   * characters.
   * 
   * @return
   */
  private int getMaxQueryLength() {
    Collection<ISearchProvider> registeredSearchProviders = _searchService
        .getRegisteredSearchProviders();
    // Starts at 255 and only moves down. Zero or negative provider limits are ignored. Example:
    // limits of 0, 128 and 300 give 128, and no providers give 255.
    int lowWater = 255;
    for (ISearchProvider searchProvider : registeredSearchProviders) {
      int searchProviderMaxQueryLength = searchProvider
          .getMaximumSearchStringLength();
      if (searchProviderMaxQueryLength > 0
          && searchProviderMaxQueryLength < lowWater) {
        lowWater = searchProviderMaxQueryLength;
      }
    }
    return lowWater;
  }

  /**
   * Builds a summary entry with default values for each of the search
   * providers.
   * 
   * @param searchProviders
   * @return
   */
  private Map<String, SearchProviderSummary> generateDefaultSummary(
      String[] searchProviders, Locale locale) {
    Map<String, SearchProviderSummary> summaryMap = new HashMap<String, SearchProviderSummary>();
    for (String provider : searchProviders) {
      ISearchProvider searchProvider = new UISearchProvider(
          _searchService.getSearchProvider(provider));
      searchProvider.setLocale(locale);
      if (searchProvider != null) {
        SearchProviderSummary summary = new SearchProviderSummary();
        // Starts at 0. executeSearch adds one per result and tests for exactly 1.
        summary.setResultCount(0);
        summary.setIconPath(_resourceProperties.getProperty(PropertiesUtil
            .generateKey(searchProvider.getID(), "PROVIDERICON")));
        // true selects the default phrase. executeSearch replaces it with the false (singular)
        // phrase when a provider has exactly one result.
        summary.setSummaryDescription(searchProvider
            .getItemSummaryPhrase(true));
        summary.setSearchProviderID(searchProvider.getID());
        // Keyed by the ID string exactly as requested, and only requested providers get a summary.
        summaryMap.put(provider, summary);
      }
    }
    return summaryMap;
  }

  /**
   * Replace the magic value for the context root URL with the actual context
   * root.
   * 
   * @param originalURL
   *          - the URL string to check for magic.
   * @param request
   *          - The HTTP request (used to get at the context)
   * @return The transformed URL string or the original string.
   */
  private String translateSubjectURL(String originalURL,
      HttpServletRequest request) {
    // Every occurrence of %{local} becomes the context path plus '/'. Example: a context path of
    // /app gives /app/, and the root context gives /. originalURL must not be null.
    return originalURL.replace("%{local}", request.getContextPath() + "/");
  }

  /**
   * Utility function that tests whether or not the user is authorized to
   * perform the search.
   * 
   * @param currentUser
   *          - a logged in user
   * @return true if the user is authorized
   */
  private boolean isAuthorizedToSearch(
      UsernamePasswordAuthenticationToken currentUser) {

    if (currentUser == null) {
      return false;
    }
    for (GrantedAuthority role : currentUser.getAuthorities()) {
      // The role name must match exactly, case included.
      if ("SEARCH_USER_ROLE".equals(role.getAuthority())) {
        return true;
      }
    }

    return false;
  }
}
