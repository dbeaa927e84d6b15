package com.ralnoro.datamanagement.mapreduce;

import com.ralnoro.datamanagement.dataflow.DataFlowJob;
import com.ralnoro.datamanagement.dataflow.DataFlowJobInOut;
import com.ralnoro.datamanagement.dataflow.DataFlowStepColumn;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.cli.BasicParser;
import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.Parser;
import org.apache.commons.io.IOUtils;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.OutputFormat;
import org.apache.hadoop.mapreduce.Partitioner;
import org.apache.hadoop.mapreduce.Reducer;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.mapreduce.lib.output.LazyOutputFormat;
import org.apache.hadoop.util.ExitUtil;
import org.apache.hadoop.util.GenericOptionsParser;
import org.apache.hadoop.util.Tool;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hadoop Tool that turns command-line options into a MapReduce job running DataFlow jobs through
 * DMPMapper, and through DMPReducer when a reducer DataFlow job is present. It also holds static
 * helpers that read and write the "sas.dataflow.*" configuration keys.
 */
public class Submitter extends Configured implements Tool {
	/**
	 * Defines and parses the command line options understood by the Submitter. The <a
	 * href="http://hadoop.apache.org/docs/current/api/org/apache/hadoop/util/GenericOptionsParser.html">generic
	 * options</a> supported by Hadoop are handled separately.
	 *
	 */
	static class CommandLineParser {
		private final Options mOptions = new Options();

		/**
		 * Every option is optional and takes exactly one argument, so usage shows each one in
		 * brackets.
		 */
		CommandLineParser() {
			addOption("combinejob", false, "DataFlow Combiner job", "path");
			addOption("envvar", false, "Environment variable(s)", "var1=value[:var2=value]");
			addOption("input", false, "Input directory/file", "path");
			addOption("inputformat", false, "InputFormat class", "class");
			addOption("inputlayoutkey", false, "Input key text layout", "path");
			addOption("inputlayoutvalue", false, "Input value text layout", "path");
			addOption("output", false, "Output directory", "path");
			addOption("outputlayoutkey", false, "Output key text layout", "path");
			addOption("outputlayoutvalue", false, "Output value text layout", "path");
			addOption("jar", false, "Job jar filename", "jar file");
			addOption("map", false, "Java Map class", "class");
			addOption("mapjob", false, "DataFlow Mapper job", "path");
			addOption("partitioner", false, "Java Partitioner class", "class");
			addOption("reduce", false, "Java Reduce class", "class");
			addOption("reducejob", false, "DataFlow Reducer job", "path");
			addOption("writer", false, "OutputFormat class", "class");
			addOption("program", false, "URI to application executable", "executable");
			addOption("reduces", false, "number of reduces", "integer");
			addOption("lazyOutput", false, "createOutputLazily", "boolean");
		}

		void addOption(String name, boolean isRequired, String description, String paramName) {
			Option option = new Option(name, true, description);
			option.setArgs(1);
			option.setRequired(isRequired);
			option.setArgName(paramName);

			mOptions.addOption(option);
		}

		Parser createParser() {
			return new BasicParser();
		}

		void printUsage() {
			// FIXME: Don't use System.out in a GUI environment.
			System.out.println(Submitter.class.getSimpleName());

			for (Object object : mOptions.getOptions().toArray()) {
				if (object instanceof Option) {
					Option option = (Option) object;
					if (option.isRequired()) {
						System.out.println(
								"  -" + option.getOpt() + " <" + option.getArgName() + "> // " + option.getDescription());
					} else {
						System.out.println("  [-" + option.getOpt() + " <" + option.getArgName() + ">] // "
								+ option.getDescription());
					}
				}
			}
			System.out.println();
			GenericOptionsParser.printGenericCommandUsage(System.out);
		}
	}

	protected static final String INPUT_KEY_SUFFIX = "input.key";
	protected static final String LOCAL_CACHE_FILES = "tmpfiles";
	protected static final String OUTPUT_KEY_SUFFIX = "output.key";
	protected static final Logger mLogger = LoggerFactory.getLogger(Submitter.class.getName());

	/**
	 * A constructor that uses a new default configuration.
	 */
	public Submitter() {
		// new Configuration() loads Hadoop's default resources from the classpath.
		this(new Configuration());
	}

	/**
	 * A constructor which sets the configuration to use for the job.
	 * 
	 * @param conf The configuration object to use for this job.
	 */
	public Submitter(Configuration conf) {
		setConf(conf);
	}

	/**
	 * Add the path information for the DataFlow job under the specified key to the cache files whose path will appear
	 * in the <code>tmpfiles</code> key. Additionally, the name key is set so the task knows where to look for cache
	 * file.
	 * 
	 * @param job The Job instance in which to store the configuration information.
	 * @param key The name of the configuration value for which the path should be fetched.
	 * @param nameKey The name of the configuration value under which to store the name of the cache file.
	 * 
	 * @throws IOException if an I/O error occurs in retrieving the path information
	 */
	private static void addCacheFile(Job job, String key, String nameKey) throws IOException {
		Configuration conf = job.getConfiguration();
		String value = conf.get(key);
		// Nothing is added when key is unset.
		if (null != value) {
			Path path = new Path(value);

			// Qualify the filesystem name
			FileSystem localFs = FileSystem.getLocal(conf);
			// Paths without a scheme are resolved against the local filesystem and its working
			// directory. For example, "jobs/m.xml" becomes a "file:" URI under the current
			// directory.
			String finalPath = localFs.makeQualified(path).toString();

			// "tmpfiles" is the key GenericOptionsParser fills from -files. New paths are
			// therefore appended to the comma-separated list rather than replacing files given on
			// the command line.
			String tmpfiles = conf.get(LOCAL_CACHE_FILES, null);
			if (null != tmpfiles && !tmpfiles.isEmpty()) {
				tmpfiles += "," + finalPath;
			} else {
				tmpfiles = finalPath;
			}
			conf.set(LOCAL_CACHE_FILES, tmpfiles);

			// Only the last path component is stored: "/jobs/m.xml" yields "m.xml".
			conf.set(nameKey, path.getName());
		}
	}

	/**
	 * Add a Combiner macro for DataFlow processing.
	 *
	 * @param conf The Configuration to examine for combiner macro settings.
	 * @param name The name of the macro.
	 * @param value The value of the macro.
	 */
	public static void addDataFlowCombinerMacro(Configuration conf, String name, String value) {
		addDataFlowMacro(conf, "sas.dataflow.combiner.processing", name, value);
	}

