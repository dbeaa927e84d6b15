/*
 * Maps operating-system identifiers between several encodings. A free-form OS name, as reported by
 * the os.name property, is resolved to an integer OS code by getOS, and a short suffix is resolved
 * the same way by getOSCode. That integer is then switched on to produce a family name or a
 * three-letter family code. getOS_Suffix goes the other way: it combines the OS name with os.arch,
 * and on Linux a shell probe, to pick a suffix that it keeps in a static field shared by every
 * caller. A suffix maps directly to a four-character code, and the remaining methods compare two
 * hosts by resolved address or report locale, encoding and architecture.
 */
package com.ralnoro.svcs.backup.dao;

import com.ralnoro.text.Message;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

/**
 * Helper methods for identifying the operating system and comparing hosts.
 */
public class OSUtils {

	public static final boolean DEBUG = false;
	
	/**
	 * Integer OS codes returned by getOS and getOSCode and switched on by the family and
	 * three-letter mappers; zero means the input was not recognised.
	 */
	public static final int OS_UNDEFINED = 0;
	public static final int OS_WINDOWS = 1;
	public static final int OS_LINUX = 2;
	public static final int OS_SOLARIS = 3;
	public static final int OS_HPUX = 4;
	public static final int OS_AIX = 5;
	public static final int OS_OPENVMS = 6;
	public static final int OS_ALX = 7;
	public static final int OS_MVS = 8;
	public static final int OS_MAC = 9;
	public static final int OS_ZOS = 10;

	/**
	 * Suffix codes matched case-insensitively by getOSCode and getOSCode4Byte, and produced by
	 * getOS_Suffix.
	 */
	public static final String OS_SUFFIX_SAX = "sax"; // Solaris
	public static final String OS_SUFFIX_S64 = "s64"; // Solaris
	public static final String OS_SUFFIX_LIX = "lix"; // Linux Itanium
	public static final String OS_SUFFIX_LAX = "lax"; // Linux
	// 64bit
	public static final String OS_SUFFIX_LNX = "lnx"; // Linux
	public static final String OS_SUFFIX_H6I = "h6i"; // HP-UX Itanium
	public static final String OS_SUFFIX_H64 = "h64"; // PA-Risc
	public static final String OS_SUFFIX_R64 = "r64"; // AIX
	public static final String OS_SUFFIX_ALX = "alx"; // OSF
	public static final String OS_SUFFIX_W64 = "w64"; // Windows
	public static final String OS_SUFFIX_WX6 = "wx6"; // Windows
	public static final String OS_SUFFIX_WIN = "win"; // Windows
	public static final String OS_SUFFIX_MVS = "mvs"; // mainframe
	public static final String OS_SUFFIX_MAC = "mac"; // mac
	public static final String OS_SUFFIX_VMI = "vmi";
	public static final String OS_SUFFIX_ZOS = "zos"; // mainframe newer

	/**
	 * Family names returned by getOSFamily and getOS_Family.
	 */
	public static final String OS_FAMILY_UNDEFINED = "Undefined";
	public static final String OS_FAMILY_UNIX = "Unix";
	public static final String OS_FAMILY_WINDOWS = "Windows";
	public static final String OS_FAMILY_MAC = "Macintosh";
	public static final String OS_FAMILY_MVS = "MVS";
	public static final String OS_FAMILY_ZOS = "ZOS";
	public static final String OS_FAMILY_VMS = "VMS";


	/**
	 * Three-letter family codes returned by getOS_3byte.
	 */
	public static final String OS_3_UNIX = "unx";
	public static final String OS_3_WINDOWS = "win";
	public static final String OS_3_MAC = "mac";
	public static final String OS_3_ZOS = "zos";
	public static final String OS_3_UND = "und";

	private static final int MAX_BUNDLES_SEARCHED = 7;

	static int gc_count = 0;
	static int m_os = 0;
	/**
	 * Holds the first suffix computed by getOS_Suffix; any non-null value, including the empty
	 * string, short-circuits later calls.
	 */
	static String m_osSuffix = null;

	/**
	 * Converts an OS suffix code into an OS family string.
	 * 
	 * @param osSuffix
	 *            The OS suffix code.
	 * 
	 * @return One of the OS_FAMILY_* values.
	 */
	public static String getOSFamily(final String osSuffix) {

		String family = OS_FAMILY_UNDEFINED;
		// An unrecognised or null suffix yields OS_UNDEFINED, which falls to the default branch;
		// for example "S64" gives OS_SOLARIS and so "Unix".
		int osCode = getOSCode(osSuffix);

		switch (osCode) {
		case OS_WINDOWS:
			family = OS_FAMILY_WINDOWS;
			break;

		case OS_SOLARIS:
		case OS_HPUX:
		case OS_AIX:
		case OS_LINUX:
		case OS_ALX:
			family = OS_FAMILY_UNIX;
			break;

		case OS_OPENVMS:
			family = OS_FAMILY_VMS;
			break;
		case OS_MVS:
			family = OS_FAMILY_MVS;
			break;
		case OS_MAC:
			family = OS_FAMILY_MAC;
			break;
		case OS_ZOS:
			family = OS_FAMILY_ZOS;
			break;

		case OS_UNDEFINED:
		default:
			family = OS_FAMILY_UNDEFINED;
			break;
		}
		return family;
	}

