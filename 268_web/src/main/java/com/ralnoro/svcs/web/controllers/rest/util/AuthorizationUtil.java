package com.ralnoro.svcs.web.controllers.rest.util;

import com.ralnoro.svcs.labeledentity.client.Label;
import com.ralnoro.svcs.labeledentity.client.LabeledEntity;
import com.ralnoro.svcs.web.data.authorization.AuthorizationLabel;
import com.ralnoro.svcs.web.data.authorization.AuthorizationLabels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Static helpers that convert labels between LabeledEntity and REST form, and check endpoint
 * access against the admin group.
 */
public class AuthorizationUtil {
	public static final String WIP_ADMIN_GROUP = "GROUP_SASAdministrators";
	public static final String REQUIRE_ADMIN_USER_ROLE_FLAG = "sas.endpoints.require.adminpriv";
	public static final String IDENTITIES_ENDPOINT = "identities";
	public static final String CONTENT_SERVERS_ENDPOINT = "contentservers";
	public static final String UNAUTHORIZED = "UNAUTHORIZED";

	/**
	 * A null entity yields null, not an empty label set. Locales are written with toString, such
	 * as "en_US", the form localeFromString reads back.
	 */
	public static AuthorizationLabels restLabelsForLabeledEntities(LabeledEntity le) {
		if (null == le) {
			return null;
		}
		Collection<Label> leLabels = le.getLabels().values();
		List<AuthorizationLabel> labels = new ArrayList<AuthorizationLabel>(leLabels.size());
		for (Label leLabel : leLabels) {
			labels.add(new AuthorizationLabel(leLabel.getLocale().toString(), leLabel.getValue()));
		}
		return new AuthorizationLabels(labels);
	}

	/**
	 * Splits on "_": "en_US_POSIX" gives three parts, "en_US" two, "en" one. More than three parts
	 * throws IllegalArgumentException.
	 */
	public static Locale localeFromString(String locale) {
		if (null == locale) {
			return null;
		}

		String[] parts = locale.split("_");

		Locale loc = null;
		if (parts.length == 3) {
			loc = new Locale(parts[0], parts[1], parts[2]);
		} else if (parts.length == 2) {
			loc = new Locale(parts[0], parts[1]);
		} else if (parts.length == 1) {
			loc = new Locale(parts[0]);
		} else {
			throw new IllegalArgumentException("Locale '" + locale
					+ "' could not be converted to a valid locale");
		}

		return loc;
	}

	/**
	 * Convert a list of AuthorizationLabel rest entities into an equivalent Map<Locale, Label>
	 */
	public static Map<Locale, Label> labelsForRestLabel(AuthorizationLabels authorizationLabels) {
		// A null input yields an immutable empty map, unlike the null returned for a null entity
		// above.
		if (null == authorizationLabels) {
			return Collections.emptyMap();
		}

		// Capture labels as local variable for easier reading
		List<AuthorizationLabel> labelList = authorizationLabels.labels;

		// Make a Map to hold the result
		Map<Locale, Label> labels = new HashMap<Locale, Label>(labelList.size());

		// Convert each AuthorizationLabel and add the entry to the result map
		for (AuthorizationLabel pl : labelList) {
			Locale loc = localeFromString(pl.locale);
			// If two labels share a locale, the later one replaces the earlier.
			labels.put(loc, new Label(loc, pl.value));
		}

		return labels;
	}

	/**
	 * Check the requested endpoint to see if user has access.
	 * 
	 * @param endpoint
	 * @return true if the endpoint requires no authorization or the user has the admin authority.
	 */
	public static boolean isUserAuthorizedForEndpoint(final String endpoint) {
		// Only endpoints listed in the system property need the admin authority. Any other
		// endpoint is open to every caller.
		if (isAuthorizationRequired(endpoint)) {
			return AuthorizationUtil.hasAuthority(AuthorizationUtil.getAuthentication(),
					AuthorizationUtil.WIP_ADMIN_GROUP);
		}
		return true;
	}

	/**
	 * Returns true if passed userId is same as authenticated user.
	 * 
	 * @param userId
	 */
	public static boolean isUserIdCurrentUser(final String userId) {
		// Check the user if the Id being requested is for currently authenticated user
		String currentUserId = SecurityContextHolder.getContext().getAuthentication().getName();
		// userId must not be null.
		if (userId.equals(currentUserId)) {
			return true;
		}
		return false;
	}

	// Private Methods
	private static Authentication getAuthentication() throws RuntimeException {
		// Any failure reading the security context surfaces as a RuntimeException with a fixed
		// message.
		try {
			return SecurityContextHolder.getContext().getAuthentication();
		} catch (Exception e) {
			throw new RuntimeException(
					"Error obtaining authentication details. Unable to verify user access to endpoint.");
		}
	}

	private static boolean hasAuthority(Authentication authentication, String auth) {
		// Exact, case-sensitive match on the authority string.
		for (GrantedAuthority authority : authentication.getAuthorities()) {
			if (auth.equals(authority.getAuthority())) {
				return true;
			}
		}
		return false;
	}

	private static boolean isAuthorizationRequired(final String endpoint) {
		// The property holds a comma-separated list, e.g. "identities, contentservers". If it is
		// unset or empty, no endpoint needs admin.
		String authRequiredEndpointList = getSystemProperty(REQUIRE_ADMIN_USER_ROLE_FLAG);
		if (null == authRequiredEndpointList || authRequiredEndpointList.isEmpty()) {
			return false;
		}
		List<String> endpoints = getEndpointsAsArray(authRequiredEndpointList);
		// Exact, case-sensitive match against the trimmed entries.
		return endpoints.contains(endpoint);
	}

	private static List<String> getEndpointsAsArray(String endpoints) {
		List<String> returnList = new ArrayList<String>();
		// replaceAll only sets elements, so it works on both the growable list and the fixed-size
		// Arrays.asList result.
		if (!endpoints.contains(",")) {
			returnList.add(endpoints);
		} else {
			// Removes spaces around each comma, so " a , b " becomes " a" and "b ".
			returnList = Arrays.asList(endpoints.split("\\s*,\\s*"));
		}
		// Remove whitespace
		returnList.replaceAll(String::trim);
		return returnList;
	}

	private static String getSystemProperty(String name) {
		String result = null;
		try {
			// A null or empty name is swallowed and returns null, so no endpoint is restricted.
			result = System.getProperty(name);
		} catch (IllegalArgumentException | NullPointerException e) {
			// noop
		}
		return result;
	}
}