	/**
	 * Add a macro to the DataFlow configuration.
	 *
	 * @param conf The Configuration to store DataFlow macro information.
	 * @param stage The name of the stage (mapper, reducer, etc.) for which we're adding macro information.
	 * @param name The name of the macro.
	 * @param value The value of the macro.
	 */
	public static void addDataFlowMacro(Configuration conf, String stage, String name, String value) {
		boolean addToList = true;
		String macros = conf.get(stage + ".macros");
		if (null != macros) {
			// The ".macros" list is comma-joined and checked case-insensitively, so adding "b" to
			// "A,B" leaves the list unchanged. The value is written every time, under the name
			// exactly as passed.
			String knownMacros[] = macros.split(",");
			for (String knownMacro : knownMacros) {
				if (knownMacro.equalsIgnoreCase(name)) {
					addToList = false;
					break;
				}
			}

			if (addToList) {
				macros += "," + name;
			}
		} else {
			macros = name;
		}

		if (addToList) {
			conf.set(stage + ".macros", macros);
		}
		conf.set(stage + ".macro." + name, value);
	}

	/**
	 * Add a Mapper macro for DataFlow processing.
	 * 
	 * @param conf The Configuration to examine for mapper macro settings.
	 * @param name The name of the macro.
	 * @param value The value of the macro.
	 */
	public static void addDataFlowMapperMacro(Configuration conf, String name, String value) {
		addDataFlowMacro(conf, "sas.dataflow.mapper.processing", name, value);
	}

	/**
	 * Add mapping information.
	 *
	 * @param conf The Configuration to examine for field mappings.
	 * @param key The key under which the mapping information belongs.
	 * @param jobField The DataFlow job's name for the field.
	 * @param ioField The Hadoop I/O name for the field.
	 */
	public static void addDataFlowMapping(Configuration conf, String key, String jobField, String ioField) {
		Map<String, String> mappings = fetchDataFlowMappings(conf, key);

		// A null ioField deletes the mapping for jobField; any other value replaces it.
		if (null == ioField) {
			mappings.remove(jobField);
		} else {
			mappings.put(jobField, ioField);
		}

		serializeDataFlowMappings(conf, key, mappings);
	}

	/**
	 * Add mapping information.
	 *
	 * @param conf The Configuration to examine for field mappings.
	 * @param key The key under which the mapping information belongs.
	 * @param maps The Map for which the fields should be mapped.
	 */
	public static void addDataFlowMappings(Configuration conf, String key, Map<String, String> maps) {
		// A null map clears every mapping under key. A non-null map is merged in, and its entries
		// replace existing ones for the same job field.
		if (null == maps) {
			conf.unset(key);
		} else {
			Map<String, String> mappings = fetchDataFlowMappings(conf, key);

			mappings.putAll(maps);

			serializeDataFlowMappings(conf, key, mappings);
		}
	}

	/**
	 * Add a Reducer macro for DataFlow processing.
	 *
	 * @param conf The Configuration to examine for reducer macro settings.
	 * @param name The name of the macro.
	 * @param value The value of the macro.
	 */
	public static void addDataFlowReducerMacro(Configuration conf, String name, String value) {
		addDataFlowMacro(conf, "sas.dataflow.reducer.processing", name, value);
	}

	/**
	 * Store a Map of environment variables in the configuration's string format.
	 *
	 * @param conf The Configuration in which to store the environment variable settings.
	 * @param prefix The prefix used to prepend the "processing" value.
	 * @param envVars The Map containing the key/value pairs for the environment variables.
	 */
	private static void environmentVariablesMapToString(Configuration conf, String prefix, Map<String, String> envVars) {
		boolean notFirst = false;
		StringBuilder env = new StringBuilder();
		for (Entry<String, String> entry : envVars.entrySet()) {
			if (notFirst) {
				env.append(":");
			}
			env.append(entry.getKey());
			// A null value is written as a bare name, which stringsToMap reads back as a single
			// space. For example, {A=1, B=null} becomes "A=1:B", in HashMap order.
			if (null != entry.getValue()) {
				env.append("=");
				env.append(entry.getValue());
			}
			notFirst = true;
		}
		// The key is "<prefix>.processingenvvars", with no dot before "envvars".
		// getEnvironmentVariableString builds the same text, and the two must stay in step.
		conf.set(prefix + ".processing" + "envvars", env.toString());
	}

	/**
	 * Fetch mapping information.
	 *
	 * @param conf The Configuration containing the mapping information of interest.
	 * @param key The key under which the mapping information belongs.
	 * 
	 * @return A {@code Map} containing the mappings.
	 */
	private static Map<String, String> fetchDataFlowMappings(Configuration conf, String key) {
		Map<String, String> mappings = new HashMap<String, String>();

		String serialized = conf.get(key, null);
		if (null != serialized) {
			// getTrimmedStrings splits on commas and trims each entry, so field names and values
			// must not contain commas. For example, " a=x , b=y " reads back as a -> x, b -> y.
			String[] strings = conf.getTrimmedStrings(key);

			for (String pair : strings) {
				// Each stored entry must contain "=", otherwise mapping[1] throws
				// ArrayIndexOutOfBoundsException. Only the text between the first and second "="
				// becomes the value, so "a=b=c" reads back as a -> b.
				String[] mapping = pair.split("=");
				mappings.put(mapping[0], mapping[1]);
			}
		}

		return mappings;
	}

	/**
	 * Given a command line option, retrieve the specified class.
	 * 
	 * @param <InterfaceType> The base interface that should be a subclass of
	 * @param commandLine the command line parser.
	 * @param key the option string to get the value for.
	 * @param conf the configuration to use the classloader from.
	 * @param baseClass The interface that the result should implement.
	 * @return the class.
	 * @throws ClassNotFoundException Thrown if the specified class cannot be loaded.
	 */
	private static <InterfaceType> Class<? extends InterfaceType> getClass(CommandLine commandLine, String key,
			Configuration conf, Class<InterfaceType> baseClass) throws ClassNotFoundException {
		// The class is loaded through the configuration's class loader. asSubclass throws
		// ClassCastException when the class does not extend baseClass.
		return conf.getClassByName(commandLine.getOptionValue(key)).asSubclass(baseClass);
	}

	/**
	 * Get the input key mappings for the DataFlow Combiner.
	 *
	 * @param conf The Configuration to examine for input mappings.
	 *
	 * @return A Map containing the input key mappings.
	 */
	public static Map<String, String> getDataFlowCombinerInputMappings(Configuration conf) {
		return fetchDataFlowMappings(conf, "sas.dataflow.combiner.processing.input.map");
	}

	/**
	 * Get the name of the DataFlow Combiner job.
	 * 
	 * @param conf The Configuration containing the name of the DataFlow Combiner job.
	 * @return A String containing the path to the DataFlow Combiner job.
	 */
	public static String getDataFlowCombinerJob(Configuration conf) {
		return conf.get("sas.dataflow.combiner.processing.job.path");
	}

	/**
	 * Get the XML of the DataFlow Combiner job.
	 * 
	 * @param conf The Configuration containing the XML of the DataFlow Combiner job.
	 * @return A String containing the XML of the DataFlow Combiner job.
	 */
	public static String getDataFlowCombinerJobXML(Configuration conf) {
		return conf.get("sas.dataflow.combiner.processing.job.xml");
	}

