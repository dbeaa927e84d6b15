package com.ralnoro.svcs.dm.businessdata.search.filters;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.search.client.ISearchService;
import com.ralnoro.svcs.dm.search.client.model.ISearchProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.web.DefaultRedirectStrategy;
import org.springframework.security.web.RedirectStrategy;
import org.springframework.web.filter.GenericFilterBean;
import org.springframework.web.util.UrlPathHelper;

/**
 * A servlet filter for DM Search that redirects users to a configured page if
 * no Search Provider Services are configured (i.e., if the generic Search Service
 * provides no registered search providers).
 *
 *
 */
public class SearchProviderFilter extends GenericFilterBean {

	/**
	 * A Logger instance.
	 */
	@Log
	protected Logger _logger;

	/**
	 * Reference to the application's ISearchService.
	 */
	@Autowired
	protected ISearchService _searchService;

	/**
	 * Path to redirect user to if no Search Provider Services are configured.
	 */
	protected String _noSearchProviderPath = "/search";

	/**
	 * Paths for which the redirect check should not be performed.
	 */
	protected List< String > _unfilteredPaths = new ArrayList< String >();

	/**
	 * Can be replaced through setRedirectStrategy; the default resolves the path against the
	 * application's context path.
	 */
	protected RedirectStrategy _redirectStrategy = new DefaultRedirectStrategy();

	/**
	 * Checks whether any Search Providers are registered with the DM Search service.
	 * If none are found, redirects to the page specified by the
	 * <code>NoSearchProviderPath</code> property.
	 *
	 * At construction time, a {@link RedirectStrategy} object is instantiated as the value
	 * of the filter's <code>_redirectStrategy</code> member variable.  You can configure a
	 * different redirect strategy by passing an object implementing that interface with the
	 * <code>redirectStrategy</code> property at configuration time.
	 *
	 * The application context that contains this filter must also define an {@link ISearchService}
	 * object so that it has access to the list of registered Search Providers.
	 *
	 * The default value of the <code>noSearchProviderPath</code> property is "/search".
	 *
	 * Specify a list of application-relative paths with the <code>unfilteredPaths</code> property.
	 * Paths for which this filter should not be used can be excluded from the list.  If the destination
	 * path of the request being filtered is either identical to the value of the <code>noSearchProviderPath</code>
	 * property or is present in the list of <code>unfilteredPaths</code> as supplied by the calling application,
	 * the request will be forwarded along to the destination path as if the filter had not been invoked.
	 *
	 *
	 * @param req The ServletRequest being filtered.
	 * @param resp The HttpServletResponse associated with <code>req</code>.
	 * @param chain The FilterChain in which this filter is invoked.
	 */
	@SuppressWarnings( "nls" )
	@Override
	public void doFilter( ServletRequest req, ServletResponse resp, FilterChain chain )
			throws IOException, ServletException {

		_logger.debug( "Checking for configured search providers" );

		// The provider list is fetched on every request, before any path exemption is checked.
		Collection< ISearchProvider > registeredSearchProviders = _searchService.getRegisteredSearchProviders();

		HttpServletRequest request = (HttpServletRequest)req;
		HttpServletResponse response = (HttpServletResponse)resp;

		boolean isRedirectRequired = false;

		// Redirects only when no provider is registered and the path is not exempt; while any
		// provider exists, every request passes through.
		if( ( registeredSearchProviders.size() <= 0 ) && !isRedirectPreventedByPath( request, response ) ) {
			isRedirectRequired = true;
		}

		if( !isRedirectRequired ) {
			chain.doFilter( req, resp );
			return;
		}

		_logger.debug( "No registered search providers found redirecting user to {}", _noSearchProviderPath );
		// The chain is not continued after a redirect, so the requested resource is never invoked.
		_redirectStrategy.sendRedirect( request, response, _noSearchProviderPath );

	}