	public static String getOS_Family(String osName) {

		String family = OS_FAMILY_UNDEFINED;
		// Same mapping as getOSFamily, but driven by an OS name rather than a suffix, so an empty
		// name resolves against the running system.
		int os = getOS(osName);

		switch (os) {
		case OS_WINDOWS:
			family = OS_FAMILY_WINDOWS;
			break;

		case OS_SOLARIS:
		case OS_HPUX:
		case OS_AIX:
		case OS_LINUX:
		case OS_ALX:
			family = OS_FAMILY_UNIX;
			break;

		case OS_OPENVMS:
			family = OS_FAMILY_VMS;
			break;
		case OS_MVS:
			family = OS_FAMILY_MVS;
			break;
		case OS_MAC:
			family = OS_FAMILY_MAC;
			break;
		case OS_ZOS:
			family = OS_FAMILY_ZOS;
			break;

		case OS_UNDEFINED:
		default:
			family = OS_FAMILY_UNDEFINED;
			break;
		}
		return family;
	}

	public static String getOS_3byte(String osName) {

		String os3byte = OS_3_UND;
		int os = getOS(osName);

		// Unlike the family mapping, OpenVMS is grouped with the Unix code here, and both MVS and
		// z/OS collapse to "zos".
		switch (os) {
		case OS_WINDOWS:
			os3byte = OS_3_WINDOWS;
			break;

		case OS_SOLARIS:
		case OS_HPUX:
		case OS_AIX:
		case OS_LINUX:
		case OS_ALX:
		case OS_OPENVMS:
			os3byte = OS_3_UNIX;
			break;

		case OS_MVS:
			os3byte = OS_3_ZOS;
			break;

		case OS_ZOS:
			os3byte = OS_3_ZOS;
			break;

		case OS_MAC:
			os3byte = OS_3_MAC;
			break;

		case OS_UNDEFINED:
		default:
			os3byte = OS_3_UND;
			break;
		}
		return os3byte;
	}

	public static int getOSCode(String osSuffix) {

		int rc = OS_UNDEFINED;

		// The comparisons are case-insensitive and use the constant as the receiver, so a null
		// suffix matches nothing and returns OS_UNDEFINED.
		if (OS_SUFFIX_SAX.equalsIgnoreCase(osSuffix)) {

			rc = OS_SOLARIS;

		} else if (OS_SUFFIX_S64.equalsIgnoreCase(osSuffix)) {

			rc = OS_SOLARIS;

		} else if (OS_SUFFIX_LIX.equalsIgnoreCase(osSuffix)) {

			rc = OS_LINUX;

		} else if (OS_SUFFIX_LAX.equalsIgnoreCase(osSuffix)) {

			rc = OS_LINUX;

		} else if (OS_SUFFIX_LNX.equalsIgnoreCase(osSuffix)) {

			rc = OS_LINUX;

		} else if (OS_SUFFIX_H6I.equalsIgnoreCase(osSuffix)) {

			rc = OS_HPUX;

		} else if (OS_SUFFIX_H64.equalsIgnoreCase(osSuffix)) {

			rc = OS_HPUX;

		} else if (OS_SUFFIX_R64.equalsIgnoreCase(osSuffix)) {

			rc = OS_AIX;

		} else if (OS_SUFFIX_ALX.equalsIgnoreCase(osSuffix)) {

			rc = OS_ALX;

		} else if (OS_SUFFIX_W64.equalsIgnoreCase(osSuffix)) {

			rc = OS_WINDOWS;

		} else if (OS_SUFFIX_WX6.equalsIgnoreCase(osSuffix)) {

			rc = OS_WINDOWS;

		} else if (OS_SUFFIX_WIN.equalsIgnoreCase(osSuffix)) {

			rc = OS_WINDOWS;

		} else if (OS_SUFFIX_MVS.equalsIgnoreCase(osSuffix)) {

			rc = OS_MVS;

		} else if (OS_SUFFIX_MAC.equalsIgnoreCase(osSuffix)) {

			rc = OS_MAC;

		} else if (OS_SUFFIX_ZOS.equalsIgnoreCase(osSuffix)) {

			rc = OS_ZOS;

		} else if (OS_SUFFIX_VMI.equalsIgnoreCase(osSuffix)) {

			rc = OS_OPENVMS;

		}

		return rc;
	}

