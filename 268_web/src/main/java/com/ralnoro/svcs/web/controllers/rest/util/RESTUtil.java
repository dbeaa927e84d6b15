/*
 * Static helpers for building REST responses, with no state shared between calls. containsHeader
 * checks every value sent under one header name, createPaginationLinks turns an offset, page size
 * and total count into first, prev, next and last GET links that repeat any extra query
 * parameters, and createCollectionLinks builds a self link from the request's path info and query
 * string.
 */
package com.ralnoro.svcs.web.controllers.rest.util;

import com.ralnoro.commons.rest.links.Link;

import jakarta.servlet.http.HttpServletRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RESTUtil {
	public final static String ACCESS_BY_UUID_PROPERTY = "_SAS_REF_BY_UUID_ONLY";

	protected static Locale DEFAULT_LOCALE = Locale.US;

	@SuppressWarnings("unchecked")
	public static boolean containsHeader(HttpServletRequest request, String header,
			String headerToVerify) {

		@SuppressWarnings("rawtypes")
		Enumeration en = request.getHeaders(header);

		// Check for a null or empty Enumeration
		if (en == null || !en.hasMoreElements()) {
			return false;
		}

		// A header may be sent several times, so each value is compared in turn. The match is
		// exact and case-sensitive, so one comma-joined value such as "a, b" does not match "a".
		while (en.hasMoreElements()) {
			final String value = (String) en.nextElement();
			if (headerToVerify.equals(value)) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Widens the int count to long and passes no extra parameters, so the links carry only start
	 * and limit.
	 */
	public static List<Link> createPaginationLinks(int start, int limit, int collectionSize,
			final String baseUrl) {
		return createPaginationLinks(start, limit, collectionSize, baseUrl, null);
	}

	public static List<Link> createPaginationLinks(int start, int limit, long collectionSize,
			final String baseUrl, Map<String, ?> params) {
		// Each parameter becomes "&key=value", so the text can go straight after "&limit=n".
		// Entries come out in the map's key order.
		String paramsFilter = "";
		if (params != null && !params.isEmpty()) {
			final StringBuilder sb = new StringBuilder();
			for (final String key : params.keySet()) {
				Object value = params.get(key);
				if (value == null) {
					// A null value is skipped and adds nothing to the query.
					continue;
				}
				if (value instanceof String) {
					sb.append("&");
					sb.append(key);
					sb.append("=");
					sb.append(encode(value));
				} else if (value instanceof List) {
					// A list gives one "&key=value" per non-null element, so {"tag": ["a", "b"]}
					// becomes "&tag=a&tag=b".
					for (Object o : ((List<?>) value)) {
						if (o != null) {
							sb.append("&");
							sb.append(key);
							sb.append("=");
							sb.append(encode(o));
						}
					}
				} else {
					// Only String and List values are accepted. Any other type stops link building
					// with an exception.
					throw new RuntimeException("calling this method with an unsupported argument");
				}
			}
			paramsFilter = sb.toString();
		}
		final List<Link> paginationLinks = new ArrayList<Link>(5);
		// first
		if (start > 0) {
			paginationLinks.add(new Link("GET", "first", baseUrl + "?start=" + 0 + "&limit=" + limit
					+ paramsFilter));

			// prev
			int newStart = start - limit;
			// Prev is only added when start - limit is above zero. With start=10 and limit=10
			// there is no prev link, and first already points at 0.
			if (newStart > 0) {
				paginationLinks.add(new Link("GET", "prev", baseUrl + "?start=" + newStart
						+ "&limit=" + limit + paramsFilter));
			}
		}
		// next
		if (collectionSize > (start + limit)) {
			int newStart = start + limit;
			paginationLinks.add(new Link("GET", "next", baseUrl + "?start=" + newStart + "&limit="
					+ limit + paramsFilter));
		}

		// last
		long newStart = collectionSize - limit;
		// When the total is smaller than one page, last is clamped to 0. A total of 0 with limit
		// 10 gives start=0, so a last link is added even for an empty collection.
		if (newStart < 0) {
			newStart = 0;
		}

		paginationLinks.add(new Link("GET", "last", baseUrl + "?start=" + newStart + "&limit="
				+ limit + paramsFilter));
		return paginationLinks;
	}

	public static List<Link> createCollectionLinks(final HttpServletRequest request) {
		// getPathInfo is only the part of the path after the servlet mapping, so the self link is
		// relative to it.
		final String baseUrl = request.getPathInfo();
		final String queryString = request.getQueryString();
		final List<Link> collectionLinks = new ArrayList<Link>(2);

		// self
		String selfURL;
		// An empty query string counts as missing, so no bare "?" is added.
		if (queryString != null && !queryString.isEmpty()) {
			selfURL = baseUrl + "?" + queryString;
		} else {
			selfURL = baseUrl;
		}
		final Link selfLink = new Link("GET", "self", selfURL);
		collectionLinks.add(selfLink);
		return collectionLinks;
	}

	private static String encode(Object value) {
		try {
			// URLEncoder uses form encoding, so a space becomes "+". UTF-8 is a charset every Java
			// runtime must support.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
