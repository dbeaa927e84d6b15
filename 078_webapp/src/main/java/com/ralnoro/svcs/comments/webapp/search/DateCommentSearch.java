package com.ralnoro.svcs.comments.webapp.search;

import com.ralnoro.framework.commons.resolvers.LocaleResolverInterface;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.framework.personalization.ShortDateFormat;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.svcs.comments.webapp.forms.SearchForm;
import com.ralnoro.svcs.common.i18n.RB;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * This class searches for comments between two dates. 
 * 
 */
public class DateCommentSearch extends BaseCommentSearch {
	/**
	 * One day in milliseconds, 86,400,000, which still fits in an int.
	 */
	private static final long MS_IN_DAY = 24 * 60 * 60 * 1000;

	private PreferenceResolverInterface preferenceResolver;
	private LocaleResolverInterface localeResolver;
	
	/**
	 * Sets the preference resolver.
	 * 
	 * @param preferenceResolver the preference resolver to set.
	 */
	public void setPreferenceResolver(PreferenceResolverInterface preferenceResolver) {
		this.preferenceResolver = preferenceResolver;
	}

	/**
	 * Sets the locale resolver.
	 * 
	 * @param localeResolver the locale resolver to set.
	 */
	public void setLocaleResolver(LocaleResolverInterface localeResolver) {
		this.localeResolver = localeResolver;
	}

	/**
	 * This method returns a list of comments by date range.
	 * 
	 * @param searchForm the search form to get the date range.
	 * @param request the request used to get the object identifier.
	 * @return the list of comments within the date range.
	 */
	@Override
	public List search(SearchForm searchForm, HttpServletRequest request) {
		// get the locale
		Locale locale = localeResolver.getUserLocale();
		
		// get the object information.
		int typeId = getCommentUtils().getObjectTypeIdentifier(request);
		String id = getCommentUtils().getObjectIdentifier(request);
		
		// get the date range.
		String from = searchForm.getFromDate();
		String to = searchForm.getToDate();
		
		// build a date formatter.
		ShortDateFormat sdf = preferenceResolver.getShortDateFormat();
		// The pattern comes from the user's short date preference, so both dates must be typed in
		// that format.
		DateFormat df = new SimpleDateFormat(sdf.getPattern(locale));
			
		try {
			// parse the dates and create a date range. 
			Date fromDate = df.parse(from);
			// Moves the lower bound one second earlier. For example, 00:00:00 on the from day
			// becomes 23:59:59 on the day before, so a comment stamped exactly at the start of the
			// from day still lies after the bound.
			fromDate = new Date(fromDate.getTime() - 1000);

			Date toDate = df.parse(to);
			// Moves the upper bound from 00:00 on the to day to 00:00 on the next day, so the
			// whole to day is covered.
			toDate = new Date(toDate.getTime() + MS_IN_DAY);			
			
			return getCommentService().findWithDates(typeId, id, fromDate, toDate);
		} catch (ParseException pe) {
			// A date in the wrong format adds an error showing the expected pattern. An empty list
			// is returned instead of null.
			Messages msgs = VisualsHelper.getMessages(request);
			msgs.addError(RB.formatString("DateCommentSearch.invalid.format.fmt",
					locale, sdf.getPattern(locale)));
			return new ArrayList();
		}
	}
}