	/**
	 * Get the set of fields that belong in the output key for the DataFlow Combiner.
	 * 
	 * @param conf The Configuration containing the information of interest.
	 * @return A comma separate set of output key fields.
	 */
	public static String getDataFlowCombinerKey(Configuration conf) {
		return conf.get("sas.dataflow.combiner.processing.output.useAsKey");
	}

	/**
	 * Get the combiner macro for DataFlow processing.
	 * 
	 * @param conf The Configuration to examine for combiner macro settings.
	 * @param name The name of the macro.
	 * @return The value of the specified macro or <code>null</code> if the macro is not set.
	 */
	public static String getDataFlowCombinerMacro(Configuration conf, String name) {
		return conf.get("sas.dataflow.combiner.processing.macro." + name, null);
	}

	/**
	 * Get the output field mappings for the DataFlow Combiner.
	 *
	 * @param conf The Configuration to examine for output mappings.
	 *
	 * @return A Map containing the output mappings.
	 */
	public static Map<String, String> getDataFlowCombinerOutputMappings(Configuration conf) {
		return fetchDataFlowMappings(conf, "sas.dataflow.combiner.processing.output.map");
	}

	/**
	 * Get the set of fields that represent the key field for the input dataset for the DataFlow mappers. Note that this
	 * method serves only to retrieve the persisted value, it does not verify that the information is valid for the job
	 * configuration.
	 * 
	 * @param conf The Configuration to examine for input key.
	 * @return A comma separated set of fields representing the mapper input key.
	 * @see #getDataFlowMapperInputMappings
	 */
	public static String getDataFlowMapperInputKey(Configuration conf) {
		return conf.get("sas.dataflow.mapperinput.key");
	}

	/**
	 * Get the input field mappings for the DataFlow Mapper.
	 *
	 * @param conf The Configuration to examine for input mappings.
	 *
	 * @return A Map containing the input mappings.
	 */
	public static Map<String, String> getDataFlowMapperInputMappings(Configuration conf) {
		return fetchDataFlowMappings(conf, "sas.dataflow.mapper.processing.input.map");
	}

	/**
	 * Get the input row count setting for the DataFlow Mapper.
	 *
	 * @param conf The Configuration to examine for the input row count.
	 *
	 * @return The configured number of input rows, or 0 if not set.
	 */
	public static int getDataFlowMapperInputRows(Configuration conf) {
		return conf.getInt("sas.dataflow.mapper.processing.input.rows", 0);
	}

	/**
	 * Get the name of the DataFlow Mapper job.
	 * 
	 * @param conf The Configuration containing the name of the DataFlow Mapper job.
	 * @return A String containing the path to the DataFlow Mapper job.
	 */
	public static String getDataFlowMapperJob(Configuration conf) {
		return conf.get("sas.dataflow.mapper.processing.job.path");
	}

	/**
	 * Get the XML of the DataFlow Mapper job.
	 * 
	 * @param conf The Configuration containing the XML of the DataFlow Mapper job.
	 * @return A String containing the XML of the DataFlow Mapper job.
	 */
	public static String getDataFlowMapperJobXML(Configuration conf) {
		return conf.get("sas.dataflow.mapper.processing.job.xml");
	}

	/**
	 * Get the mapper macro for DataFlow processing.
	 *
	 * @param conf The Configuration to examine for mapper macro settings.
	 * @param name The name of the macro.
	 * @return The value of the specified macro or <code>null</code> if the macro is not set.
	 */
	public static String getDataFlowMapperMacro(Configuration conf, String name) {
		return conf.get("sas.dataflow.mapper.processing.macro." + name, null);
	}

	/**
	 * Get the set of fields that represent the key field for the output dataset for the DataFlow mappers. Note that
	 * this method serves only to retrieve the persisted value, it does not verify that the information is valid for the
	 * job configuration.
	 * 
	 * @param conf The Configuration to examine for output key.
	 * @return A comma separated set of fields representing the mapper output key.
	 * @see #getDataFlowMapperOutputMappings
	 */
	public static String getDataFlowMapperOutputKey(Configuration conf) {
		return conf.get("sas.dataflow.mapperoutput.key");
	}

	/**
	 * Get the output field mappings for the DataFlow Mapper.
	 *
	 * @param conf The Configuration to examine for output mappings.
	 *
	 * @return A Map containing the output mappings.
	 */
	public static Map<String, String> getDataFlowMapperOutputMappings(Configuration conf) {
		return fetchDataFlowMappings(conf, "sas.dataflow.mapper.processing.output.map");
	}

	/**
	 * Get the output row count setting for the DataFlow Mapper.
	 *
	 * @param conf The Configuration to examine for the output row count.
	 *
	 * @return The configured number of output rows, or 0 if not set.
	 */
	public static int getDataFlowMapperOutputRows(Configuration conf) {
		return conf.getInt("sas.dataflow.mapper.processing.output.rows", 0);
	}

	/**
	 * Get the set of fields that represent the key field for the input dataset for the DataFlow reducers. Note that
	 * this method serves only to retrieve the persisted value, it does not verify that the information is valid for the
	 * job configuration.
	 * 
	 * @param conf The Configuration to examine for input key.
	 * @return A comma separated set of fields representing the reducer input key.
	 * @see #getDataFlowReducerInputMappings
	 */
	public static String getDataFlowReducerInputKey(Configuration conf) {
		return conf.get("sas.dataflow.reducerinput.key");
	}

	/**
	 * Get the input field mappings for the DataFlow Reducer.
	 *
	 * @param conf The Configuration to examine for input mappings.
	 *
	 * @return A Map containing the input mappings.
	 */
	public static Map<String, String> getDataFlowReducerInputMappings(Configuration conf) {
		return fetchDataFlowMappings(conf, "sas.dataflow.reducer.processing.input.map");
	}

	/**
	 * Get the input row count setting for the DataFlow Reducer.
	 *
	 * @param conf The Configuration to examine for the input row count.
	 *
	 * @return The configured number of input rows, or 0 if not set.
	 */
	public static int getDataFlowReducerInputRows(Configuration conf) {
		return conf.getInt("sas.dataflow.reducer.processing.input.rows", 0);
	}

	/**
	 * Get the name of the DataFlow Reducer job.
	 * 
	 * @param conf The Configuration containing the name of the DataFlow Reducer job.
	 * @return A String containing the path to the DataFlow Reducer job.
	 */
	public static String getDataFlowReducerJob(Configuration conf) {
		return conf.get("sas.dataflow.reducer.processing.job.path");
	}

	/**
	 * Get the XML of the DataFlow Reducer job.
	 * 
	 * @param conf The Configuration containing the XML of the DataFlow Reducer job.
	 * @return A String containing the XML of the DataFlow Reducer job.
	 */
	public static String getDataFlowReducerJobXML(Configuration conf) {
		return conf.get("sas.dataflow.reducer.processing.job.xml");
	}

