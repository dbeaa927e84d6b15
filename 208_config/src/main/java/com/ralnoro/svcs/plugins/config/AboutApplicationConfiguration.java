package com.ralnoro.svcs.plugins.config;

import com.ralnoro.svcs.plugins.config.images.Images;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.plugins.AboutInterface;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * AboutApplicationConfiguration contains information about the Configuration
 *         Plugin.
 */
public class AboutApplicationConfiguration implements AboutInterface {
	/**
	 * The first copyright year.
	 */
	private static final long FIRST_COPYRIGHT = 2003;

	/**
	 * The US Locale.
	 */
	private static final Locale US_LOCALE = Locale.US;

	/**
	 * the icon for the plug-in.
	 */
	private ImageIcon imageIcon;

	/**
	 * The default locale.
	 */
	private final Locale defaultLocale = Locale.getDefault();

	/**
	 * The resource bundle for the About dialog string resources.
	 */
	private static final WAdminResource baseBundle = ApplicationConfigurationPlugin.bundle;

	/**
	 * Creates a new instance of AboutApplicationConfiguration.
	 * 
	 */
	public AboutApplicationConfiguration() {
		super();
	}

	/**
	 * Returns the full name of this plug-in.
	 * 
	 * @return the full name of this plug-in.
	 */
	public String getFormalName() {
		return baseBundle.getString("Plugin.Name.txt");
	}

	/**
	 * Returns the version information for this plug-in.
	 * 
	 * @return the version information for this plug-in.
	 */
	public String getVersion() {
		// A JAR manifest Implementation-Version takes priority. The bundle string is used only
		// when the package declares no such version.
		String rval = getClass().getPackage().getImplementationVersion();
		if (null == rval) {
			rval = baseBundle.getString("Plugin.Version.txt");
		}
		return rval;
	}

	/**
	 * Returns a basic description of this plug-in.
	 * 
	 * @return a basic description of this plug-in.
	 */
	public String getDescription() {
		return baseBundle.getString("Plugin.Description.txt");
	}

	/**
	 * Returns any additional information for this plug-in.
	 * 
	 * @return any additional information for this plug-in.
	 */
	public Vector getAdditionalInfo() {
		return null;
	}

	/**
	 * Gets the icon for the plug-in.
	 * 
	 * @return the icon for the plug-in.
	 */
	public ImageIcon getImage() {
		// The icon is loaded on the first call and the same instance is returned afterwards.
		if (null == imageIcon) {
			imageIcon = Images.getRootIcon32();
		}
		return imageIcon;
	}

	/**
	 * Returns the copyright information for this plug-in.
	 * 
	 * @return the copyright information for this plug-in.
	 */
	public String getCopyright() {
		// The year comes from the current time. The locale affects only calendar week data, not
		// which year is read.
		GregorianCalendar cal = new GregorianCalendar(US_LOCALE);
		long curYear = cal.get(Calendar.YEAR);
		NumberFormat nf = NumberFormat.getIntegerInstance(defaultLocale);
		// Grouping is turned off so that 2003 formats as "2003" and not "2,003" in locales that
		// group digits.
		nf.setGroupingUsed(false);
		String copyright;
		// The single-year text is used only when the current year equals the first year. Any other
		// year, such as 2010, gives a range like 2003-2010.
		if (FIRST_COPYRIGHT == curYear) {
			copyright = baseBundle
					.formatString(
							"About.Copyright.MultiLine.SingleYear.fmt",
							new String[] {
									nf.format(FIRST_COPYRIGHT),
									baseBundle
											.getString("About.AllRightsReserved.txt") });
		} else {
			copyright = baseBundle
					.formatString(
							"About.Copyright.MultiLine.RangeOfYears.fmt",
							new String[] {
									nf.format(FIRST_COPYRIGHT),
									nf.format(curYear),
									baseBundle
											.getString("About.AllRightsReserved.txt") });
		}
		return copyright;
	}

}
