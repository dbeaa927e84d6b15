package com.ralnoro.svcs.backup.server.util;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupServer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

/**
 * Common utilities focused on the Backup server.
 *
 */
public class BackupServerUtil {

	/**
	 * Current major SAS version.
	 */
	public static final String SAS_MAJOR_VERSION = "9.4";

	private final static Logger logger = Logger
			.getLogger(BackupServerUtil.class);

	/**
	 * Get directory size.
	 * 
	 * @param dir
	 *            Directory.
	 * @return Directory size.
	 */
	public static long getDirectorySize(final File dir) {

		// A missing path returns 0, and a plain file returns its own length.
		long dirSize = 0;
		if (dir.exists()) {

			if (dir.isDirectory()) {

				File[] fileList = dir.listFiles();
				for (int i = 0; fileList != null && i < fileList.length; i++) {

					// Recursive call if it's a directory.
					if (fileList[i].isDirectory()) {

						dirSize += getDirectorySize(fileList[i]);
					} else {

						// Sum the file size in bytes.
						dirSize += fileList[i].length();
					}
				}
			} else {

				dirSize = dir.length();
			}
		}

		return dirSize;
	}

	/**
	 * Write a content to the file specified.
	 * 
	 * @param file
	 *            Target file.
	 * @param content
	 *            Content to be written.
	 * @throws IOException
	 */
	public static void writeFile(File file, String content) throws IOException {

		BufferedWriter writer = null;

		try {

			// Opened in append mode, so existing content is kept and a newline follows the new
			// text.
			writer = new BufferedWriter(new FileWriter(file, true));
			writer.append(content);
			writer.newLine();
		} catch (FileNotFoundException exception) {

			throw new IOException();
		} finally {

			try {

				if (writer != null) {

					writer.close();
				}
			} catch (IOException exception) {

				throw exception;
			}
		}
	}

	/**
	 * Extract the specific attribute from a collection of objects.
	 * 
	 * @param ts
	 *            Collection
	 * @param attrib
	 *            Attribute to be extracted.
	 * @return Values
	 */
	public static <T, E> List<E> getCollection(final Collection<T> ts,
			final String attrib, final Class<E> attribClass) {

		// A null collection yields an immutable empty list.
		List<E> returnValues = Collections.emptyList();
		if (ts != null) {

			returnValues = new ArrayList<E>();
			for (T t : ts) {

				try {

					// getDeclaredMethod sees only methods declared on the element's own class, not
					// inherited ones, and attrib must match the getter name after "get", e.g.
					// "Name" for getName.
					Method getter = t.getClass().getDeclaredMethod(
							"get" + attrib);
					// The cast is unchecked, so a wrong attribClass only fails later where an
					// element is used.
					E e = (E) getter.invoke(t);
					// Elements without a usable getter are skipped, so the result can be shorter
					// than ts.
					returnValues.add(e);
				} catch (NoSuchMethodException exception) {

					// DO NOTHING
				} catch (InvocationTargetException exception) {

					// DO NOTHING
				} catch (IllegalAccessException exception) {

					// DO NOTHING
				}
			}
		}

		return returnValues;
	}

	/**
	 * String representation of a list.
	 * 
	 * @param list
	 *            List
	 * @return String rep
	 */
	public static <T> String toString(List<T> list) {

		StringBuilder retValue = new StringBuilder();
		if (list != null && list.size() > 0) {

			for (T t : list) {

				retValue.append(t.toString());
				retValue.append(",");
			}

			// Every element is followed by a comma, so the last one is cut off, e.g. "a,b,"
			// becomes "a,b".
			return retValue
					.toString()
					.substring(0, retValue.length() - 1);
		}

		return "";
	}

	/**
	 * Create a SHA1 hash of a String.
	 * 
	 * @param input
	 *            Target String
	 * @return SHA1 hash for the String.
	 * @throws NoSuchAlgorithmException
	 */
	static public String makeSHA1Hash(String input)
			throws NoSuchAlgorithmException {

		// A null input returns null rather than a hash.
		if (input != null) {

			MessageDigest md = MessageDigest.getInstance("SHA1");
			md.reset();
			// getBytes uses the platform default charset, so non-ASCII input can hash differently
			// on different platforms.
			byte[] buffer = input.getBytes();
			md.update(buffer);
			byte[] digest = md.digest();

			String hexStr = "";
			for (int i = 0; i < digest.length; i++) {

				// Adding 0x100 forces three hex digits so substring(1) keeps two with a leading
				// zero, e.g. byte 0x0a gives "10a" then "0a", and byte -1 masks to 255, giving
				// "1ff" then "ff".
				hexStr += Integer.toString((digest[i] & 0xff) + 0x100, 16)
						.substring(1);
			}

			return hexStr;
		}

		return null;
	}