	/**
	 * Get the reducer macro for DataFlow processing.
	 * 
	 * @param conf The Configuration to examine for reducer macro settings.
	 * @param name The name of the macro.
	 * @return The value of the specified macro or <code>null</code> if the macro is not set.
	 */
	public static String getDataFlowReducerMacro(Configuration conf, String name) {
		return conf.get("sas.dataflow.reducer.processing.macro." + name, null);
	}

	/**
	 * Get the set of fields that represent the key field for the output dataset for the DataFlow reducers. Note that
	 * this method serves only to retrieve the persisted value, it does not verify that the information is valid for the
	 * job configuration.
	 * 
	 * @param conf The Configuration to examine for output key.
	 * @return A comma separated set of fields representing the reducer output key.
	 * @see #getDataFlowReducerOutputMappings
	 */
	public static String getDataFlowReducerOutputKey(Configuration conf) {
		return conf.get("sas.dataflow.reduceroutput.key");
	}

	/**
	 * Get the output field mappings for the DataFlow Reducer.
	 *
	 * @param conf The Configuration to examine for output mappings.
	 *
	 * @return A Map containing the output mappings.
	 */
	public static Map<String, String> getDataFlowReducerOutputMappings(Configuration conf) {
		return fetchDataFlowMappings(conf, "sas.dataflow.reducer.processing.output.map");
	}

	/**
	 * Get the output row count setting for the DataFlow Reducer.
	 *
	 * @param conf The Configuration to examine for the output row count.
	 *
	 * @return The configured number of output rows, or 0 if not set.
	 */
	public static int getDataFlowReducerOutputRows(Configuration conf) {
		return conf.getInt("sas.dataflow.reducer.processing.output.rows", 0);
	}

	/**
	 * Get the list of environment variables if set on {@code conf}. These variables will be set in the environment when
	 * launching DataFlow applications started by mappers, reducers, etc.
	 *
	 * @param conf The {@code Configuration} to examine for recognized environment variables.
	 * @param prefix The prefix used to prepend the "processing" value.
	 * 
	 * @return A {@code Map} consisting of the environment variable names and values.
	 */
	public static Map<String, String> getEnvironmentVariables(Configuration conf, String prefix) {
		// This never returns null; an unset list gives an empty, modifiable map.
		return stringsToMap(getEnvironmentVariableString(conf, prefix));
	}

	/**
	 * Get the list of environment variables if set on {@code conf}. These variables will be set in the environment when
	 * launching DataFlow applications started by mappers, reducers, etc.
	 *
	 * @param conf The {@code Configuration} to examine for recognized environment variables.
	 * @param prefix The prefix used to prepend the "processing" value.
	 * 
	 * @return The list of environment variables if set or {@code null}.
	 */
	public static String getEnvironmentVariableString(Configuration conf, String prefix) {
		return conf.get(prefix + ".processing" + "envvars");
	}

	/**
	 * Get the path information for the application executable.
	 *
	 * @param conf The Configuration to examine for the program value.
	 * @param prefix The prefix used to prepend the "processing" value.
	 * @return The user interface specified executable.
	 */
	public static String getProgram(Configuration conf, String prefix) {
		return conf.get(prefix + ".processing" + ".program");
	}

	/**
	 * Determine whether to separate the processing work from each invocation of the application executable.
	 *
	 * @param conf The Configuration to examine for separatework value.
	 * @param prefix The prefix used to prepend the processing value.
	 *
	 * @return Whether or not to separate the work from each invocation of the application executable.
	 */
	public static boolean getSeparateWork(Configuration conf, String prefix) {
		return conf.getBoolean(prefix + ".processing" + ".separatework", false);
	}

	/**
	 * Parse the command line arguments into the options defined, stopping at the first non-option.
	 *
	 * @param job The Job instance into which the parsed command line should be inserted.
	 * @param args The command line arguments.
	 * @return the array of command line arguments that did not parse as options.
	 * @throws Exception if an error is encountered while parsing the command line arguments.
	 */
	public static String[] parseCommandArgs(Job job, String[] args) throws Exception {
		return parseCommandArgs(job, args, true);
	}

	/**
	 * Parse the command line arguments into the options defined.
	 * 
	 * @param job The Job instance into which the parsed command line should be inserted.
	 * @param args The command line arguments of interest.
	 * @param stopAtNonOption See {@link Parser#parse(Options, String[], boolean)}
	 * @return the array of command line arguments that did not parse as options.
	 * @throws Exception if an error is encountered while parsing the command line arguments.
	 */
	protected static String[] parseCommandArgs(Job job, String[] args, boolean stopAtNonOption) throws Exception {
		CommandLineParser cli = new CommandLineParser();
		Configuration conf = job.getConfiguration();
		Parser parser = cli.createParser();
		// With no arguments nothing is parsed, and null is returned rather than an empty array.
		if (null != args && 0 != args.length) {

			CommandLine parsedResults = parser.parse(cli.mOptions, args, stopAtNonOption);

			if (parsedResults.hasOption("combinejob")) {
				// combinejob, mapjob and reducejob store the file's text under the ".job.xml"
				// keys. They leave the ".job.path" keys that addCacheFile reads untouched.
				setDataFlowCombinerJob(conf, parsedResults.getOptionValue("combinejob"));
			}
			if (parsedResults.hasOption("envvar")) {
				// The list is applied to both the mapper and reducer prefixes and merged over any
				// variables already set. The combiner gets none.
				setEnvironmentVariables(conf, parsedResults.getOptionValue("envvar"));
			}
			if (parsedResults.hasOption("input")) {
				// The string form of setInputPaths accepts a comma-separated list of paths.
				FileInputFormat.setInputPaths(job, parsedResults.getOptionValue("input"));
			}
			if (parsedResults.hasOption("inputformat")) {
				job.setInputFormatClass(getClass(parsedResults, "inputformat", conf, InputFormat.class));
			}
			if (parsedResults.hasOption("inputlayoutkey")) {
				setDataFlowFileLayout(conf, "sas.dataflow.mapper.input.key.layout.value",
						parsedResults.getOptionValue("inputlayoutkey"));
			}
			if (parsedResults.hasOption("inputlayoutvalue")) {
				setDataFlowFileLayout(conf, "sas.dataflow.mapper.input.value.layout.value",
						parsedResults.getOptionValue("inputlayoutvalue"));
			}
			if (parsedResults.hasOption("jar")) {
				job.setJar(parsedResults.getOptionValue("jar"));
			}
			if (parsedResults.hasOption("map")) {
				job.setMapperClass(getClass(parsedResults, "map", conf, Mapper.class));
			}
			if (parsedResults.hasOption("mapjob")) {
				setDataFlowMapperJob(conf, parsedResults.getOptionValue("mapjob"));
			}
			if (parsedResults.hasOption("output")) {
				FileOutputFormat.setOutputPath(job, new Path(parsedResults.getOptionValue("output")));
			}
			if (parsedResults.hasOption("partitioner")) {
				job.setPartitionerClass(getClass(parsedResults, "partitioner", conf, Partitioner.class));
			}
			if (parsedResults.hasOption("program")) {
				setExecutable(conf, parsedResults.getOptionValue("program"));
			}
			if (parsedResults.hasOption("reduce")) {
				job.setReducerClass(getClass(parsedResults, "reduce", conf, Reducer.class));
			}
			if (parsedResults.hasOption("reducejob")) {
				setDataFlowReducerJob(conf, parsedResults.getOptionValue("reducejob"));
			}
			if (parsedResults.hasOption("reduces")) {
				// A non-integer value throws NumberFormatException.
				job.setNumReduceTasks(Integer.parseInt(
						parsedResults.getOptionValue("reduces")));
			}
			if (parsedResults.hasOption("writer")) {
				job.setOutputFormatClass(getClass(parsedResults, "writer", conf, OutputFormat.class));
			}
			if (parsedResults.hasOption("lazyOutput") && Boolean.parseBoolean(parsedResults.getOptionValue("lazyOutput"))) {
				// This wraps whatever output format class the job holds at this point, so -writer
				// has to be applied before this step. Without -writer, the job's default output
				// format is wrapped. Any value other than "true" (case-insensitive) leaves output
				// non-lazy.
				LazyOutputFormat.setOutputFormatClass(job, job.getOutputFormatClass());
			}

			return parsedResults.getArgs();
		}
		return null;
	}