	public static int getOS(String osName) {

		// check for null
		if (osName == null) {
			// Null is rejected here because the startsWith calls below would otherwise dereference
			// it.
			return OS_UNDEFINED;
		}

		int rc = OS_UNDEFINED;

		// If an empty string was passed in, derive the name from the running
		// operating system.
		if (BackupServiceUtils.isEmpty(osName)) {
			// After this substitution every test below runs against the JVM's own OS name.
			osName = System.getProperty("os.name");
		}

		// startsWith is case-sensitive, so "Windows 10" matches but "windows" does not; most of
		// the other branches use equalsIgnoreCase and must match the whole name.
		if (osName.startsWith("Windows")) {

			rc = OS_WINDOWS;

		} else if (osName.equalsIgnoreCase("Linux")) {

			rc = OS_LINUX;

		} else if (osName.equalsIgnoreCase("Solaris")
				|| osName.equalsIgnoreCase("SunOS")) {

			rc = OS_SOLARIS;

		} else if (osName.equalsIgnoreCase("HP-UX")) {

			rc = OS_HPUX;

		} else if (osName.equalsIgnoreCase("AIX")) {

			rc = OS_AIX;

		} else if (osName.equalsIgnoreCase("OpenVMS")) {

			rc = OS_OPENVMS;

		} else if (osName.equalsIgnoreCase("Compaq's Digital UNIX")
				|| osName.equalsIgnoreCase("OSF1")) {

			rc = OS_ALX;

		} else if (osName.equalsIgnoreCase("MVS")) {

			rc = OS_MVS;

		} else if (osName.equalsIgnoreCase("z/os")) {

			rc = OS_ZOS;

		} else if (osName.startsWith("Mac")) {

			// Prefix match so names such as "Mac OS X" resolve to OS_MAC.
			rc = OS_MAC;

		} else if (osName.startsWith("OpenVMS")) {

			rc = OS_OPENVMS;

		}
		return rc;
	}

	/**
	 * Gets the appropriate os suffix for the given os name. If an empty string
	 * is passed in, the method will attempt to get the "os.name" property from
	 * the system. The first result is cached and returned on later calls.
	 * 
	 * 
	 * @param osName
	 *            The name of the os.
	 * 
	 * @return The os suffix for the operating system in question.
	 */
	public static String getOS_Suffix(String osName) {

		String suffix = "";

		// key holder for OS arch - 64bit / 32bit
		if (m_osSuffix != null) {
			suffix = m_osSuffix;

		} else {

			// determine architecture - 64bit / 32bit
			String osArch = System.getProperty("os.arch");

			// Each flag compares only a fixed-length prefix of os.arch, and the length guard stops
			// substring from throwing on shorter values.
			boolean itanium = (osArch.length() >= 4) ? osArch.substring(0, 4)
					.equalsIgnoreCase("ia64") : false;
			boolean x86 = (osArch.length() >= 3) ? osArch.substring(0, 3)
					.equalsIgnoreCase("x86") : false;
			boolean x86_64 = (osArch.length() >= 5) ? osArch.substring(0, 5)
					.equalsIgnoreCase("amd64") : false;

			// An OS code with no case here leaves the suffix empty, and that empty value is still
			// cached below.
			switch (getOS(osName)) {

			case OS_SOLARIS: // Solaris

				// Any Solaris architecture not starting with "x86" is treated as the "s64" build.
				if (x86) {
					suffix = "sax";
				} else {
					suffix = "s64";
				}

				break;

			case OS_HPUX: // HP-Unix

				if (itanium)
					suffix = "h6i";

				else
					suffix = "h64";

				break;

			case OS_LINUX: // Linux

				// The JVM may report a 32-bit architecture even on a 64-bit kernel, so uname is
				// asked directly before falling back to the 32-bit suffix.
				if (!x86_64) {
					try {
						// exit code 1 means the machine reports x86_64
						String[] sascmd = { "sh", "-c", "if [ `uname -m` = \"x86_64\" ] ; then exit 1 ; else exit 0 ; fi" };
						Runtime runtime = Runtime.getRuntime();
						Process process = runtime.exec(sascmd);
						// Blocks until the shell exits; any exception, including interruption,
						// leaves x86_64 false.
						int rc = process.waitFor();
						x86_64 = (rc == 1);
					} catch (Exception e) {
						// ignore and assume 32-bit
					}
				}

				// Itanium takes priority over x86_64: os.arch "amd64" gives "lax", while a 32-bit
				// report on a machine whose uname is not x86_64 gives "lnx".
				if (itanium) {
					suffix = "lix";
				} else if (x86_64) {
					suffix = "lax";
				} else {
					suffix = "lnx";
				}
				break;
			case OS_WINDOWS: // Windows

				// Only an "ia64" architecture selects "w64"; every other Windows architecture
				// gives "win".
				if (itanium) {
					suffix = "w64"; // 64-bit
				} else {
					suffix = "win"; // 32-bit
				}
				break;
			case OS_AIX: // AIX
				suffix = "r64";
				break;
			case OS_ALX: // Alpha OSF1 Unix
				suffix = "alx";
				break;

			case OS_MVS: // Mainframe
				suffix = "mvs";
				break;
			case OS_MAC: // MAC
				suffix = "mac";
				break;
			case OS_ZOS: // newer mainframes
				suffix = "zos";
				break;

			case OS_OPENVMS:
				suffix = "vmi";
				break;

			}
			// Stored even when empty, so every later call returns this value regardless of its
			// argument.
			m_osSuffix = suffix;
		}
		return suffix;
	}

