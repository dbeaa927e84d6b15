package com.ralnoro.svcs.dm.businessdata.search.webclient;

import com.ralnoro.svcs.dm.businessdata.search.exceptions.SearchProviderAuthenticationException;
import com.ralnoro.svcs.dm.businessdata.search.model.LoginModel;
import com.ralnoro.svcs.dm.businessdata.search.model.UISearchProvider;
import com.ralnoro.svcs.dm.businessdata.search.util.CredentialStringBuilder;
import com.ralnoro.svcs.dm.businessdata.search.util.PropertiesUtil;
import com.ralnoro.svcs.dm.search.client.ISearchService;
import com.ralnoro.svcs.dm.search.client.model.CredentialSet;
import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.MessageSource;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping(value = "/login")
public class LoginController {
	public static final String LOGIN_MODEL_KEY = "loginModel";

	private Logger _logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private ISearchService _searchService;

	@Autowired
	@Qualifier("resourceProperties")
	private Properties _resourceProperties;

	@Autowired
	@Qualifier("messageSource")
	private MessageSource _messages;

	@Autowired
	private CredentialStringBuilder _credentialStringBuilder;

	@Autowired
	@Qualifier("defaultSearchLoginSuccessDestination")
	private String _defaultLoginSuccessDestination;

	/**
	 * Build the list of registered search providers and add them to the current
	 * model thereby guaranteeing that all resulting pages will have access to
	 * them.
	 * 
	 * @param model
	 *            The model to add the list of registered providers to.
	 * @param request
	 *            The currently executing user request.
	 */
	@ModelAttribute
	public void addAllSearchProvidersToModel(Model model, HttpServletRequest request) {
		List<UISearchProvider> searchProviders = getRegisteredSearchProviders(request.getLocale());
		model.addAttribute("registeredSearchProviders", searchProviders);
	}

	/**
	 * Add a blank login model in its initial state to the current model.
	 * 
	 * @param model
	 *            The current model to which the login model will be added.
	 */
	@ModelAttribute
	public void addLoginModel(Model model) {
		LoginModel loginModel = new LoginModel();
		model.addAttribute(LOGIN_MODEL_KEY, loginModel);
	}

	@RequestMapping(method = RequestMethod.GET, params = "fail")
	public String loginError(Model model, Principal currentUser, HttpServletRequest request,
			HttpServletResponse response) {
		addErrorMessagesToModel(model, request, "SPRING_SECURITY_LAST_EXCEPTION");
		// The back-to-search URL is set before login() runs so that login()'s null check keeps the
		// default destination instead of any "src_url".
		LoginModel loginModel = getLoginModelRef(model);
		loginModel.setBackToSearchURL(getDefaultLoginSuccessDestinationURL(response));

		// login() recomputes errors from the "UNAUTHENTICATED_SEARCH_PROVIDERS" key only if the
		// list set just above is empty. A non-empty list from the failed login is kept.
		return login(model, currentUser, request, response);
	}