	/**
	 * Print the command line usage information for the DataFlow application.
	 */
	public static void printUsage() {
		CommandLineParser parser = new CommandLineParser();
		parser.printUsage();
	}

	/**
	 * Process the generic Hadoop options and the command line arguments, set up the job and submit it, waiting for it
	 * to complete.
	 * 
	 * @param args The command line arguments, including the Hadoop generic arguments.
	 * @return 0 on success, 1 on failure.
	 */
	public int run(String[] args) throws Exception {
		Configuration conf = getConf();

		int exitCode = 0;
		try {
			// Verify that we got arguments
			if (null == args || 0 == args.length) {
				throw new ParseException("No arguments specified.");
			}

			// Generic options such as -D, -files and -libjars are applied to conf here, before
			// Job.getInstance copies the configuration. If they were parsed after the job exists,
			// the job would not see them.
			GenericOptionsParser genericParser = new GenericOptionsParser(conf, args);

			Job job = Job.getInstance(conf);

			// Passing false makes an unrecognised option a ParseException, which is caught below
			// and prints usage. Option values can still fail with IOException,
			// ClassNotFoundException, ClassCastException or NumberFormatException, and none of
			// these are caught here.
			parseCommandArgs(job, genericParser.getRemainingArgs(), false);

			// Set up the remaining missing job configuration
			setupPipesJob(job);

			// Finally, submit this job.
			exitCode = job.waitForCompletion(true) ? 0 : 1;
		} catch (ParseException ex) {
			mLogger.error("{}", ex);
			CommandLineParser parser = new CommandLineParser();
			parser.printUsage();
			exitCode = 1;
		}

		return exitCode;
	}

	/**
	 * Serialize a Map into a single String formatted as a comma separated list of <inKey, outKey> pairs.
	 * 
	 * @param conf The Configuration in which to store the mapping information.
	 * @param key The key under which to store the mapping information.
	 * @param mappings The Map containing the field mappings desired.
	 */
	private static void serializeDataFlowMappings(Configuration conf, String key, Map<String, String> mappings) {
		StringBuilder settings = new StringBuilder();
		for (Entry<String, String> entry : mappings.entrySet()) {
			// Entries are written as "jobField=ioField" joined by commas, which is the format
			// fetchDataFlowMappings reads back. They come from a HashMap, so their order is not
			// stable.
			if (0 < settings.length()) {
				settings.append(",");
			}
			settings.append(entry.getKey());
			settings.append("=");
			settings.append(entry.getValue());
		}
		if (0 < settings.length()) {
			conf.set(key, settings.toString());
		} else {
			// When the last mapping is removed, the key is unset rather than left empty. Readers
			// then see null, and fetchDataFlowMappings returns an empty map.
			conf.unset(key);
		}
	}

	public static void setDataFlowCombinerInputMapping(Configuration conf, String jobField, String ioField) {
		addDataFlowMapping(conf, "sas.dataflow.combiner.processing.input.map", jobField, ioField);
	}

	public static void setDataFlowCombinerInputMappings(Configuration conf, Map<String, String> mappings) {
		addDataFlowMappings(conf, "sas.dataflow.combiner.processing.input.map", mappings);
	}

	/**
	 * Set the name of the DataFlow Combiner job.
	 * 
	 * @param conf The Configuration in which to store the job information.
	 * @param location The path of the DataFlow Combiner job XML file.
	 * @throws IOException if an I/O error occurrs in retrieving the job XML.
	 */
	public static void setDataFlowCombinerJob(Configuration conf, String location) throws IOException {
		Path path = new Path(location);

		// The file is read through the FileSystem for the path's scheme, so an unqualified path
		// resolves against the configured default filesystem. The whole text is stored in the
		// configuration.
		try (InputStream in = path.getFileSystem(conf).open(path)) {
			setDataFlowCombinerJobXML(conf, IOUtils.toString(in));
		}
	}

	/**
	 * Set the XML of the DataFlow Combiner job.
	 * 
	 * @param conf The Configuration in which to store the job information.
	 * @param xml The XML of the DataFlow Combiner job.
	 */
	public static void setDataFlowCombinerJobXML(Configuration conf, String xml) {
		conf.set("sas.dataflow.combiner.processing.job.xml", xml);
	}

	/**
	 * Set the fields to use for the output key for the DataFlow Combiner.
	 * 
	 * @param conf The Configuration in which to store the key mapping information.
	 * @param keyFields The list of fields that make up the key.
	 */
	public static void setDataFlowCombinerKey(Configuration conf, String keyFields) {
		conf.set("sas.dataflow.combiner.processing.output.useAsKey", keyFields);
	}

	public static void setDataFlowCombinerOutputMapping(Configuration conf, String jobField, String ioField) {
		addDataFlowMapping(conf, "sas.dataflow.combiner.processing.output.map", jobField, ioField);
	}

	public static void setDataFlowCombinerOutputMappings(Configuration conf, Map<String, String> mappings) {
		addDataFlowMappings(conf, "sas.dataflow.combiner.processing.output.map", mappings);
	}

	/**
	 * Gets the location of a file to be persisted as text into the Configuration.
	 *
	 * @param conf The Configuration in which to store the file contents.
	 * @param key The name under which to store the file contents.
	 * @param location The path to the file of interest.
	 * @throws IOException Thrown if an I/O error occurs retrieving the file contents.
	 */
	public static void setDataFlowFileLayout(Configuration conf, String key, String location) throws IOException {
		Path path = new Path(location);

		// The whole file text is stored under key. The filesystem is chosen from the path's
		// scheme, and unqualified paths use the default filesystem.
		try (InputStream in = path.getFileSystem(conf).open(path)) {
			conf.set(key, IOUtils.toString(in));
		}
	}