	/**
	 * Run an ANT project. (Programmatically. )
	 * 
	 * @param antProject
	 *            ANT project.
	 * @return Project as a java object.
	 * @throws Exception
	 */
	public static Project runANTProject(String antProject) throws Exception {

		File f = null;
		try {

			File tempFolder = new File(".", "Backuptemp");
			try {

				// The suffix has no dot, so the name ends in "xml" directly. If the default temp
				// directory fails, the file is created under Backuptemp in the working directory.
				f = File.createTempFile("Build", "xml");
			} catch (Exception e) {

				tempFolder.mkdirs();
				f = File.createTempFile("Build", "xml", tempFolder);
			}

			if (f == null) {

				throw new BackupException(
						BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_RUNNING_ANT
								.getErrorCode());
			}

			// The file is removed only when the JVM exits.
			f.deleteOnExit();
			// The file is new and empty, so after the append it holds just the project text and a
			// newline.
			writeFile(f, antProject);
		} catch (IOException exception) {

			throw new BackupException(exception,
					BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_RUNNING_ANT
							.getErrorCode());
		}

		// Prepare ANT project.
		Project p = new Project();

		p.setUserProperty("ant.file", f.getAbsolutePath());
		p.init();

		ProjectHelper helper = ProjectHelper.getProjectHelper();
		// Ant looks up the helper by this reference when parsing nested imports.
		p.addReference("ant.projectHelper", helper);
		helper.parse(p, f);
		// Only the default target runs, and any build failure propagates to the caller.
		p.executeTarget(p.getDefaultTarget());

		return p;
	}

	/**
	 * Runs an ANT project for a command of the backup server.
	 * 
	 * @param antProject
	 *            ANT project.
	 * @param command
	 *            the command the project runs for (logged).
	 * @return Project as a java object.
	 * @throws Exception
	 */
	public static Project runANTProject(String antProject, Command command) throws Exception {
		if (command != null) {
			logger.debug("Running ANT project for command " + command.getCommandLine(true));
		}
		return runANTProject(antProject);
	}

	/**
	 * The filters of the paths of a source: each "dir?pattern:pattern" entry of a comma-separated
	 * list gives "dir/pattern" for each pattern, a relative dir taken under configDir. For
	 * example, "/opt/d?*.sas:*.log" gives "/opt/d/*.sas,/opt/d/*.log".
	 * 
	 * @return the comma-separated patterns, or null for an empty filter
	 */
	public static String extractFilter(String filter, String configDir) {
		if (filter == null || filter.trim().isEmpty()) {
			return null;
		}
		StringBuilder patterns = new StringBuilder();
		for (String entry : filter.split(",")) {
			String[] dirAndPatterns = entry.split(Pattern.quote("?"), 2);
			if (dirAndPatterns.length < 2) {
				continue;
			}
			File dir = new File(dirAndPatterns[0].trim());
			if (!dir.isAbsolute() && configDir != null) {
				dir = new File(configDir, dirAndPatterns[0].trim());
			}
			for (String pattern : dirAndPatterns[1].split(":")) {
				if (!pattern.trim().isEmpty()) {
					if (patterns.length() > 0) {
						patterns.append(',');
					}
					patterns.append(dir.getPath()).append('/').append(pattern.trim());
				}
			}
		}
		return patterns.toString();
	}

	/**
	 * Makes the shared vault base where it is missing and checks that a file of the drop zone can be
	 * copied there.
	 * 
	 * @return true when the shared vault can be used
	 * @throws BackupException
	 *             ARCHIVE_SHARED_VAULT_NOT_ACCESSIBLE when it cannot be made
	 */
	public static boolean prepareSharedVault(String dropzone, String sharedVaultBase) throws BackupException {
		File sharedBase = new File(sharedVaultBase);
		if (!sharedBase.exists() && !sharedBase.mkdirs()) {
			throw new BackupException(BackupServer.ReturnCode.ARCHIVE_SHARED_VAULT_NOT_ACCESSIBLE.getErrorCode());
		}
		return isPathAccessible(dropzone, sharedBase);
	}

