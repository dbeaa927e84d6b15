/*
 * Builds hypermedia links for REST controllers and checks request header values. The pagination
 * method turns optional query parameters into a URL-encoded suffix, then builds first, prev, next
 * and last GET links that share the base URL, limit and suffix. The collection method builds one
 * self link from the request. The methods are static and share no state.
 */
package com.ralnoro.svcs.web.controllers.rest.util;

import com.ralnoro.commons.rest.links.Link;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class RESTUtil {
	
	protected static Locale DEFAULT_LOCALE = Locale.US;
	
	/**
	 * Each header value is compared whole and case-sensitively, so an item inside a
	 * comma-separated value does not match; a missing header gives false.
	 */
	public static boolean containsHeader(HttpServletRequest request, String header, String headerToVerify)
	{
		Enumeration en = request.getHeaders(header);
		if (en == null  ||  !en.hasMoreElements()) {
			return false;
		}
		while (en.hasMoreElements()) {
			String value = (String)en.nextElement();
			if (headerToVerify.equals(value)) {
				return true;
			}
		}
		return false;
	}
	
	public static List<Link> createPaginationLinks(int start, int limit, int collectionSize, String baseUrl) {
		return createPaginationLinks(start, limit, collectionSize, baseUrl, null);
	}
	
	public static List<Link> createPaginationLinks(int start, int limit, long collectionSize, String baseUrl, Map<String, ?> params) {
		
		String paramsFilter = "";
		if (params != null  &&  !params.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			// Parameters follow the map's iteration order: a String adds one pair, a List adds one
			// pair per non-null element, null is skipped, and any other type throws.
			for(String key:params.keySet()){
				
				Object value = params.get(key);
				
				if (value == null) {
					continue;
				}else if (value instanceof String) {
					sb.append("&");
					sb.append(key);
					sb.append("=");
					sb.append(encode(value));
					continue;
				} else if (value instanceof List<?>) {
					for (Object o:(List<?>)value) {
						if (o != null) {
							sb.append("&");
							sb.append(key);
							sb.append("=");
							sb.append(encode(o));
						}
					}
				} else {
					throw new RuntimeException("calling this method with an unsupported argument");
				}
				
			}
			paramsFilter = sb.toString();
		}
		
		long newStart;
		List<Link> paginationLinks = new ArrayList<Link>(5);
		
		// add first and prev rel links if collection is not in its first page
		if (start > 0) {
			paginationLinks.add(new Link("GET", "first", baseUrl + "?start=0&limit="+limit + paramsFilter));
			
			// Prev is added only when stepping back stays above zero: start 10 with limit 10 gives
			// 0, which first already covers.
			newStart = start - limit;
			if (newStart > 0) {
				paginationLinks.add(new Link("GET","prev", baseUrl + "?start="+newStart+"&limit="+limit + paramsFilter));
			}
		}
		
		// add next rel link if collection is not on its last page
		if (collectionSize > start+limit) {
			newStart = start + limit;
			paginationLinks.add(new Link("GET","next", baseUrl + "?start="+newStart+"&limit="+limit + paramsFilter));
		}
		
		// add last rel link
		newStart = collectionSize - limit;
		// Last starts limit items before the end, not on a page boundary: size 25 with limit 10
		// gives 15, and a size below limit clamps to 0.
		if (newStart<0) {
			newStart = 0;
		}
		paginationLinks.add(new Link("GET", "last", baseUrl + "?start="+newStart+"&limit="+limit + paramsFilter));
		return paginationLinks;
	}
	
	public static List<Link> createCollectionLinks(HttpServletRequest request) {
		// Only the path info is used, so the self link omits the context and servlet path.
		String baseUrl = request.getPathInfo();
		String queryString = request.getQueryString();
		List<Link> collectionLinks = new ArrayList<Link>(2);
		String selfURL;
		
		if (queryString != null  &&  !queryString.isEmpty()) {
			selfURL = baseUrl + "?" + queryString;
		} else {
			selfURL = baseUrl;
		}
		
		Link selfLink = new Link("GET", "self", selfURL);
		collectionLinks.add(selfLink);
		
		return collectionLinks;
	}
	
	private static String encode(Object value) {
		try {
			// Every Java platform must support UTF-8, so the checked exception is rethrown
			// unchecked.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