	/**
	 * Set the fields to use for the input key for the DataFlow mappers.
	 * 
	 * @param conf The Configuration in which to store the key mapping information.
	 * @param keyFields The list of fields that make up the key.
	 */
	public static void setDataFlowMapperInputKey(Configuration conf, String keyFields) {
		conf.set("sas.dataflow.mapperinput.key", keyFields);
	}

	public static void setDataFlowMapperInputMapping(Configuration conf, String jobField, String ioField) {
		addDataFlowMapping(conf, "sas.dataflow.mapper.processing.input.map", jobField, ioField);
	}

	public static void setDataFlowMapperInputMappings(Configuration conf, Map<String, String> mappings) {
		addDataFlowMappings(conf, "sas.dataflow.mapper.processing.input.map", mappings);
	}

	public static void setDataFlowMapperInputRows(Configuration conf, int rows) {
		conf.setInt("sas.dataflow.mapper.processing.input.rows", rows);
	}

	/**
	 * Set the name of the DataFlow Mapper job.
	 * 
	 * @param conf The Configuration in which to store the job information.
	 * @param location The path of the DataFlow Mapper job XML file.
	 * @throws IOException if an I/O error occurrs in retrieving the job XML.
	 */
	public static void setDataFlowMapperJob(Configuration conf, String location) throws IOException {
		Path path = new Path(location);

		try (InputStream in = path.getFileSystem(conf).open(path)) {
			setDataFlowMapperJobXML(conf, IOUtils.toString(in));
		}
	}

	/**
	 * Set the XML of the DataFlow Mapper job.
	 * 
	 * @param conf The Configuration in which to store the job information.
	 * @param xml The XML of the DataFlow Mapper job.
	 */
	public static void setDataFlowMapperJobXML(Configuration conf, String xml) {
		conf.set("sas.dataflow.mapper.processing.job.xml", xml);
	}

	/**
	 * Set the fields to use for the output key for the DataFlow mappers.
	 * 
	 * @param conf The Configuration in which to store the key mapping information.
	 * @param keyFields The list of fields that make up the key.
	 */
	public static void setDataFlowMapperOutputKey(Configuration conf, String keyFields) {
		conf.set("sas.dataflow.mapperoutput.key", keyFields);
	}

	public static void setDataFlowMapperOutputMapping(Configuration conf, String jobField, String ioField) {
		addDataFlowMapping(conf, "sas.dataflow.mapper.processing.output.map", jobField, ioField);
	}

	public static void setDataFlowMapperOutputMappings(Configuration conf, Map<String, String> mappings) {
		addDataFlowMappings(conf, "sas.dataflow.mapper.processing.output.map", mappings);
	}

	public static void setDataFlowMapperOutputRows(Configuration conf, int rows) {
		conf.setInt("sas.dataflow.mapper.processing.output.rows", rows);
	}

	/**
	 * Set the fields to use for the input key for the DataFlow reducers.
	 * 
	 * @param conf The Configuration in which to store the key mapping information.
	 * @param keyFields The list of fields that make up the key.
	 */
	public static void setDataFlowReducerInputKey(Configuration conf, String keyFields) {
		conf.set("sas.dataflow.reducerinput.key", keyFields);
	}

	public static void setDataFlowReducerInputMapping(Configuration conf, String jobField, String ioField) {
		addDataFlowMapping(conf, "sas.dataflow.reducer.processing.input.map", jobField, ioField);
	}

	public static void setDataFlowReducerInputMappings(Configuration conf, Map<String, String> mappings) {
		addDataFlowMappings(conf, "sas.dataflow.reducer.processing.input.map", mappings);
	}

	public static void setDataFlowReducerInputRows(Configuration conf, int rows) {
		conf.setInt("sas.dataflow.reducer.processing.input.rows", rows);
	}

	/**
	 * Set the name of the DataFlow Reducer job.
	 * 
	 * @param conf The Configuration in which to store the job information.
	 * @param location The path of the DataFlow Reducer job XML file.
	 * @throws IOException if an I/O error occurrs in retrieving the job XML.
	 */
	public static void setDataFlowReducerJob(Configuration conf, String location) throws IOException {
		Path path = new Path(location);

		try (InputStream in = path.getFileSystem(conf).open(path)) {
			setDataFlowReducerJobXML(conf, IOUtils.toString(in));
		}
	}

	/**
	 * Set the XML of the DataFlow Reducer job.
	 * 
	 * @param conf The Configuration in which to store the job information.
	 * @param xml The XML of the DataFlow Reducer job.
	 */
	public static void setDataFlowReducerJobXML(Configuration conf, String xml) {
		conf.set("sas.dataflow.reducer.processing.job.xml", xml);
	}

	/**
	 * Set the fields to use for the output key for the DataFlow reducers.
	 * 
	 * @param conf The Configuration in which to store the key mapping information.
	 * @param keyFields The list of fields that make up the key.
	 */
	public static void setDataFlowReducerOutputKey(Configuration conf, String keyFields) {
		conf.set("sas.dataflow.reduceroutput.key", keyFields);
	}

	public static void setDataFlowReducerOutputMapping(Configuration conf, String jobField, String ioField) {
		addDataFlowMapping(conf, "sas.dataflow.reducer.processing.output.map", jobField, ioField);
	}

	public static void setDataFlowReducerOutputMappings(Configuration conf, Map<String, String> mappings) {
		addDataFlowMappings(conf, "sas.dataflow.reducer.processing.output.map", mappings);
	}

	public static void setDataFlowReducerOutputRows(Configuration conf, int rows) {
		conf.setInt("sas.dataflow.reducer.processing.output.rows", rows);
	}

	/**
	 * Set the list of environment variables made from {@code envVars}. These variables will be set in the environment when
	 * launching DataFlow applications started by mappers, reducers, etc.
	 *
	 * @param conf The {@code Configuration} in which to set the environment variables.
	 * @param envVars A colon separated list of environment variables and values: var=value[:var2...
	 */
	public static void setEnvironmentVariables(Configuration conf, String envVars) {
		// The same variables go to the mapper and reducer prefixes only.
		setEnvironmentVariables(conf, "sas.dataflow.mapper", envVars);
		setEnvironmentVariables(conf, "sas.dataflow.reducer", envVars);
	}

	/**
	 * Add a specific environment variable/value pair to the list of environment variables on a program configuration.
	 * These variables will be set in the environment when launching DataFlow applications started by mappers, reducers,
	 * etc.
	 *
	 * @param conf The Configuration in which to set the environment variables.
	 * @param prefix The prefix used to prepend the "processing" value.
	 * @param envVar The name of the environment variable.
	 * @param value The new value of the environment variable.
	 */
	public static void setEnvironmentVariable(Configuration conf, String prefix, String envVar, String value) {
		mLogger.debug(">> setEnvironmentVariable({}, {})", envVar, ((null == value) ? "null" : value));

		// Retrieve the current environment variables
		Map<String, String> envVars = getEnvironmentVariables(conf, prefix);

		// Add our new variable/value
		envVars.put(envVar, value);

		// Convert the list to the configuration's string format and set it
		environmentVariablesMapToString(conf, prefix, envVars);

		mLogger.debug("<< setEnvironmentVariable()");
	}