	/**
	 * Determines whether any of the following are true:
	 *
	 *  1. The path being requested is the same as the configured redirect path.
	 *  2. The path being requested is declared to be ineligible for filtering by a sequence of characters
	 *  explicitly provided by the calling application.
	 *
	 *
	 * @param request The HttpServletRequest being filtered.
	 * @param response The HttpServletResponse associated with <code>request</code>.
	 * @return true if any of the items in the above list are true, false otherwise.
	 */
	@SuppressWarnings("nls")
	protected boolean isRedirectPreventedByPath( HttpServletRequest request, HttpServletResponse response ) {

		// Build a string representing the full original request.
		// This will be the basis for comparison to determine whether the request should be forwarded.
		UrlPathHelper urlPathHelper = new UrlPathHelper();
		// Path without the context path, e.g. "/search" for a request to "/app/search".
		String appPath = urlPathHelper.getPathWithinApplication( request );
		String queryString = urlPathHelper.getOriginatingQueryString( request );
		StringBuilder sb = new StringBuilder( appPath );
		// The query string is part of the compared path, so "/search?q=x" does not equal "/search"
		// and is not exempt by that rule.
		if( ( queryString != null ) && ( queryString.length() > 0 ) ) {
			sb.append( "?" );
			sb.append( queryString );
		}
		String path = sb.toString();

		// If the provided redirect path is the same as the request's destination path,
		// we need to forward the request along.
		boolean isTargetSameAsRedirectDest = path.equals( _noSearchProviderPath );
		_logger.debug( "Is the destination of the request the same as the redirect path? {}", isTargetSameAsRedirectDest );

		// Consult the list of declared unfiltered paths. If there's a match, forward it along.
		boolean isTargetInUnfilteredList = false;

		// Null entries are skipped; the first matching entry ends the scan.
		for( String unfilteredPath : _unfilteredPaths ) {
			//Skip null values.
			if( unfilteredPath == null ) {
				continue;
			}
			if( unfilteredPath.endsWith( "/*" ) ) {
				//Format of unfiltered path is a sequence of characters followed by a "/*".
				//If the length of the unfiltered path string is no greater than two,
				//then all paths should be unfiltered.  Otherwise, check whether the request
				//path starts with the unfiltered path minus its trailing "*".
				if( unfilteredPath.length() > 2 ) {
					if( appPath.startsWith( unfilteredPath.substring( 0, unfilteredPath.length() - 1 ) ) ) {
						isTargetInUnfilteredList = true;
						break;
					}
				} else {
					isTargetInUnfilteredList = true;
					break;
				}
			} else {
				//If not formatted as above, then just do a simple equality check.
				if( unfilteredPath.equals( path ) ) {
					isTargetInUnfilteredList = true;
					break;
				}
			}
		}

		_logger.debug( "Is the destination of the request in the list of unfiltered paths? {}", isTargetInUnfilteredList );

		return isTargetSameAsRedirectDest || isTargetInUnfilteredList;
	}

	/**
	 * Sets the path to which requests should be redirected if no Search Providers are registered.
	 *
	 * @param value Name of the path to redirect to.
	 */
	public void setNoSearchProviderPath( String value ) {

		// Compared by exact string equality with the request path, including its query string.
		_noSearchProviderPath = value;
	}

	/**
	 * Sets the paths for which no redirect should be attempted.
	 *
	 * @param values A list of strings representing the application-relative paths that
	 * should not trigger the redirect sequence.
	 */
	public void setUnfilteredPaths( List< String > values ) {

		// Copied so later changes to the caller's list do not affect the filter; a null list
		// throws NullPointerException.
		_unfilteredPaths = new ArrayList< String >( values );
	}

	/**
	 * Overrides the default {@link RedirectStrategy} implementation with the value provided.
	 *
	 * @param value The {@link RedirectStrategy} that should be used to perform redirects for this filter.
	 */
	public void setRedirectStrategy( RedirectStrategy value ) {

		_redirectStrategy = value;
	}
}