	/**
	 * Check if a file of the source directory can be copied to the path (and deleted there).
	 * 
	 * @return true - if the path is accessible
	 */
	public static boolean isPathAccessible(String sourceDir, File path) {
		File probe = new File(sourceDir, "temp.txt");
		File copy = new File(path, "temp.txt");
		try {
			new File(sourceDir).mkdirs();
			writeFile(probe, "test content");
			FileUtils.copyFile(probe, copy);
			return copy.delete();
		} catch (IOException e) {
			logger.info("The path " + path + " is not accessible from " + sourceDir, e);
			return false;
		} finally {
			probe.delete();
		}
	}

	/**
	 * Check if the file is present in file system and is read accessible.
	 * 
	 * @param filePath
	 *            File path.
	 * @return File
	 * @throws BackupException
	 *             If file is not present or not accessible.
	 */
	public static File presentAndAccessible(String filePath)
			throws BackupException {

		return presentAndAccessible(filePath,
				BackupServer.ReturnCode.FILE_NOT_PRESENT);
	}

	/**
	 * Check if the file is present in file system and is read accessible.
	 * 
	 * @param filePath
	 *            File path.
	 * @param code
	 *            Throwing code.
	 * @return File
	 * @throws BackupException
	 *             If file is not present or not accessible.
	 */
	public static File presentAndAccessible(String filePath,
			BackupServer.ReturnCode code) throws BackupException {

		if (filePath == null) {

			throw new BackupException(
					"Null value for file path received. Hence can't check if it is present and "
							+ "accessible.",
					BackupServer.ReturnCode.INVALID_FILE_PATH.getErrorCode());
		}

		File file = new File(filePath);
		// Directories pass this check too, as long as they exist and are readable.
		if (!file.exists() || !file.canRead()) {

			throw new BackupException(file.getAbsolutePath()
					+ " is either not present or not accessible.",
					code.getErrorCode());
		}

		return file;
	}

	/**
	 * Creates the directory if it is not there already.
	 * 
	 * @param fileName
	 * @return File
	 */
	public static File ifNotExistsCreate(String fileName) {

		File file = null;
		if (fileName != null) {

			file = new File(fileName);
			if (!file.exists()) {

				// mkdir creates only the last path element and its result is ignored, so the
				// returned File may not exist.
				file.mkdir();
			}
		}

		return file;
	}

	/**
	 * Load properties from a file.
	 * 
	 * @param file
	 *            Property file.
	 * @return Properties loaded
	 */
	public static Properties loadProperties(File file) {

		Properties properties = new Properties();
		if (file != null) {

			try {

				// A file that cannot be read yields an empty Properties object.
				InputStream input = new FileInputStream(file);
				try {

					properties.load(input);
				} finally {

					input.close();
				}
			} catch (IOException exception) {

				// DO NOTHING
			}
		}

		return properties;
	}

	/**
	 * Check if an object is empty or not.
	 * 
	 * @param object
	 *            Object
	 * @return true - if empty
	 */
	public static boolean isEmpty(Object object) {

		boolean isEmpty = false;
		if (object == null) {

			isEmpty = true;
		} else if (object instanceof java.lang.String
				&& ((String) object).length() <= 0) {

			isEmpty = true;
		} else if (object instanceof Collection
				&& ((Collection<?>) object).size() <= 0) {

			isEmpty = true;
		} else if (object instanceof Map
				&& ((Map<?, ?>) object).size() <= 0) {

			isEmpty = true;
		} else if (object.getClass().isArray()
				&& java.lang.reflect.Array.getLength(object) <= 0) {

			isEmpty = true;
		}

		return isEmpty;
	}

	public static String getCurrentDateTime() {

		Date currentDate = new Date();
		// The time uses underscores instead of colons, so the text can be used in a file name.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH_mm_ss");

		return formatter.format(currentDate);
	}
	