	/**
	 * Add a set of environment variables and their values from a {@code Map} to an existing list of environment
	 * variables. These variables will be set in the environment when launching DataFlow applications started by
	 * mappers, reducers, etc.
	 *
	 * @param conf The Configuration in which to set the environment variables.
	 * @param prefix The prefix used to prepend the "processing" value.
	 * @param envVars The Map containing the key/value pairs for the environment variables.
	 */
	public static void setEnvironmentVariables(Configuration conf, String prefix, Map<String, String> envVars) {
		mLogger.debug(">> setEnvironmentVariables({} variables)", envVars.size());

		// Retrieve the current environment variables
		Map<String, String> allEnvVars = getEnvironmentVariables(conf, prefix);

		// Add the new environment variables to the existing ones
		allEnvVars.putAll(envVars);

		// Convert the list to the configuration's string format and set it
		environmentVariablesMapToString(conf, prefix, allEnvVars);

		mLogger.debug("<< setEnvironmentVariables()");
	}

	/**
	 * Convert a list of colon separated environment variables and their values and add them to an existing list of
	 * environment variables. These variables will be set in the environment when launching DataFlow applications
	 * started by mappers, reducers, etc.
	 *
	 * @param conf The Configuration in which to set the environment variables.
	 * @param prefix The prefix used to prepend the "processing" value.
	 * @param envVars A colon separated list of environment variables and values: var=value[:var2...
	 */
	public static void setEnvironmentVariables(Configuration conf, String prefix, String envVars) {
		mLogger.debug(">> setEnvironmentVariables({})", envVars);

		// Convert the string list into a map
		Map<String, String> newEnvVars = stringsToMap(envVars);

		// Merge them into the current environment variables
		setEnvironmentVariables(conf, prefix, newEnvVars);

		mLogger.debug("<< setEnvironmentVariables()");
	}

	/**
	 * Set the path information for the application executable for this DataFlow job.
	 * 
	 * @param conf The Configuration in which to store the program location.
	 * @param executable The path to the application executable.
	 */
	public static void setExecutable(Configuration conf, String executable) {
		mLogger.debug("setExecutable({})", executable);
		// The same program is set for the mapper and reducer prefixes only.
		setProgram(conf, "sas.dataflow.mapper", executable);
		setProgram(conf, "sas.dataflow.reducer", executable);
	}

	/**
	 * Set the path information for the application executable for the DataFlow mapper job.
	 *
	 * @param conf The Configuration in which to store the program location.
	 * @param executable The path to the application executable.
	 */
	public static void setExecutableMapper(Configuration conf, String executable) {
		mLogger.debug("setExecutableMapper({})", executable);
		setProgram(conf, "sas.dataflow.mapper", executable);
	}

	/**
	 * Set the path information for the application executable for the DataFlow reducer job.
	 * 
	 * @param conf The Configuration in which to store the program location.
	 * @param executable The path to the application executable.
	 */
	public static void setExecutableReducer(Configuration conf, String executable) {
		mLogger.debug("setExecutableReducer({})", executable);
		setProgram(conf, "sas.dataflow.reducer", executable);
	}

	/**
	 * Set the path information for the application executable.
	 * 
	 * @param conf The Configuration in which to store the program location.
	 * @param prefix The prefix used to prepend the "program" value.
	 * @param program The path to the application executable.
	 */
	public static void setProgram(Configuration conf, String prefix, String program) {
		conf.set(prefix + ".processing" + ".program", program);
	}

	/**
	 * Indicate whether to separate the processing work from each invocation of the application executable.
	 *
	 * @param conf The Configuration in which to store the separatework value.
	 * @param prefix The prefix used to prepend the processing value.
	 * @param separateWork Whether or not to separate the work from each invocation of the application executable.
	 */
	public static void setSeparateWork(Configuration conf, String prefix, boolean separateWork) {
		conf.setBoolean(prefix + ".processing" + ".separatework", separateWork);
	}

	/**
	 * Set all of the fields available in the DataFlow job.
	 * 
	 * @param conf The Configuration in which to store the fields information.
	 * @param prefix The prefix used to prepend the processing value.
	 * @param dataflow The DataFlowJobInOut instance that describes the DataFlow job of interest.
	 */
	public static void setupFields(Configuration conf, String prefix, DataFlowJobInOut dataflow) {
		// This is the width used for STRING input columns that have no length of their own. It is
		// 255 unless "<prefix>.processing.string.length" is set. A non-numeric setting makes
		// getInt throw NumberFormatException.
		String defaultLength = Integer.toString(
				conf.getInt(prefix + ".processing" + ".string.length", 255));

		List<DataFlowStepColumn> inFields = dataflow.getInputs();
		String firstColumn = null;
		if (null != inFields && 0 < inFields.size()) {
			StringBuilder columns = new StringBuilder();
			StringBuilder lengths = new StringBuilder();
			StringBuilder types = new StringBuilder();

			for (DataFlowStepColumn column : inFields) {
				if (0 == columns.length()) {
					firstColumn = column.mName;
				} else {
					columns.append(',');
					// Separators go into the lengths list for every column, but values go in only
					// for STRING columns, so each position still lines up with the column list.
					// For a(STRING, length 10), b(INTEGER) and c(STRING, no length) the result is
					// columns "a,b,c", types "STRING,INTEGER,STRING" and lengths "10,,255".
					lengths.append(',');
					types.append(',');
				}
				columns.append(column.mName);
				types.append(column.mType);
				if (column.mType.equalsIgnoreCase("STRING")) {
					if (null != column.mLength) {
						lengths.append(column.mLength);
					} else {
						lengths.append(defaultLength);
					}
				}
			}

			// These keys are written only when there is at least one input column; otherwise
			// values from an earlier call remain.
			conf.set(prefix + ".processing.input" + ".columns", columns.toString());
			conf.set(prefix + ".processing.input" + ".lengths", lengths.toString());
			conf.set(prefix + ".processing.input" + ".types", types.toString());

			// Mirror the input settings under the ".input.value" keys
			String settings = conf.get(prefix + ".processing.input" + ".columns");
			// The same lists are copied under "<prefix>.input.value.*", so readers of either key
			// family see identical text.
			if (null != settings) {
				conf.set(prefix + ".input.value" + ".columns", settings);
			}

			settings = conf.get(prefix + ".processing.input" + ".lengths");
			if (null != settings) {
				conf.set(prefix + ".input.value" + ".lengths", settings);
			}

			settings = conf.get(prefix + ".processing.input" + ".types");
			if (null != settings) {
				conf.set(prefix + ".input.value" + ".types", settings);
			}
		}

		List<DataFlowStepColumn> outFields = dataflow.getOutputs();
		// The value is reset here so that the combiner key fallback below comes only from the
		// output columns. It ends up as the first output column name, or null when there are no
		// outputs.
		firstColumn = null;
		if (null != outFields && 0 < outFields.size()) {
			StringBuilder columns = new StringBuilder();
			StringBuilder types = new StringBuilder();

			for (DataFlowStepColumn column : outFields) {
				if (0 == columns.length()) {
					firstColumn = column.mName;
				} else {
					columns.append(',');
					types.append(',');
				}
				columns.append(column.mName);

				String type;
				// An output column with no type takes the type of the input column with the same
				// name, matched exactly and case-sensitively. If no input column matches, the type
				// becomes STRING. For example, output "id" with a null type and input id INTEGER
				// gives INTEGER.
				if (null == (type = column.mType)) {
					if (null != inFields && 0 < inFields.size()) {
						for (DataFlowStepColumn inColumn : inFields) {
							if (column.mName.equals(inColumn.mName)) {
								type = inColumn.mType;
								break;
							}
						}
					}

					if (null == type) {
						type = "STRING";
					}
				}
				types.append(type);
			}

			conf.set(prefix + ".processing.output" + ".columns", columns.toString());
			conf.set(prefix + ".processing.output" + ".types", types.toString());

			String settings = conf.get(prefix + ".processing.output" + ".columns");
			if (null != settings) {
				conf.set(prefix + ".output.value" + ".columns", settings);
			}

			settings = conf.get(prefix + ".processing.output" + ".types");
			if (null != settings) {
				conf.set(prefix + ".output.value" + ".types", settings);
			}
		}

		// This check runs on every setupFields call, but it fills the combiner key only while none
		// is set. So the first call, the mapper one from setupPipesJob, decides the key: the
		// stored mapper output key, or else the first mapper output column.
		if (null != getDataFlowCombinerJob(conf) || null != getDataFlowCombinerJobXML(conf)) {
			if (null == getDataFlowCombinerKey(conf)) {
				String value = getDataFlowMapperOutputKey(conf);
				if (null == value) {
					value = firstColumn;
				}
				setDataFlowCombinerKey(conf, value);
			}
		}
	}