	@RequestMapping(method = RequestMethod.GET)
	public String login(Model model, Principal currentUser, HttpServletRequest request, HttpServletResponse response) {
		addErrorMessagesToModel(model, request, "UNAUTHENTICATED_SEARCH_PROVIDERS");
		String sourceURL = calculateSourceURL(request, response);
		LoginModel loginModel = getLoginModelRef(model);
		if (loginModel.getRedirectURL() == null) {
			loginModel.setRedirectURL(sourceURL);
		}
		if (loginModel.getBackToSearchURL() == null) {
			loginModel.setBackToSearchURL(sourceURL);
		}
		
		loginModel.setProviderNames(generateProviderList(request.getLocale()));
		boolean showMultipleSearchProviderOptions = true;
		// Zero or one registered provider hides the multi-provider options. The count comes from
		// the "registeredSearchProviders" attribute, which the @ModelAttribute method adds before
		// every handler.
		if (getRegisteredSearchProviderCount(model) <= 1) {
			showMultipleSearchProviderOptions = false;
		}
		loginModel.setShowMultipleSearchProviderOptions(showMultipleSearchProviderOptions);

		if (currentUser instanceof UsernamePasswordAuthenticationToken) {
			UsernamePasswordAuthenticationToken authToken = (UsernamePasswordAuthenticationToken) currentUser;
			if (isAuthorizedToSearch(authToken)) {
				/*
				 * If the user is already authenticated add the known
				 * credentials, if any, to the model.
				 */
				_logger.debug(
						"Current user detected. The user is already logged in.  Adding authentication information to the model");
				// The credentials are cast to String because decompose takes the name and the
				// credential string. It rebuilds the master and per-provider credentials from
				// these.
				CredentialSet cs = _credentialStringBuilder.decompose(authToken.getName(),
						(String) authToken.getCredentials());
				loginModel.setHasCredentials(true);
				loginModel.setCredentialSet(cs);
				addEnabledStatesToModel(cs, model);
			} else {
				_logger.debug("User detected without required role.");
				loginModel.setHasCredentials(false);
				addEnabledStatesToModel(null, model);
			}
		} else {
			_logger.debug("No current user detected.  This is a new log in request.");
			loginModel.setHasCredentials(false);
			addEnabledStatesToModel(null, model);
		}
		
		return "login";
	}

	private String generateProviderList(Locale locale) {
		List<UISearchProvider> providerList = getRegisteredSearchProviders(locale);
		List<String> names = new ArrayList<String>();
		for(UISearchProvider provider : providerList) {
			names.add(provider.getName());
		}
		// The names are joined in registration order, for example "A, B". With no providers the
		// result is an empty string.
		return StringUtils.join(names, ", ");
	}