	/**
	 * Gets the cfgwizard installation directory.
	 * 
	 * @param sasHome
	 *            SAS home folder.
	 * @return Cfgwizard installation directory.
	 */
	public static String getCfgwizardPath(String sasHome) {
		
		String cfgwizardinstalldir = null;
		String deploymentManagerPath = sasHome + File.separator
				+ "SASDeploymentManager" + File.separator
				+ SAS_MAJOR_VERSION + File.separator + "products";
		final String productName = "cfgwizard";
		// When no matching directory exists, the returned path ends in the text "null".
		cfgwizardinstalldir = getLatestProductPath(deploymentManagerPath, "cfgwizard");
		logger.info("Cfgwizard Install Dir:" + deploymentManagerPath + File.separator + cfgwizardinstalldir);
		return deploymentManagerPath + File.separator + cfgwizardinstalldir;
	}
	
	
	/**
	 * Gets the deploywizard installation directory.
	 * 
	 * @param sasHome
	 *            SAS home folder.
	 * @return Deploywizard installation directory.
	 */
	public static String getDeployWizardPath(String sasHome) {
		
		String deploywizardinstalldir = null;
		String deploymentManagerPath = sasHome + File.separator
				+ "SASDeploymentManager" + File.separator
				+ SAS_MAJOR_VERSION + File.separator + "products";
		final String productName = "deploywiz";
		deploywizardinstalldir = getLatestProductPath(deploymentManagerPath, "deploywiz");
		logger.info("Deploywizard Install Dir:" + deploymentManagerPath + File.separator + deploywizardinstalldir);
		return deploymentManagerPath + File.separator + deploywizardinstalldir;
		
	}
		
	/**
	 * Gets the latest product installation directory.
	 * @param parentInstallDir
	 * @param productName
	 * @return latest product installation directory.
	 */
	public static String getLatestProductPath(String parentInstallDir,final String productName) {
		
		String latestProductDir=null;
		String[] productDirs = new File(parentInstallDir).list(new FilenameFilter() {
			
			public boolean accept(File parent, String name) {
				
				// Any directory whose name begins with the product name matches.
				if (name != null
						&& name.startsWith(productName)
						&& new File(parent, name).isDirectory()) {
					
					return true;
				}
				
				return false;
			}
		});
		 //If only one installations directory present.
		if (productDirs != null) {
			if (productDirs.length == 1) {
				
				latestProductDir = productDirs[0];
			} else {
				//If more than one installations directory present.
				List<String> cfgwizList = Arrays.asList(productDirs);
				// Names are sorted in reverse string order and the greatest wins, e.g. "x2" beats
				// "x10". A missing parent directory or no match leaves the result null.
				Collections.sort(cfgwizList, Collections.reverseOrder());
				System.out.println(cfgwizList); 
				if (cfgwizList != null && !cfgwizList.isEmpty()) {
					
					latestProductDir = cfgwizList.get(0);
				}
			}
		}
		return latestProductDir;
		
	}
	
	
	/**
	 * Check if the two host names represent the same host or not.
	 * 
	 * @param host1
	 *            First host name
	 * @param host2
	 *            second host name
	 * @return true - if the both represent the same host.
	 */
	public static boolean isHostsEqual(String host1, String host2) {

		InetAddress hostAddress1 = convertToInetAddress(host1);
		InetAddress hostAddress2 = convertToInetAddress(host2);

		// Both names must resolve, and only their first resolved addresses are compared as text;
		// two names for the same IP count as equal.
		return (hostAddress1 != null && hostAddress1.getHostAddress() != null
				&& hostAddress2 != null && hostAddress2.getHostAddress() != null && hostAddress1
				.getHostAddress().equals(hostAddress2.getHostAddress()));
	}

	/**
	 * Check if the given host name is the local host/ current host name of the
	 * machine.
	 * 
	 * @param hostName
	 *            Host.
	 * @return true - if the given host name represents local host.
	 */
	public static boolean isLocalHost(String hostName) {

		boolean result = false;
		try {

			InetAddress hostAddress1 = convertToInetAddress(hostName);
			// getLocalHost gives one address, so a name that resolves to another interface of this
			// machine returns false.
			InetAddress hostAddress2 = InetAddress.getLocalHost();

			result = (hostAddress1 != null
					&& hostAddress1.getHostAddress() != null
					&& hostAddress2 != null && hostAddress2.getHostAddress() != null && hostAddress1
					.getHostAddress().equals(hostAddress2.getHostAddress()));
		} catch (UnknownHostException e) {

			logger.error("Unknown host : " + hostName);
		}

		return result;
	}

	/**
	 * Get inet address form given hostname.
	 * 
	 * @param host
	 *            Host
	 * @return Inet address from host name
	 */
	public static InetAddress convertToInetAddress(String host) {

		InetAddress address = null;
		try {

			// A null or empty host skips the lookup and returns null.
			if (!BackupServerUtil.isEmpty(host)) {

				address = InetAddress.getByName(host);
				logger.debug("Inet address for " + host + " is " + address);
			}
		} catch (UnknownHostException unknownHost) {

			logger.error("Unknown host : " + host);
		}

		return address;

	}