	/**
	 * Modify the configuration to add the remaining information necessary for the DataFlow job.
	 * 
	 * @param job The Job instance whose configuration needs to be updated.
	 * @throws IOException if an I/O error occurrs in retrieving the file path information for the cache files.
	 * @throws ClassNotFoundException if one of the required classes cannot be found.
	 */
	public static void setupPipesJob(Job job) throws IOException, ClassNotFoundException {
		Configuration conf = job.getConfiguration();

		// 0 means there is no DataFlow reducer, 1 means the job XML is held in the configuration,
		// and 2 means only a job path is known.
		int dataflowReducer = 0;

		DataFlowJob dataflow = new DataFlowJob();
		DataFlowJobInOut dataflowInOut = new DataFlowJobInOut();

		// Inline XML takes precedence over the path. The path is opened with FileInputStream, so
		// it names a local file. That differs from setDataFlowMapperJob, which reads through the
		// Hadoop FileSystem of the path. One of the two settings must be present.
		String value = getDataFlowMapperJobXML(conf);
		if (null != value) {
			// The XML is held as a Java string in the configuration and is re-encoded as UTF-8 for
			// the parser.
			dataflow.loadJob(new ByteArrayInputStream(value.getBytes("UTF-8")));
		} else {
			dataflow.loadJob(new FileInputStream(getDataFlowMapperJob(conf)));
		}
		dataflowInOut.processJob(dataflow);
		setupFields(conf, "sas.dataflow.mapper", dataflowInOut);

		// The reducer DataFlow job is read only when reduce tasks are configured. So -reduces, or
		// setNumReduceTasks, must be applied before this call. With 0 reduces, any reducer job
		// setting is ignored.
		if (0 < job.getNumReduceTasks()) {
			value = getDataFlowReducerJobXML(conf);
			if (null == value) {
				value = getDataFlowReducerJob(conf);
				if (null != value) {
					dataflowReducer = 2;
				}
			} else {
				dataflowReducer = 1;
			}
		}
		if (0 < dataflowReducer) {
			dataflow = new DataFlowJob();
			dataflowInOut = new DataFlowJobInOut();
			if (1 == dataflowReducer) {
				// value still holds what was found above: XML when the flag is 1, a local file
				// path when it is 2.
				dataflow.loadJob(new ByteArrayInputStream(value.getBytes("UTF-8")));
			} else {
				dataflow.loadJob(new FileInputStream(value));
			}
			dataflowInOut.processJob(dataflow);
			setupFields(conf, "sas.dataflow.reducer", dataflowInOut);
		}

		// Copy the DataFlow job to the task directories
		addCacheFile(job, "sas.dataflow.combiner.processing.job.path", "sas.dataflow.combiner.processing.name");
		addCacheFile(job, "sas.dataflow.mapper.processing.job.path", "sas.dataflow.mapper.processing.name");
		addCacheFile(job, "sas.dataflow.reducer.processing.job.path", "sas.dataflow.reducer.processing.name");

		String jobName = job.getJobName();
		// A job name set beforehand, for example through -D, is kept.
		if (null == jobName || 0 == jobName.length()) {
			job.setJobName("SAS DataFlow");
		}
		// This runs after parseCommandArgs, so it always replaces any class given with -map. The
		// reducer class is replaced only when a DataFlow reducer job was found; otherwise -reduce
		// stays in effect.
		job.setMapperClass(DMPMapper.class);
		if (0 < dataflowReducer) {
			job.setReducerClass(DMPReducer.class);
		}
	}

	/**
	 * Convert a list of colon separated environment variables and their values to a {@code Map}.
	 *
	 * @param strings A colon separated list of environment variables and values: var=value[:var2...
	 * 
	 * @return A {@code Map} containing the environment variable names and values.
	 */
	public static Map<String, String> stringsToMap(String strings) {
		Map<String, String> envVars = new HashMap<String, String>();

		// Handle the case where nothing has been set, i.e., null
		if (null != strings) {
			// Entries are split on ":" and each one on "=", so values cannot contain either
			// character. "P=/usr/bin:/bin" becomes P -> /usr/bin plus a separate name "/bin"
			// mapped to a single space.
			String[] vars = strings.split(":");

			for (String pair : vars) {
				String[] nameValue = pair.split("=");

				// Only the piece after the first "=" is kept as the value, so "A=x=y" gives A ->
				// x. A name with no "=" maps to a single space.
				if (1 < nameValue.length) {
					envVars.put(nameValue[0], nameValue[1]);
				} else {
					envVars.put(nameValue[0], " ");
				}
			}
		}

		return envVars;
	}

	/**
	 * The main entry point and job submitter. It may either exit with a return code or throw an exception.
	 */
	public static void main(String[] args) throws Exception {
		int exitCode = new Submitter().run(args);
		// ExitUtil.terminate ends the JVM with exitCode unless system exits have been disabled
		// through ExitUtil.
		ExitUtil.terminate(exitCode);
	}
}