	/**
	 * Test whether the current user is authorized to access data.
	 * 
	 * @param currentUser
	 *            The current user.
	 * @return True if the user is authorized. False, otherwise.
	 */
	private boolean isAuthorizedToSearch(UsernamePasswordAuthenticationToken currentUser) {
		if (currentUser == null) {
			return false;
		}
		for (GrantedAuthority role : currentUser.getAuthorities()) {
			// The role must match exactly and is case-sensitive. Users without it are shown the
			// login form with no credentials.
			if ("SEARCH_USER_ROLE".equals(role.getAuthority())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets or creates the login model from the model.
	 * 
	 * @param model
	 *            The model instance in which to look for the login model.
	 * @return A login model instance if one exists or can be created.
	 */
	private LoginModel getLoginModelRef(Model model) {
		LoginModel loginModel = (LoginModel) model.asMap().get(LOGIN_MODEL_KEY);
		if (loginModel == null) {
			// addLoginModel always stores a model under LOGIN_MODEL_KEY, so the recursive call
			// returns after one more lookup.
			addLoginModel(model);
			return getLoginModelRef(model);
		}
		return loginModel;

	}

	/**
	 * Get the number of currently registered search providers.
	 * 
	 * @param model
	 *            The model which contains the list of registered search
	 *            providers stored with the key "registeredSearchProviders".
	 * @return The number of registered search providers. 0 if no providers are
	 *         registered or key doesn't exist.
	 */
	private int getRegisteredSearchProviderCount(Model model) {
		int count = 0;
		@SuppressWarnings("unchecked")
		List<UISearchProvider> providerList = (List<UISearchProvider>) model.asMap().get("registeredSearchProviders");
		if (providerList != null) {
			count = providerList.size();
		}
		return count;
	}

	/**
	 * Examines the current request to find the destination URL to which a user
	 * should be redirected once logged in. When the "redirect" parameter is
	 * empty and the "src_url" parameter is present and refers to this host, the
	 * decoded "src_url" value is returned; otherwise the default login success
	 * destination is used.
	 * 
	 * 
	 * @param request
	 *            The request to parse for the "redirect" and "src_url"
	 *            parameters.
	 * @param response
	 *            The user's response object.
	 * @return The URL to which a successful user login should be redirected.
	 */
	private String calculateSourceURL(HttpServletRequest request, HttpServletResponse response) {
		String sourceURL = "";
		// The "src_url" value is used only when "redirect" is empty. When "redirect" is present,
		// the default destination is always returned.
		if (StringUtils.isEmpty(request.getParameter("redirect"))
				&& !StringUtils.isEmpty(request.getParameter("src_url"))) {
			try {
				// URLDecoder also turns "+" into a space. UTF-8 is a standard charset, so the
				// catch only logs and leaves sourceURL empty.
				sourceURL = URLDecoder.decode(request.getParameter("src_url"), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				_logger.debug("unable to decode source URL parameter", e);
			}
			// A decoded URL that points at another host is discarded, so the redirect falls back
			// to the default destination.
			if (!StringUtils.isEmpty(sourceURL) && !isSameHostURL(sourceURL, request)) {
				_logger.debug("source URL parameter does not refer to this host");
				sourceURL = "";
			}
		}

		if (StringUtils.isEmpty(sourceURL)) {
			sourceURL = getDefaultLoginSuccessDestinationURL(response);
		}

		return sourceURL;
	}

	/**
	 * Get the default login success destination URI. This is the destination to
	 * which users will be redirected following a successful login request.
	 * 
	 * @param response
	 *            The user's response object.
	 * @return A well-formed URI used to redirect users to the default page for
	 *         the application.
	 */
	private String getDefaultLoginSuccessDestinationURL(HttpServletResponse response) {
		// encodeURL may append a session identifier when the container is not using cookies, so
		// the returned string can differ from the configured value.
		return response.encodeURL(_defaultLoginSuccessDestination);
	}

	/**
	 * A URL with neither scheme nor authority, such as "/search?q=x", is treated as same-host.
	 * Anything with an authority must be http or https and its host must equal the request's
	 * server name, ignoring case. For example, "//other/x" has no scheme and is rejected.
	 * Unparseable input is rejected as well.
	 */
	private boolean isSameHostURL(String url, HttpServletRequest request) {
		try {
			URI uri = new URI(url);
			if (uri.getScheme() == null && uri.getRawAuthority() == null) {
				return true;
			}
			String scheme = uri.getScheme();
			return scheme != null
					&& ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
					&& uri.getHost() != null
					&& uri.getHost().equalsIgnoreCase(request.getServerName());
		} catch (URISyntaxException e) {
			return false;
		}
	}

	/**
	 * This method will scan the provided model to determine if any error
	 * messages have been assigned to be displayed to the end user. It will
	 * alter the model assigning error message tokens that describe the current
	 * status of any desired provider and providers for which the current state
	 * of the user credentials are not accepted.
	 * 
	 * @param model
	 *            The current model instance for the user's request.
	 * @param request
	 *            The current request object.
	 * @param sessionKey
	 *            The session key under which encapsulated exception information
	 *            from a failed login request can be found.
	 */
	private void addErrorMessagesToModel(Model model, HttpServletRequest request, String sessionKey) {
		LoginModel loginModel = getLoginModelRef(model);
		// An empty list counts as "not yet computed". A prior call that found nothing does not
		// stop this call from recomputing.
		if (loginModel.getErrorMessages() != null && loginModel.getErrorMessages().size() > 0) {
			/*
			 * If any error messages have already been explicitly assigned to the
			 * model don't calculate them.
			 */
			return;
		}
		HttpSession session = request.getSession();
		Object lastException = session.getAttribute(sessionKey);
		boolean showSignedNotSignedMessages = false;
		Set<String> succeededProviders = new HashSet<String>();
		Set<String> failedProviders = new HashSet<String>();
		Locale locale = request.getLocale();
		List<String> errorMessages = new ArrayList<String>();
		if (lastException instanceof SearchProviderAuthenticationException) {
			SearchProviderAuthenticationException spaException = (SearchProviderAuthenticationException) lastException;
			Map<String, Throwable> exceptionMap = spaException.getExceptionProviders();
			List<UISearchProvider> registeredSearchProviders = getRegisteredSearchProviders(locale);
			int keySetSize = exceptionMap.keySet().size();
			// Failure is judged by counts only, not by matching IDs. With zero registered
			// providers this branch is always taken, showing the single-provider message. Example:
			// 3 providers with 3 exception entries is a total failure. With 1 entry it is partial.
			if (keySetSize >= registeredSearchProviders.size()) {
				/*
				 * The list of exceptions is the same size as the total number of
				 * providers. That means that authentication failed for all
				 * providers. Display a message and present the option of login
				 * again.
				 */
				loginModel.setTotalAuthenticationFailure(true);
				if (registeredSearchProviders.size() > 1) {
					errorMessages.add(
							_messages.getMessage("error.INVALID_CREDENTIALS_MULTIPLE", null, request.getLocale()));
				} else {
					errorMessages.add(_messages.getMessage("error.INVALID_CREDENTIALS", null, request.getLocale()));
				}

			} else if (keySetSize > 0) {
				showSignedNotSignedMessages = true;
				/*
				 * The size of the exception map is greater than zero but less
				 * than the size of the collection of registered providers. This
				 * means that some credentials were accepted and some were not.
				 * The user should be presented with the option of signing into
				 * accepted providers and re-signing in to the unaccepted ones.
				 * For the unaccepted providers present an error message.
				 */
				Collection<String> exceptedKeys = exceptionMap.keySet();
				for (ISearchProvider registeredProvider : registeredSearchProviders) {
					if (exceptedKeys.contains(registeredProvider.getID())) {
						// The names are quoted and kept in HashSets, so providers sharing a name
						// are listed once and the joined order is not fixed.
						failedProviders.add(String.format("\"%s\"", registeredProvider.getName()));
						String providerName = registeredProvider.getName();
						errorMessages.add(_messages.getMessage("error.INVALID_PROVIDER_CREDENTIALS",
								new String[] { providerName }, locale));
					} else {
						succeededProviders.add(String.format("\"%s\"", registeredProvider.getName()));
					}
				}
			}
			/*
			 * For partial authentication failures present a list of providers to
			 * which a user signed in successfully and a list in which they did
			 * not.
			 */
			if (showSignedNotSignedMessages) {
				// A partial failure is flagged only when both lists are non-empty. If no exception
				// key matches a registered ID, the failed list stays empty and the flag is false.
				boolean partialAuthenticationFailure = true;
				if (failedProviders.size() > 0) {
					String failedProviderStr = StringUtils.join(failedProviders, ", ");
					loginModel.setNotSignedInMessage(
							_messages.getMessage("label.NOT_SIGNED_IN_PARTIAL", new String[]{failedProviderStr}, locale));
				} else {
					partialAuthenticationFailure = false;
				}
				if (succeededProviders.size() > 0) {
					String succeededProviderStr = StringUtils.join(succeededProviders, ", ");
					loginModel.setSignedInMessage(
							_messages.getMessage("label.SIGNED_IN_PARTIAL", new String[]{succeededProviderStr}, locale));
				} else {
					partialAuthenticationFailure = false;
				}
				loginModel.setPartialAuthenticationFailure(partialAuthenticationFailure);
			}

		}

		/*
		 * Add all error messages to the login model so they can be displayed in
		 * the UI
		 */
		loginModel.setErrorMessages(errorMessages);
	}

	/**
	 * Examine the current credential set and determine the correct enabled
	 * states for the checkboxes used to select how credentials are to be
	 * applied when multiple search providers are active.
	 * 
	 * @param cs
	 *            The current credential state.
	 * @param model
	 *            The current model
	 */
	private void addEnabledStatesToModel(CredentialSet cs, Model model) {
		boolean sameCredentialsSelected = true;
		boolean uniqueCredentialsSelected = false;

		Pair<String, String> masterCredentials = null;
		/*
		 * Have we been passed a credential set in which to examine for user
		 * credentials?
		 */
		if (cs != null) {
			masterCredentials = cs.getMasterCredentials();
		} else {
			sameCredentialsSelected = true;
			uniqueCredentialsSelected = false;
		}

		// A master pair with a non-empty user or password leaves the initial "same credentials"
		// selection unchanged.
		if (masterCredentials != null) {
			/*
			 * If there's a non-null set of master credentials for the user,
			 * determine if that set is empty
			 */
			if (StringUtils.isEmpty(masterCredentials.getKey())
					&& StringUtils.isEmpty(masterCredentials.getValue())) {
				/*
				 * Even though the master set of credentials is empty we need to
				 * determine whether, or not, any one provider is specified. If
				 * any one provider is specified then the uniqueCredentials
				 * checkbox must be checked. Otherwise, the master credential
				 * checkbox should be checked.
				 */
				if (!isAnyProviderCredentialSpecified(cs)) {
					sameCredentialsSelected = true;
					uniqueCredentialsSelected = false;
				} else {
					sameCredentialsSelected = false;
					uniqueCredentialsSelected = true;
				}

			}

		}
		/*
		 * This is the case in which no master credentials are specified but the
		 * user did provide credentials for one or more providers. If that is the
		 * case then the master credentials box should not be checked.
		 */
		else if (cs != null && isAnyProviderCredentialSpecified(cs)) {
			sameCredentialsSelected = false;
			uniqueCredentialsSelected = true;

		}
		LoginModel loginModel = getLoginModelRef(model);
		loginModel.setSameCredentialsSelected(sameCredentialsSelected);
		loginModel.setUniqueCredentialsSelected(uniqueCredentialsSelected);
	}

	/**
	 * Determine if a credential set contains any provider-specific keys
	 * in its map of per-provider credentials. A set is considered empty if
	 * the key value and password value properties are both empty or null.
	 * @param cs The credential set to check for overridden credentials.
	 * @return `true` if any one provider credential set is not empty. `false`,
	 * otherwise.
	 */
	private boolean isAnyProviderCredentialSpecified(CredentialSet cs) {
		Map<String, Pair<String, String>> providerSpecificCredentials = cs.getOverriddenCredentials();
		if (providerSpecificCredentials.size() == 0) {
			// No provider-specific credentials are present.
			return false;
		}
	
		// See if any provider has a non-empty credential set.
		for (Pair<String, String> providerCredentials : providerSpecificCredentials.values()) {
			// A pair counts as specified when either part is non-empty. Example: {("", ""),
			// ("bob", null)} returns true, while {("", null)} returns false.
			if (StringUtils.isEmpty(providerCredentials.getKey())
					&& StringUtils.isEmpty(providerCredentials.getValue())) {
				continue;
			}
			return true;
		}
		return false;
	}

	/**
	 * Find a search provider in a list of search provider based on value of the
	 * {@link ISearchProvider#getID()} property.
	 * 
	 * @param providerID
	 *            The provider ID for which to search in the list.
	 * @param providerList
	 *            The list of search providers to scan.
	 * @return The matching provider, or <code>null</code> if none matches.
	 */
	private ISearchProvider findSearchProvider(String providerID, List<? extends ISearchProvider> providerList) {
		ISearchProvider result = null;
		for (ISearchProvider provider : providerList) {
			if (provider != null) {
				if (provider.getID().equals(providerID)) {
					result = provider;
					break;
				}
			}
		}

		return result;
	}

	private List<UISearchProvider> getRegisteredSearchProviders(Locale locale) {
		// This builds new wrappers on every call, so each caller in a request gets separate
		// instances carrying the request's locale.
		List<UISearchProvider> searchProviders = new ArrayList<>();
    	Collection<ISearchProvider> registeredSearchProviders = _searchService.getRegisteredSearchProviders();
    	UISearchProvider uiSearchProvider;
    	for (ISearchProvider searchProvider : registeredSearchProviders) {
    		uiSearchProvider = new UISearchProvider(searchProvider);
    		uiSearchProvider.setLocale(locale);
    		// Icons are looked up by a key built from the provider ID. A provider without a
    		// matching property gets a null icon path.
    		uiSearchProvider.setIconPath(
   				_resourceProperties.getProperty(
					PropertiesUtil.generateKey(uiSearchProvider.getID(), "PROVIDERICON")
				)
    		);
    		searchProviders.add(uiSearchProvider);
    	}
    	return searchProviders;
	}	

}
