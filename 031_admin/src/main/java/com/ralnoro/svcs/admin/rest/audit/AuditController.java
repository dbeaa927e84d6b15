/*
 * Exposes two read-only GET endpoints under /audit, both backed by an injected user-history
 * reporting service. The collection endpoint reads eight login, logoff and user counters, wraps
 * each as a name/value AuditStatistic, and returns them in a ResourceCollection with the
 * collection JSON headers. The per-user endpoint looks up a user's last login and formats its
 * timestamp using the preferred time/date format and a locale taken from the Accept-Language
 * header. Spring must call both autowired setters before any request is served, because the
 * handlers dereference the fields directly.
 */
package com.ralnoro.svcs.admin.rest.audit;

import com.ralnoro.commons.rest.util.RESTConstants;
import com.ralnoro.commons.rest.util.ResourceCollection;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.framework.personalization.PreferredFormat;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.userhistory.UserHistoryReportingInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/audit")
public class AuditController {
	private UserHistoryReportingInterface history;
	private PreferenceResolverInterface   preferences;

	@Autowired
	public void setHistory(final UserHistoryReportingInterface history) {
		this.history = history;
	}

	@Autowired
	public void setPreferences(final PreferenceResolverInterface preferences) {
		this.preferences = preferences;
	}

	/**
	 * Retrieves the login, logoff and user statistics.  Each has a name and corresponding integer value
	 *
	 * @return the collection of statistics
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/entries", produces = { "application/json", "application/vnd.sas.collection+json" })
	public ResponseEntity<ResourceCollection<AuditStatistic>> getAuditStatistics() {

		// The response lists items in the order of these add calls, and each request calls the
		// history service eight separate times.
		final List<AuditStatistic> statistics = new ArrayList<AuditStatistic>();
		statistics.add(new AuditStatistic("totalNumberOfFailedLogins", this.history.getTotalNumberOfFailedLogins()));
		statistics.add(new AuditStatistic("totalNumberOfFailedLoginsYtd", this.history.getTotalNumberOfFailedLoginsYTD()));
		statistics.add(new AuditStatistic("totalNumberOfLogins", this.history.getTotalNumberOfLogins()));
		statistics.add(new AuditStatistic("totalNumberOfLoginsYtd", this.history.getTotalNumberOfLoginsYTD()));
		statistics.add(new AuditStatistic("totalNumberOfLogoffs", this.history.getTotalNumberOfLogoffs()));
		statistics.add(new AuditStatistic("totalNumberOfLogoffsYtd", this.history.getTotalNumberOfLogoffsYTD()));
		statistics.add(new AuditStatistic("totalNumberOfUsers", this.history.getTotalNumberOfUsers()));
		statistics.add(new AuditStatistic("totalNumberOfUsersYtd", this.history.getTotalNumberOfUsersYTD()));

		final ResourceCollection<AuditStatistic> collection = new ResourceCollection<AuditStatistic>();
		collection.setItems(statistics);
		return new ResponseEntity<ResourceCollection<AuditStatistic>>(collection, RESTConstants.COLLECTION_JSON_HEADER, HttpStatus.OK);
	}

	/**
	 * The Accept-Language header is required by this mapping, so a request without it is rejected
	 * before this method runs.
	 */
	@RequestMapping(method = RequestMethod.GET, value = "/entries/{userId}", produces = "application/json")
	public ResponseEntity<String> getLastLoginForUser(@PathVariable final String userId,
	                                                  @RequestHeader("Accept-Language") final String languageTag) {
		final Audit lastLoginForUser = this.history.getLastLoginForUser(userId);
		// A null Audit means no login is on record for the user, which falls through to a 404 with
		// an empty body.
		if (lastLoginForUser != null) {
			final String timeDate = PreferredFormat.getTimeDate(this.preferences.getTimeDateFormat(),
			                                                    lastLoginForUser.getTimestamp(),
			                                                    preferredLocale(languageTag));
			return new ResponseEntity<String>(timeDate, HttpStatus.OK);
		}

		return new ResponseEntity<String>(HttpStatus.NOT_FOUND);
	}

	/**
	 * Builds a Locale from an Accept-Language value by taking the first range that
	 * Locale.LanguageRange.parse returns, and parse orders ranges by descending weight. For
	 * example, "en;q=0.5,fr-CA" gives fr-CA (weight 1.0) before en, so the result is Locale fr_CA.
	 */
	private static Locale preferredLocale(final String header) {
		try {
			final List<Locale.LanguageRange> ranges = Locale.LanguageRange.parse(header);
			if (!ranges.isEmpty()) {
				return Locale.forLanguageTag(ranges.get(0).getRange());
			}
		} catch (final IllegalArgumentException e) {
			// not a well-formed language list; use the value as given
		}
		// This line is reached when parsing throws, or when the list is empty because parse drops
		// ranges weighted q=0. In either case the raw header text becomes the language code, which
		// the Locale constructor lower-cases.
		return new Locale(header);
	}

}