	/**
	 * Gets the appropriate 4 byte os code for the given os suffix.
	 * 
	 * 
	 * @param osSuffix
	 *            The os suffix code.
	 * 
	 * @return The 4 byte os code, or an empty string if the suffix is unknown.
	 */
	public static String getOSCode4Byte(String osSuffix) {

		String code4Byte = null;

		// For example "LAX" matches case-insensitively and returns "lina".
		if (OS_SUFFIX_SAX.equalsIgnoreCase(osSuffix)) {

			code4Byte = "slx6";

		} else if (OS_SUFFIX_S64.equalsIgnoreCase(osSuffix)) {

			code4Byte = "sl64";

		} else if (OS_SUFFIX_LIX.equalsIgnoreCase(osSuffix)) {

			code4Byte = "lini";

		} else if (OS_SUFFIX_LAX.equalsIgnoreCase(osSuffix)) {

			code4Byte = "lina";

		} else if (OS_SUFFIX_LNX.equalsIgnoreCase(osSuffix)) {

			code4Byte = "linx";

		} else if (OS_SUFFIX_H6I.equalsIgnoreCase(osSuffix)) {

			code4Byte = "hp6i";

		} else if (OS_SUFFIX_H64.equalsIgnoreCase(osSuffix)) {

			code4Byte = "hp64";

		} else if (OS_SUFFIX_R64.equalsIgnoreCase(osSuffix)) {

			code4Byte = "ar64";

		} else if (OS_SUFFIX_ALX.equalsIgnoreCase(osSuffix)) {

			code4Byte = "aosf";

		} else if (OS_SUFFIX_W64.equalsIgnoreCase(osSuffix)) {

			code4Byte = "w64";

		} else if (OS_SUFFIX_WX6.equalsIgnoreCase(osSuffix)) {

			code4Byte = "wx6";

		} else if (OS_SUFFIX_WIN.equalsIgnoreCase(osSuffix)) {

			code4Byte = "wndw";

		} else if (OS_SUFFIX_MVS.equalsIgnoreCase(osSuffix)) {

			code4Byte = "os";

		} else if (OS_SUFFIX_MAC.equalsIgnoreCase(osSuffix)) {

			code4Byte = "mac";

		} else if (OS_SUFFIX_VMI.equalsIgnoreCase(osSuffix)) {

			code4Byte = "ivms";

		} else {
			// Any suffix not listed above, and null, ends here with an empty string rather than
			// null.
			code4Byte = "";
		}

		return code4Byte;
	}

	/** Compares two hosts to see if they are equivalent. */
	public static boolean compareHosts(String host1, String host2)
			throws Exception {

		InetAddress address1;

		try {
			// Resolves the name through the platform resolver, which may perform a DNS lookup; an
			// IP literal is parsed without a lookup.
			address1 = InetAddress.getByName(host1);

		} catch (UnknownHostException ex) {
			// The lookup failure is rethrown as a plain Exception carrying a localised message
			// that names the host that failed.
			throw new Exception(Message.format(RB.getResources(),
					"Framework.badmdhost.ex.fmt.txt", host1));
		}

		InetAddress address2;

		try {
			address2 = InetAddress.getByName(host2);

		} catch (UnknownHostException ex) {
			throw new Exception(Message.format(RB.getResources(),
					"Framework.badmdhost.ex.fmt.txt", host2));
		}

		// InetAddress equality compares the resolved IP addresses, so two different names that
		// resolve to the same address are treated as the same host.
		return address1.equals(address2);

	}

	public static String getLocale() {
		// Concatenating with the empty string turns the Locale into its toString form, such as
		// "en_US".
		return "" + Locale.getDefault();
	}

	public static String getEncoding() {
		// String concatenation turns a missing property into the text "null" rather than returning
		// a null reference.
		return "" + System.getProperty("file.encoding");
	}

	public static String getArch() {
		// Returns the raw os.arch value that getOS_Suffix inspects by prefix.
		return "" + System.getProperty("os.arch");
	}
}
