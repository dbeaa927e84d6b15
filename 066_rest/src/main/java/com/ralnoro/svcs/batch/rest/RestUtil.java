/*
 * Static helpers for the batch REST client: they find and read local files, load YAML, build a
 * one-field JSON body from a map, print maps, and save a response as a pretty-printed JSON file.
 * Each method stands alone and keeps no state besides the logger.
 */
package com.ralnoro.svcs.batch.rest;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.svcs.batch.rest.model.BasicResponse;
import com.ralnoro.text.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.yaml.snakeyaml.Yaml;

public class RestUtil {
	public static final String UTF8_ENCODING = "UTF-8";
	private static final Logger logger = LogManager.getLogger(RestUtil.class);

	/**
	 * Returns null rather than a File when nothing exists at the path, so callers must check
	 * before use.
	 */
	public static File LoadDataFile(String completepath) {
		File datafile = new File(completepath);
		if (datafile.exists()) {
			return datafile;
		} else
			return null;
	}

	/**
	 * Lines are joined with no separator, so a file holding "a" and "b" on two lines yields "ab".
	 * The file is read as UTF-8, and a missing file throws FileNotFoundException.
	 */
	public static String getContent(File file) throws FileNotFoundException {
		String body = "";
		Scanner sc = new Scanner(file, UTF8_ENCODING);
		while (sc.hasNextLine()) {
			String str = sc.nextLine();
			body += str;
		}
		sc.close();
		return body;
	}

	public static String getString(Map<String, String> map) {
		String strComplete = "";
		// More than one entry is logged and gives an empty string, and so does an empty map. A
		// single entry k=v gives { "k" : "v" }.
		if (map.size() > 1) {
			logger
					.info(RB
							.getStringResource("RestUtil.RestUtil.IncorrectBody.txt"));
		} else {
			for (String key : map.keySet()) {

				strComplete = "{ \"" + key + "\" : \"" + map.get(key) + "\" }";

			}

		}
		return strComplete;
	}

	public static void writeFile(BasicResponse responsere, String name)
			throws IOException {
		// The name is relative, so the file lands in the working directory; "orders" becomes
		// orders.json, and an existing file of that name is overwritten.
		File file = new File(name + ".json");
		Writer fstream = new OutputStreamWriter(new FileOutputStream(file),
				"UTF-8");
		try {
		// Only a 2xx status with a body is written; for any other response the file is still
		// created but left empty.
		boolean success = (responsere.getStatusCode() >= 200)
				&& (responsere.getStatusCode() < 300);
		String raw = responsere.getRawResponse();

		if (success && raw != null) {
			ObjectMapper mapper = new ObjectMapper();
			Object json = mapper.readValue(raw, Object.class);
			// Only a top-level "links" entry is dropped; nested ones stay.
			if (json instanceof Map) {
				((Map) json).remove("links");
			}
			String pretty = mapper.writerWithDefaultPrettyPrinter()
					.writeValueAsString(json);
			fstream.write(pretty);

		}

		} finally {
			// Closed in finally, so a body that fails to parse still releases the file handle
			// before the exception propagates.
			fstream.close();
		}
		System.out.println(Message.format(RB
				.getStringResource("restUtil.json.output.file.path.fmt"), file
				.getCanonicalPath()));

	}

	@SuppressWarnings("rawtypes")
	public static Object getYamlObject(String path)
			throws FileNotFoundException {
		Object obj = null;
		File file = LoadDataFile(path);
		// A missing or zero-length file returns null without invoking the YAML parser.
		if (file != null && file.length() > 0) {
			InputStream stream = new FileInputStream(file);
			Yaml yaml = new Yaml();
			try {
				obj = yaml.load(stream);
			} finally {
				try {
					stream.close();
				} catch (IOException e) {
					// A failure to close is logged at debug and does not replace the loaded
					// object.
					logger.debug(e);
				}
			}
		}
		return obj;
	}

	public static void PrintIterativeHAshMap(Map<String, String> hmmObj) {
		// Prints one "\tkey:\tvalue" line per entry, in the map's own iteration order.
		if (hmmObj.size() > 0) {
			Set<String> objectKeySet = hmmObj.keySet();
			Iterator it = objectKeySet.iterator();
			while (it.hasNext()) {
				String key = (String) it.next();
				System.out.println("\t" + key + ":\t" + hmmObj.get(key));
			}

		}
	}

	/**
	 * False for null, for a path that does not exist and for one the process cannot read.
	 */
	public static boolean presentAndAccessible(String Configfile) {

		if (Configfile == null) {
			return false;
		} else {
			File file = new File(Configfile);
			if (file.exists() && file.canRead()) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * This Method extracts configuration fileName from its complete Path.
	 * Returns null if the file does not exist or the path has no separator.
	 * 
	 * @param isConfigurationFileExist
	 *            whether the configuration file exists
	 * @param configfile
	 *            complete path of the configuration file
	 * @return strFileName
	 */
	public static String getConfigFileName(boolean isConfigurationFileExist,
			String configfile) {
		String strFileName = null;

		if (isConfigurationFileExist) {
			// With "/" as the separator, "/etc/app/orders.yaml" gives "orders.yaml", while a bare
			// "orders.yaml" has no separator and gives null.
			if (configfile.lastIndexOf(File.separator) != -1) {
				strFileName = configfile
						.substring(configfile.lastIndexOf(File.separator) + 1,
								configfile.length());
			}
		}
		return strFileName;
	}

}
