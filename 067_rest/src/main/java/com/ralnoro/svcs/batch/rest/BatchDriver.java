/*
 * Runs one REST request described by a YAML file named by the configFile system property, driven
 * by "-name value" command-line arguments. main calls prepareEnvironment, which parses the
 * arguments into an EnvironmentContext and the shared prop table. It then either prints usage or
 * checks the required connection arguments and builds a Service from the YAML: method, endpoint
 * with $name$ values filled from prop, optional query pairs, headers, body, params and filter
 * nodes. The Service runs through ServiceExecutor, and the response goes to a ResponseDecorator.
 * prop is filled only by parse, so prepareEnvironment must run before buildServiceObject and the
 * helpers that read prop.
 */
package com.ralnoro.svcs.batch.rest;

import com.ralnoro.svcs.batch.rest.model.BasicResponse;
import com.ralnoro.svcs.batch.rest.model.EnvironmentContext;
import com.ralnoro.svcs.batch.rest.model.FormParams;
import com.ralnoro.text.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class BatchDriver
{
	private static final Logger				logger									= Logger.getLogger(BatchDriver.class);
	/**
	 * Holds the arguments from parse, keyed by the flag name in lower case without its dash. help
	 * and async are stored with an empty value; other flags are stored only when a value follows
	 * them. main reads help and operationtype, and the builder methods read async, inputdata,
	 * comment, excludefilter and any key used as a $name$ placeholder.
	 */
	Properties								prop									= new Properties();

	/**
	 * Walks the tokens once, pairing each "-name" with the next token that has no dash, and also
	 * copies known names into the returned context. Example: "-host h -async -help" sets host to
	 * h. async is followed by a flag and help is the last token, so both are stored as empty
	 * strings.
	 */
	private EnvironmentContext parse(String[] command) throws Exception
	{
		int index;
		String param = null;
		String value = null;
		EnvironmentContext ctx = new EnvironmentContext();

		if (command != null && command.length > 0)
		{
			// Counts flags seen in a row since the last value: 0 after a value, 1 after one flag,
			// 2 when a flag follows another flag.
			int prevToken = 0;
			index = 1;
			for (index = 0; index < command.length; index++)
			{
				String token = command[index];
				if (token.startsWith("-"))
				{
					param = token.substring(1);
					prevToken = (prevToken == 2) ? 1 : prevToken + 1;
				}
				else
				{
					value = token;
					prevToken = 0;
					// A value with no pending flag, such as a leading bare word, is dropped.
					if (param == null)
						value = null;
				}

				// When two flags arrive in a row, the loop steps back to the earlier flag so it is
				// handled with no value before the later flag is read.
				if (prevToken == 2)
				{
					// prevToken stays 2 here, so the second read of the same flag counts 1
					// and cannot step back again. Without that the loop would never end.
					index = index - 1;
					token = command[index];
					param = token.substring(1);
				}

				// A pair is completed either by a value, or with a null value when the flag was
				// followed by another flag or is the last token. With a null value the setter
				// below is still called, so "-host -port 80" sets host to null.
				if ((param != null && value != null) || (param != null && value == null && (prevToken == 2 || index == command.length - 1)))
				{
					if (param.equalsIgnoreCase("host"))
					{
						ctx.setHost(value);
					}
					else if (param.equalsIgnoreCase("port"))
					{
						ctx.setPort(value);
					}
					else if (param.equalsIgnoreCase("user"))
					{
						ctx.setUser(value);
					}
					else if (param.equalsIgnoreCase("password"))
					{
						ctx.setPassword(value);
					}
					else if (param.equalsIgnoreCase("protocol"))
					{
						ctx.setProtocol(value);
					}
					else if (param.equalsIgnoreCase("profile"))
					{
						ctx.setProfile(value);
					}
					else if (param.equalsIgnoreCase("maxattempt"))
					{
						ctx.setNo_of_attemp_allowed(value);
					}
					// help and async take no value, so they get an empty string. Properties
					// rejects a null value with NullPointerException, and the check below keeps
					// every other null value out of prop.
					if (param.equalsIgnoreCase("help") || param.equalsIgnoreCase("async"))
						value = "";

					// Lower-casing makes the stored key independent of how the flag was typed, and
					// every later lookup in this class uses a lower-case key.
					param = param.toLowerCase();

					if (value != null || (param.equalsIgnoreCase("Help") || param.equalsIgnoreCase("async")))
						prop.put(param, value);
					// Clearing both resets the pairing, so the next flag starts fresh.
					param = null;
					value = null;
				}
			}
		}
		else
		{
			// Running with no arguments at all is treated as a request for help.
			prop.put("help", "");
		}
		return ctx;
	}

	/**
	 * Fills prop through parse, so it must run before buildServiceObject. The configuration path
	 * comes from the configFile system property, not from the arguments.
	 */
	public EnvironmentContext prepareEnvironment(String args[]) throws Exception
	{
		// Prepare the Environment Context and return it.
		EnvironmentContext context = parse(args);

		// Check the Configuration file
		String Configfile = System.getProperty("configFile");
		if (Configfile != null && Configfile.length() > 0)
		{
			/*
			 * decide whether we have got full path or just the configuration
			 * file name, if its just name then append it with current working
			 * directory
			 */
			File file = new File(Configfile);
			boolean isConfigurationFileExist = RestUtil.presentAndAccessible(Configfile);
			// Only an existing, accessible file sets the name. main treats an empty name as an
			// absent file and then reports the full path, which is set in both branches.
			if (isConfigurationFileExist)
			{
				context.setConfigFileName(file.getName());
				context.setCfgFileFullPath(file.getAbsolutePath());
			}
			else
			{
				context.setCfgFileFullPath(file.getAbsolutePath());
			}
		}
		EnvironmentContextHolder.set(context);
		return context;
	}

	/**
	 * Returns null for a null service, after logging and printing the failure with the
	 * configuration file name; otherwise it returns the executor's response as is.
	 */
	public BasicResponse executeURL(EnvironmentContext context, com.ralnoro.svcs.batch.rest.model.Service service) throws Exception
	{

		BasicResponse response = null;

		if (service != null)
		{
			ServiceExecutor exe = new ServiceExecutor();
			response = exe.execute(service);
		}
		else
		{
			logger.error(Message.format(RB.getStringResource("BatchDriver.service.fail.fmt"), context.getConfigFileName()));
			System.out.println(Message.format(RB.getStringResource("BatchDriver.service.fail.fmt"), context.getConfigFileName()));
		}
		return response;
	}

	public void DecorateResponse(BasicResponse response, com.ralnoro.svcs.batch.rest.model.Service service, EnvironmentContext context,
			ResponseDecorator decorator) throws Exception
	{
		if (response != null)
		{
			// The response is written by RestUtil.writeFile before any status check, so a 204
			// response is written too.
			RestUtil.writeFile(response);
			// A 204 has no body to decorate, so only a success line is printed, using the
			// configuration name up to its first dot: sas-backup.yml gives sas-backup.
			if (response.getStatusCode() == 204)
			{
				System.out.println(Message.format(RB.getStringResource("BatchDriver.request.success.fmt"), context.getConfigFileName().substring(0, context.getConfigFileName().indexOf("."))));
				logger.info(Message.format(RB.getStringResource("BatchDriver.request.success.fmt"), context.getConfigFileName().substring(0, context.getConfigFileName().indexOf("."))));
			}
			else
			{
				// If the decorator is coming from the argument means it is an override over the default decorator.
				if (decorator == null)
				{
					decorator = context.getDecorator(response);
				}
				decorator.decorate(response, service);
			}
		}
		else
		{
			// A null response, which executeURL returns for a null service, is only reported.
			logger.error(RB.getStringResource("BatchDriver.http.response.null.txt"));
			System.out.println(RB.getStringResource("BatchDriver.http.response.null.txt"));
		}
	}

	/**
	 * Each failure below is reported on the console and in the log rather than thrown out of main,
	 * including exceptions, which are caught at the end.
	 */
	public static void main(String[] args)
	{
		BatchDriver cmd = new BatchDriver();
		// Holds the response form http call
		BasicResponse response = null;
		try
		{
			EnvironmentContext context = cmd.prepareEnvironment(args);

			// this will check the help argument first and then process the rest.
			if (!cmd.prop.containsKey("help"))
			{

				// An empty name means prepareEnvironment found no readable configuration file.
				if (context.getConfigFileName() != null && context.getConfigFileName().length() > 0)
				{
					// Before executing the request, check that mandatory arguments are given in the argument list.
					// Required parameters are - host , port, user, password and configFile
					String missingParam = cmd.LogMissingArgument(context);
					// LogMissingArgument returns an empty string when nothing is missing, so the
					// length check decides whether to stop.
					if (missingParam != "" && missingParam.length() > 0)
					{
						logger.error(Message.format(RB.getStringResource("BatchDriver.missing.argument.error.fmt"), missingParam));
						System.out.println(Message.format(RB.getStringResource("BatchDriver.missing.argument.error.fmt"), missingParam));
					}
					else
					{
						logger.info(Message.format(RB.getStringResource("BatchDriver.http.credential.fmt"), context.getHost(), context.getPort(), context.getUser()));
						logger.info(Message.format(RB.getStringResource("BatchDriver.rest.configfile.name.fmt"), context.getConfigFileName()));
						// Build service object
						com.ralnoro.svcs.batch.rest.model.Service service = cmd.buildServiceObject(context);
						if (service != null)
						{
							// Check for Missing Utility arguments, these are arguments from the request which are not passed in the argument list.
							List<String> msgArg = service.getMissingUtilityArgument();
							// Unresolved $name$ path segments or a required -inputdata stop the
							// run here. The names are joined with spaces, so sessionid and
							// inputdata give "sessionid inputdata ".
							if (msgArg != null && msgArg.size() > 0)
							{
								String strArg = "";
								for (int i = 0; i < msgArg.size(); i++)
								{
									strArg += msgArg.get(i) + " ";
								}
								// sas-recover.yml gives sas-recover; a name without ".yml" is shown whole.
								String cfgName = context.getConfigFileName();
								String cfgBase = cfgName.contains(".yml") ? cfgName.substring(0, cfgName.indexOf(".yml")) : cfgName;
								logger.error(Message.format(RB.getStringResource("BatchDriver.missing.utility.argument.error.fmt"), strArg, cfgBase));
								System.out.println(Message.format(RB.getStringResource("BatchDriver.missing.utility.argument.error.fmt"), strArg, cfgBase));
							}
							else if (context.getConfigFileName().equals("sas-list-backups.yml"))
							{
								if (cmd.prop.containsKey("operationtype"))
								{
									// Reached only when the value is an empty token, because parse
									// stores no key for a flag without a value. The request still
									// runs, with "backups" removed from the path.
									if (cmd.prop.getProperty("operationtype") != null && cmd.prop.getProperty("operationtype").equals(""))
									{
										System.out.println(RB.getStringResource("BatchDriver.operationtype.value.missing.txt"));
									}
									ResponseDecorator decorator = new HistoryJsonDecorator();
									// Every "backups" in the relative URL is replaced by the given
									// type, such as restores.
									String restoresHistoryURL = service.getRelURL().replace("backups", cmd.prop.getProperty("operationtype"));
									service.setRelURL(restoresHistoryURL);
									response = cmd.executeURL(context, service);
									cmd.DecorateResponse(response, service, context, decorator);

								}
								// Mean all records are required
								else
								{
									response = cmd.executeURL(context, service);
									// The restores request is sent only when the backups request
									// got a response, and both responses use the same decorator
									// instance.
									if (response != null)
									{
										ResponseDecorator decorator = new HistoryJsonDecorator();
										cmd.DecorateResponse(response, service, context, decorator);
										String restoresHistoryURL = service.getRelURL().replace("backups", "restores");
										service.setRelURL(restoresHistoryURL);
										response = cmd.executeURL(context, service);
										cmd.DecorateResponse(response, service, context, decorator);
									}

								}
							}
							else
							{
								response = cmd.executeURL(context, service);
								cmd.DecorateResponse(response, service, context, null);
							}
						}
						else
						{
							System.out.println(RB.getStringResource("BatchDriver.error.build.service.object.txt"));
							logger.error(RB.getStringResource("BatchDriver.error.build.service.object.txt"));
						}
					}
				}
				else
				{
					logger.error(Message.format(RB.getStringResource("BatchDriver.configuration.file.absent.fmt"), context.getCfgFileFullPath()));
					System.out.println(Message.format(RB.getStringResource("BatchDriver.configuration.file.absent.fmt"), context.getCfgFileFullPath()));
				}
			}
			else
			{
				// For help, a configFile property switches from the fixed usage text to the Usage
				// section of that YAML file.
				String path = System.getProperty("configFile");
				if (path == null || path.length() == 0)
				{
					System.out.println(RB.getStringResource("BatchDriver.usage.txt"));
				}
				else
				{
					LinkedHashMap<String, ?> map = cmd.getPrintObject(path);
					if (map != null)
					{
						cmd.printUsage(map);
					}
				}
			}
		}
		catch (FileNotFoundException e)
		{
			// Both handlers print the same text followed by the exception message and log the
			// exception at info level.
			System.out.println(RB.getStringResource("BatchDriver.http.response.null.txt") + " : " + e.getLocalizedMessage());
			logger.info(e);
		}
		catch (Exception e)
		{
			System.out.println(RB.getStringResource("BatchDriver.http.response.null.txt") + " : " + e.getLocalizedMessage());
			logger.info(e);
		}
	}

	/**
	 * Builds a space-separated list of missing required flags, where a value counts as missing
	 * when null or empty: missing host and password give "-host -password ". main calls this only
	 * after the configuration name is known to be non-empty.
	 */
	public String LogMissingArgument(EnvironmentContext context)
	{
		String missingParam = "";
		if (context.getHost() == null || "".equals(context.getHost()))
		{
			missingParam = missingParam + "-" + "host" + " ";
		}
		if (context.getPort() == null || "".equals(context.getPort()))
		{
			missingParam = missingParam + "-" + "port" + " ";
		}
		if (context.getUser() == null || "".equals(context.getUser()))
		{
			missingParam = missingParam + "-" + "user" + " ";
		}
		if (context.getPassword() == null || "".equals(context.getPassword()))
		{
			missingParam = missingParam + "-" + "password" + " ";
		}
		if (context.getConfigFileName() == null || "".equals(context.getConfigFileName()))
		{
			missingParam = missingParam + "-" + "configFile" + " ";
		}
		return missingParam;
	}

	/**
	 * Returns null when the file cannot be read, after logging its name and absolute path. The
	 * YAML top level must be a map; any other type makes the cast throw ClassCastException, which
	 * main catches.
	 */
	public LinkedHashMap<String, ?> getPrintObject(String path) throws FileNotFoundException
	{
		LinkedHashMap<String, ?> map = null;
		File file = new File(path);
		if (RestUtil.presentAndAccessible(path))
		{
			Object obj = RestUtil.getYamlObject(path);
			map = (LinkedHashMap<String, ?>) obj;
		}
		else
		{
			logger.error(Message.format(RB.getStringResource("BatchDriver.configuration.file.absent.fmt"), file.getName(), file.getAbsolutePath()));
			System.out.println(Message.format(RB.getStringResource("BatchDriver.configuration.file.absent.fmt"), file.getName(), file.getAbsolutePath()));
		}
		return map;
	}

	private void printUsage(LinkedHashMap<String, ?> map)
	{
		// The Usage entry is printed by RestUtil.PrintIterativeHAshMap after the fixed usage text.
		Map<String, ?> hmmObj = (Map<String, ?>) map.get("Usage");
		System.out.println(RB.getStringResource("BatchDriver.usage.txt"));
		RestUtil.PrintIterativeHAshMap(hmmObj);
	}

	/**
	 * Returns null when the YAML cannot be loaded or when the method or endpoint is empty; those
	 * cases are logged here, and main reports a build failure.
	 */
	public com.ralnoro.svcs.batch.rest.model.Service buildServiceObject(EnvironmentContext context) throws FileNotFoundException
	{
		com.ralnoro.svcs.batch.rest.model.Service service = null;
		List<String> lstUtilityArgs = null;
		boolean addInputDataArg = false;

		String fileName = context.getCfgFileFullPath();
		Object obj = RestUtil.getYamlObject(fileName);
		if (obj != null)
		{
			LinkedHashMap<String, ?> map = (LinkedHashMap<String, ?>) obj;
			String method = this.getMethod(map);
			if (method == null || "".equals(method))
			{
				logger.error(Message.format(RB.getStringResource("BatchDriver.buildServiceObject.method.type.missing.fmt"), context.getConfigFileName()));
			}

			String serviceEndPoint = getEndPointURL(map);
			if (prop.containsKey("async"))
			{
				// The /jobs suffix is added before the optional query pairs, so it ends the path,
				// not the query.
				serviceEndPoint = serviceEndPoint + "/jobs";
			}
			if (serviceEndPoint == null || "".equals(serviceEndPoint))
			{
				logger.error(Message.format(RB.getStringResource("BatchDriver.buildServiceObject.request.url.missing.fmt"), context.getConfigFileName()));
			}
			serviceEndPoint = this.getOptionalsappendedtoUrl(serviceEndPoint, map);

			if (method != null && method.length() > 0 && serviceEndPoint != null && serviceEndPoint.length() > 0)
			{
				service = new com.ralnoro.svcs.batch.rest.model.Service(method.toString(), serviceEndPoint.toString());

				/* Add the Header */
				this.AddRequestHeader(service, map);

				/* Set the request body for POST, PUT and DELETE */
				if (method.equalsIgnoreCase("post") || method.equalsIgnoreCase("put") || method.equalsIgnoreCase("delete"))
				{
					String jsonStr = null;

					// For body methods, a file from -inputdata takes priority, and four named
					// files fall back to a default comment body. Any other file without -inputdata
					// is marked as missing inputdata, so main stops before sending.
					if (prop.containsKey("inputdata"))
					{
						jsonStr = this.getRequestBody(map);
						service.setRequestBody(jsonStr);
					}
					else if (context.getConfigFileName().equalsIgnoreCase("sas-backup.yml") || context.getConfigFileName().equalsIgnoreCase("sas-recover.yml") || context.getConfigFileName().equalsIgnoreCase("sas-remove-backup-customdir.yml")
							|| context.getConfigFileName().equalsIgnoreCase("sas-remove-backup-schedule.yml"))
					{
						logger.warn(RB.getStringResource("BatchDriver.default.comment.used.txt"));
						jsonStr = "{\"comment\" : \"Comment-Default\"}";
						service.setRequestBody(jsonStr);
					}
					else
					{
						addInputDataArg = true;
					}
				}

				// The same Params key is read two ways: as a list it becomes form parameters and
				// as a map it becomes output parameters, so at most one of the two is set.
				FormParams fParam = this.getFormParameter(map);
				if (fParam != null)
					service.setForm(fParam);

				Map<String, List<String>> outputParm = this.getOutputParams(map);
				if (outputParm != null)
					service.setOutputParams(outputParm);

				List<String> skipnode = getFilterNode(map);
				if (skipnode != null)
					service.setFilterNode(skipnode);

				if (addInputDataArg || serviceEndPoint.contains("$"))
				{
					lstUtilityArgs = new ArrayList<String>();
					// Get the missing $$ delimited arguments in service endpoint URL and add them in the missing list
					// For e.g. serviceendpoint
					// /compute/sessions/$sessionId$/menus
					// session ID is missing in the configuration file
					// so it is added to the lstUtilityArgs and at the end added ot the service object.
					String[] words = serviceEndPoint.split("/");
					for (int i = 0; i < words.length; i++)
					{
						String str = words[i];
						// Only path segments wrapped whole in $ are collected, so a placeholder in
						// the query, as in /x?id=$id$, is not listed. Placeholders already filled
						// by CheckForVariable are gone by now.
						if (str.startsWith("$") && str.endsWith("$"))
						{
							lstUtilityArgs.add(str.substring(1, str.length() - 1));
						}
					}

					// add the inputdata if it was required to proceed with service
					if (addInputDataArg)
					{
						lstUtilityArgs.add("inputdata");
					}

					// If the endpoint has a $ but no wrapped segment and inputdata is not needed,
					// the list stays empty and nothing is set.
					if (lstUtilityArgs != null && lstUtilityArgs.size() > 0)
					{
						service.setMissingUtilityArgument(lstUtilityArgs);
					}
				}
			}
		}
		else
		{
			logger.error(Message.format(RB.getStringResource("BatchDriver.buildServiceObject.request.yaml.load.error.fmt"), context.getConfigFileName()));
		}
		return service;
	}

	/**
	 * Reads the comma-separated excludefilter argument and builds a JSON object around the given
	 * comment member. With "a,b" and a comment of x it gives {"comment" : "x","excludeFilter"
	 * :[{"excludedSource": "a"},{"excludedSource": "b"}]}.
	 */
	private String getFilterOptions(String strComment)
	{
		String filter = (String) prop.get("excludeFilter".toLowerCase());
		String[] array = filter.split(",");

		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append(strComment);
		sb.append(",");
		sb.append("\"excludeFilter\" :");
		sb.append("[");
		for (int i = 0; i < array.length; i++)
		{
			sb.append("{");
			sb.append("\"excludedSource\": \"" + array[i].toString() + "\"");
			// Every entry but the last ends with "}," so the array has no trailing comma.
			if (i != array.length - 1)
			{
				sb.append("},");
			}
			else
			{
				sb.append("}");
			}
		}
		sb.append("]");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Returns null when no -comment argument was given.
	 */
	private String getUserComment()
	{
		String strComment = null;
		if (prop.containsKey("comment"))
		{
			strComment = generateCommentJson((String) prop.get("comment"));
		}
		return strComment;
	}

	/**
	 * Yields a bare "comment" : "text" member without braces, for placing inside a JSON object as
	 * getFilterOptions does.
	 */
	private String generateCommentJson(String strComment)
	{
		String gStr = "\"comment\" : \"" + strComment + "\"";
		return gStr;
	}

	private Map<String, List<String>> getOutputParams(LinkedHashMap<String, ?> map)
	{
		Map<String, List<String>> op = null;
		// Only a map under Params counts here; a list under the same key is left to
		// getFormParameter.
		if (map.containsKey("Params") && map.get("Params") instanceof Map)
			op = (Map<String, List<String>>) map.get("Params");
		return op;
	}

	private FormParams getFormParameter(LinkedHashMap<String, ?> map)
	{
		FormParams fp = null;
		if (map.containsKey("Params") && map.get("Params") instanceof List)
		{
			List<String> param = (List<String>) map.get("Params");
			if (param != null && param.size() > 0)
			{
				FormParams.FormBuilder fb = FormParams.FormBuilder.getBuilder();
				for (int i = 0; i < param.size(); i++)
				{
					String nm = param.get(i);
					// Each entry is split at its first "=", so "a = b=c" gives key a and value b=c
					// after trimming. An entry without "=" makes substring throw
					// StringIndexOutOfBoundsException.
					String key = nm.substring(0, nm.indexOf("="));
					String val = nm.substring(nm.indexOf("=") + 1, nm.length());
					fb.add(key.trim(), val.trim());
				}
				fp = fb.buildForm();
			}
		}
		return fp;
	}

	/**
	 * Reads the file named by -inputdata as the body. When RestUtil.LoadDataFile returns null, the
	 * path is logged and the body stays null.
	 */
	private String getRequestBody(LinkedHashMap<String, ?> map) throws FileNotFoundException
	{
		String requestBody = null;
		if (prop.containsKey("inputdata"))
		{
			String filename = (String) prop.get("inputdata");
			File file = RestUtil.LoadDataFile(filename);
			if (file != null)
			{
				requestBody = RestUtil.getContent(file);
			}
			else
			{
				logger.error(Message.format(RB.getStringResource("BatchDriver.incorrect.filepath.fmt"), filename));
			}

		}
		return requestBody;
	}

	/**
	 * Copies each Header entry onto the service with key and value trimmed; a missing or empty
	 * Header adds nothing.
	 */
	private void AddRequestHeader(com.ralnoro.svcs.batch.rest.model.Service service, LinkedHashMap<String, ?> map)
	{
		Map<String, String> header = (Map<String, String>) map.get("Header");
		if (header != null && header.size() > 0)
		{
			for (String key : header.keySet())
			{
				service.addHeader(key.toString().trim(), header.get(key).toString().trim());
			}
		}
	}

	/**
	 * A missing ServiceEndPoint yields an empty string, which buildServiceObject treats as an
	 * error; placeholders are filled from prop before trimming.
	 */
	private String getEndPointURL(LinkedHashMap<String, ?> map)
	{
		String endurl = "";
		if (map.containsKey("ServiceEndPoint"))
		{
			endurl = CheckForVariable((String) map.get("ServiceEndPoint"));
		}
		return endurl.trim();
	}

	/**
	 * A missing Method yields an empty string, which buildServiceObject logs and treats as
	 * unusable.
	 */
	private String getMethod(LinkedHashMap<String, ?> map)
	{
		String method = "";
		if (map.containsKey("Method"))
		{
			method = (String) map.get("Method");
		}
		return method.trim();
	}

	/**
	 * Appends comma-separated "key:value" pairs from optionals as query parameters. Example:
	 * "/backups" with "limit:10, start:$start$" and no -start argument gives "/backups?limit=10&".
	 * The "&" is added before the unresolved pair is dropped, and "?" is added even when every
	 * pair is dropped.
	 */
	private String getOptionalsappendedtoUrl(String endPointUrl, LinkedHashMap<String, ?> map)
	{
		StringBuilder tempUrl = null;
		if (map.containsKey("optionals"))
		{
			boolean nextParam;
			String optionals = (String) map.get("optionals");
			tempUrl = new StringBuilder(endPointUrl);
			if (optionals != null)
			{
				optionals = CheckForVariable(optionals);
				optionals = optionals.trim();
				String[] params = optionals.split(",");
				if (params.length > 0)
				{
					nextParam = false;
					// An endpoint that already has a query starts with "&" instead of "?".
					if (!tempUrl.toString().contains("?"))
					{
						tempUrl.append("?");
					}
					else
					{
						// if it already contains '?' means it has already one or more request parameters, so before adding new request parameter append it by &.
						nextParam = true;
					}

					for (String param : params)
					{
						param = param.trim();
						if (nextParam)
							tempUrl.append("&");

						String[] keyValue = param.split(":");
						// A pair must split into exactly two parts on ":", so "time:10:30" is
						// skipped, though the "&" before it has already been appended.
						if (keyValue.length == 2)
						{
							// Pairs whose value still begins or ends with $, meaning the
							// placeholder was not filled from the arguments, are left out.
							if (!keyValue[1].trim().startsWith("$"))
								if (!keyValue[1].trim().endsWith("$"))
									tempUrl.append(keyValue[0].trim()).append("=").append(keyValue[1].trim());
							nextParam = true;
						}
					}
				}
			}
		}
		return (tempUrl != null) ? tempUrl.toString() : endPointUrl;
	}

	/**
	 * Replaces each "$key$" in the input with the prop value for that key, one key at a time,
	 * feeding each result into the next pass. Keys are lower case from parse, so only lower-case
	 * placeholders such as $sessionid$ can match. Unmatched placeholders stay in the returned,
	 * trimmed text.
	 */
	private String CheckForVariable(String input)
	{
		String out = "";
		Iterator<Object> keys = prop.keySet().iterator();
		while (keys.hasNext())
		{
			String key = (String) keys.next();
			if (input != null && input.contains("$" + key + "$"))
			{
				out = input.replace("$" + key + "$", (CharSequence) prop.get(key));
				input = out;
			}
		}
		return input.trim();
	}

	/**
	 * Returns the FilterNode list, or null when the YAML has no such key.
	 */
	private List<String> getFilterNode(LinkedHashMap<String, ?> map)
	{
		List<String> fn = null;
		if (map.containsKey("FilterNode"))
			fn = (List<String>) map.get("FilterNode");
		return fn;
	}
}