	/**
	 * Check if the path is accessible by copying a temp file to that path
	 * 
	 * @param path
	 *            Path
	 * @return true - if the path is accessible
	 */
	public static boolean isPathAccessible(File path) {

		logger.info("Checking if the " + path + "is accessible...");
		boolean isAccesible = true;
		InputStream stream = null;
		OutputStream output = null;

		try {

			if (path == null) {

				logger.error("the temp commandcontext.xml file is not found");
				// A null path returns true without any check.
				return isAccesible;
			}

			// Write a temp file in the working directory and copy it
			// to the given path
			// to validate the presence of the path in the machine
			File file = new File("tempFile.txt");
			boolean istempCreated = true;
			if (!file.exists()) {

				istempCreated = file.createNewFile();
			}

			if (istempCreated) {

				// The stream is opened before the append, but it reads when copied, so it sees the
				// text appended by writeFile.
				stream = new FileInputStream(file);
				writeFile(file, "test content");
			} else {

				return false;
			}

			// Now Copy the file to the given path to test the
			// accessibility
			File file2 = new File(path + File.separator + "temp.txt");
			output = new FileOutputStream(file2);
			logger.info("Copying the temp.txt to" + file2);
			int copyResult = IOUtils.copy(stream, output);
			logger.info("Copy result is :" + copyResult);

			stream.close();
			output.close();
			// copy returns the byte count, so zero means nothing reached the target.
			if (copyResult > 0) {

				// Now that we have successfully copied the file, delete the
				// files just copied.
				logger.info("temp file has been copied succesfully.Now trying to delete the temp file...");
				if (file2.exists()) {

					file.delete();
					// The result reflects only whether the copied file could be deleted.
					isAccesible = file2.delete();
					logger.info("temp file deleted : " + isAccesible);
				}
			} else {

				logger.info("temp file copy return code is non zero. The path is not accessible.");

				return false;
			}

		} catch (FileNotFoundException e) {

			isAccesible = false;
			e.printStackTrace();
		} catch (IOException e) {

			isAccesible = false;
			e.printStackTrace();
		} finally {

			try {

				if (stream != null) {

					stream.close();
				}
				if (output != null) {

					output.close();
				}
			} catch (IOException e) {

				e.printStackTrace();
			}
		}

		return isAccesible;
	}

	/**
	 * Gets the host name by running the hostname command.
	 * 
	 * @return Host name, or null if it could not be read.
	 */
	public static String getHostName() {
		ProcessBuilder hostNameProcess = new ProcessBuilder(
				"hostname");
		Process getHostName = null;

		try {
			getHostName = hostNameProcess.start();
		} catch (IOException e) {
			logger.warn("Unable to get host name : " + e.getMessage());
			return null;
		}

		StringWriter writer = new StringWriter();

		try {

			IOUtils.copy(getHostName.getInputStream(), writer);

		} catch (IOException exception) {
			logger.warn("Unable to get host name : " + exception.getMessage());
			return null;
		} finally {
			IOUtils.closeQuietly(getHostName.getOutputStream());
			IOUtils.closeQuietly(getHostName.getInputStream());
			IOUtils.closeQuietly(getHostName.getErrorStream());
			getHostName.destroy();
		}
		String hostName = writer.toString();
		if (hostName != null) {
			// Only line feeds are removed; a carriage return stays in the name.
			hostName = hostName.replace("\n", "");
		}
		return hostName;
	}
	
	/**
	 * Gets tier directory from Backup path
	 * 
	 * @param tierName
	 * @param sharedVaultBase
	 * @return tier directory
	 */
	
	public static File getTierDirectory(final String tierName,
			String sharedVaultBase) {

		File file = null;

		// A null or empty base returns null.
		if (sharedVaultBase != null && !"".equals(sharedVaultBase)) {

			try {

				file = presentAndAccessible(sharedVaultBase);
			} catch (BackupException exception) {
				// DO NOTHING
			}

			// If the base is absent or unreadable, its parent is searched for entries starting
			// with tierName, and the first one listed is taken; listing order is not defined.
			if (file == null) {

				File dummy = new File(sharedVaultBase);
				File tierParent = dummy.getAbsoluteFile().getParentFile();

				File[] children = tierParent.listFiles(new FilenameFilter() {

					public boolean accept(File dir, String name) {

						if (name.startsWith(tierName)) {

							return true;
						}

						return false;
					}

				});

				if (children != null && children.length > 0) {

					file = children[0];
					logger.info("Found tier directory : "
							+ file.getAbsolutePath());
				}
			}
		}

		return file;
	}

}
