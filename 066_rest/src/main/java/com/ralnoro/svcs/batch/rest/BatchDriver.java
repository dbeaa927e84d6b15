/*
 * Reads command-line "-key value" pairs and the YAML file named by the configFile system property,
 * builds one REST call from them, runs it and reports the result. parse fills an
 * EnvironmentContext with the connection settings and the shared prop map with every key
 * (lowercased) and value, so prepareEnvironment must run before any other method that reads prop.
 * buildServiceObject then picks a service definition by the action and url-manipulator keys, swaps
 * each $key$ placeholder in the endpoint, headers and query string for the matching prop value,
 * and adds the body, form fields, filter nodes and decorator name. main passes the built Service
 * to executeURL, which runs it through ServiceExecutor, and the response then goes to
 * DecorateResponse, which prints a success line for 204 or hands any other status to a
 * ResponseDecorator. A help key skips all of this and prints usage instead.
 */
package com.ralnoro.svcs.batch.rest;

import com.ralnoro.svcs.batch.rest.model.BasicResponse;
import com.ralnoro.svcs.batch.rest.model.EnvironmentContext;
import com.ralnoro.svcs.batch.rest.model.FormParams;
import com.ralnoro.svcs.batch.rest.model.Service;
import com.ralnoro.text.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;

/**
 * This is the main driver class of manage batch utility which invoke the REST
 * API calls
 *
 */
public class BatchDriver {
	private static final Logger logger = LogManager.getLogger(BatchDriver.class);
	/**
	 * Filled by parse with lowercased option keys and their values, plus "action" when -d, -sync
	 * or -async is given; every later lookup and placeholder substitution reads it.
	 */
	Properties prop = new Properties();

	/**
	 * This method traverses the string array and fills an EnvironmentContext
	 * entity with the valid argument
	 * 
	 * @param command
	 * @return {@link EnvironmentContext} which contains the command line
	 *         arguments
	 * @throws Exception
	 */
	private EnvironmentContext parse(final String[] command) throws Exception {
		String param = null;
		String value = null;
		EnvironmentContext ctx = new EnvironmentContext();
		//
		// Without arguments only help is shown
		//
		if (command != null && command.length > 0) {
			// prevToken counts consecutive "-key" tokens; a value token or a handled key resets it
			// to 0. A value with no key before it is dropped.
			int prevToken = 0;
			int index = 1;
			// The loop index is set back by one in the two-keys case below, so a token can be
			// visited twice.
			for (index = 0; index < command.length; index++) {
				String token = command[index];
				//
				// Arguments come as "-key value" pairs
				//
				if (token.startsWith("-")) {
					param = token.substring(1);
					prevToken++;
				} else {
					value = token;
					prevToken = 0;
					if (param == null) {
						// A bare value with no key before it is dropped, e.g. ["x", "-help"] keeps
						// only help.
						value = null;
					}
				}

				//
				// Two keys in a row: the previous key has no value, so step back
				// and handle it on its own
				//
				if (prevToken == 2) {
					// Example ["-help", "-host", "h1"]: at index 1 prevToken reaches 2, the index
					// goes back to 0 and help is stored with no value; the reset to 0 below and
					// the loop's index++ then revisit "-host", which pairs normally with "h1".
					index--;
					token = command[index];
					param = token.substring(1);
				}

				//
				// When key-value pair is found to be valid build the
				// context object
				//
				if ((param != null && value != null)
						||
						//
						// When key is valid but value is not, e.g. -help
						//
						(param != null && value == null && (prevToken == 2 || index == (command.length - 1)))) {
					/*
					 * Setting up the connection param that will be used to build the base URL
					 */
					if (param.equalsIgnoreCase("host"))
						ctx.setHost(value);
					else if (param.equalsIgnoreCase("port"))
						ctx.setPort(value);
					else if (param.equalsIgnoreCase("user"))
						ctx.setUser(value);
					else if (param.equalsIgnoreCase("password"))
						ctx.setPassword(value);
					else if (param.equalsIgnoreCase("protocol"))
						ctx.setProtocol(value);
					else if (param.equalsIgnoreCase("profile"))
						ctx.setProfile(value);
					else if (param.equalsIgnoreCase("maxattempt"))
						ctx.setNo_of_attemp_allowed(value);
					//
					// Setting up user command and inputs
					//
					if (param.equalsIgnoreCase("help"))
						value = "";

					// The action keeps the case the user typed, since lowercasing happens only
					// after this point.
					if (param.equalsIgnoreCase("d") || param.equalsIgnoreCase("sync")
							|| param.equalsIgnoreCase("async")) {
						prop.put("action", param);
					}

					// Lowercasing lets later lookups such as "inputdata", "comment" and
					// "excludefilter", and $key$ placeholders, match however the user cased the
					// option.
					param = param.toLowerCase();

					//
					// For help property list will contain only property i.e. no value is required
					//
					if (value != null || param.equalsIgnoreCase("Help")) {
						// Connection keys are stored here too, so $host$, $port$ and the others
						// can be substituted into endpoints and headers.
						prop.put(param, value);

					}
					param = null;
					value = null;
					prevToken = 0;
				}
			}
		} else {
			// No arguments at all behaves like -help.
			prop.put("help", "");
		}
		return ctx;
	}

	/**
	 * This method will prepare the context that will be used in following API calls
	 * 
	 * @param args
	 *          {@code String[]}
	 * @return the prepared context
	 * @throws Exception
	 */
	public EnvironmentContext prepareEnvironment(final String[] args) throws Exception {
		EnvironmentContext context = parse(args);

		String Configfile = System.getProperty("configFile");
		if (Configfile != null && Configfile.length() > 0) {
			File file = new File(Configfile);
			// When the file is absent only the full path is recorded, leaving the file name unset,
			// which main treats as a missing configuration file and reports with that path.
			boolean isConfigurationFileExist = RestUtil.presentAndAccessible(Configfile);
			if (isConfigurationFileExist) {
				context.setConfigFileName(file.getName());
				context.setCfgFileFullPath(file.getAbsolutePath());
			} else {
				context.setCfgFileFullPath(file.getAbsolutePath());
			}
		}
		// Makes the context reachable by other classes through EnvironmentContextHolder, so it is
		// set before any service is built or run.
		EnvironmentContextHolder.set(context);
		return context;
	}

	/**
	 * This method will access the execute method of {@code ServiceExecutor} to
	 * invoke the API calls
	 * 
	 * @param context
	 * @throws Exception
	 */
	public BasicResponse executeURL(EnvironmentContext context, Service service) throws Exception {
		BasicResponse response = null;

		if (service != null) {
			ServiceExecutor exe = new ServiceExecutor();
			response = exe.execute(service);
		} else {
			// A null service yields a null response, which DecorateResponse then reports as a null
			// HTTP response.
			logger.error(Message.format(RB.getStringResource("BatchDriver.service.fail.fmt"),
					context.getConfigFileName()));
			System.out.println(Message.format(RB.getStringResource("BatchDriver.service.fail.fmt"),
					context.getConfigFileName()));
		}

		return response;
	}

	/**
	 * This method will decide the decoration of response
	 *
	 * @param response
	 * @throws Exception
	 */
	public void DecorateResponse(BasicResponse response, Service service, EnvironmentContext context,
			ResponseDecorator decorator) throws Exception {
		if (response != null) {
			// 204 counts as success; the message shows the config file name cut at its first dot,
			// e.g. "backup.yml" becomes "backup".
			if (response.getStatusCode() == 204) {
				System.out.println(Message.format(RB.getStringResource("BatchDriver.request.success.fmt"),
						context.getConfigFileName().substring(0, context.getConfigFileName().indexOf("."))));
				logger.info(Message.format(RB.getStringResource("BatchDriver.request.success.fmt"),
						context.getConfigFileName().substring(0, context.getConfigFileName().indexOf("."))));
			} else {
				// A decorator named in the configuration, passed in from the service, wins;
				// otherwise the context chooses one for this response.
				if (decorator == null) {
					decorator = context.getDecorator(response);
				}
				decorator.decorate(response, service);
			}
		} else {
			logger.error(RB.getStringResource("BatchDriver.http.response.null.txt"));
			System.out.println(RB.getStringResource("BatchDriver.http.response.null.txt"));
		}
	}

	/**
	 * The main method to pass command line argument and validates them to generate
	 * the REST call along with optional input
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		BatchDriver cmd = new BatchDriver();
		BasicResponse response = null;
		try {
			EnvironmentContext context = cmd.prepareEnvironment(args);

			// Help skips all checks and prints the usage map read from the configuration file, or
			// only the usage heading when configFile is not set.
			if (!cmd.prop.containsKey("help")) {

				// The file name is set only when prepareEnvironment found the file present and
				// accessible.
				if (context.getConfigFileName() != null && context.getConfigFileName().length() > 0) {
					// Returns the names of empty connection settings, e.g. "-host -password " when
					// both are unset.
					String missingParam = cmd.LogMissingArgument(context);
					if (!(missingParam == "") && missingParam.length() > 0) {
						logger.error(
								Message.format(RB.getStringResource("BatchDriver.missing.argument.error.fmt"), missingParam));
						System.out.println(
								Message.format(RB.getStringResource("BatchDriver.missing.argument.error.fmt"), missingParam));
					} else {
						logger.info(Message.format(RB.getStringResource("BatchDriver.http.credential.fmt"),
								context.getHost(), context.getPort(), context.getUser()));
						logger.info(Message.format(RB.getStringResource("BatchDriver.rest.configfile.name.fmt"),
								context.getConfigFileName()));

						/*
						 * Build the service object
						 */
						Service service = cmd.buildServiceObject(context);
						if (service != null) {
							// These are names recorded by buildServiceObject for a required
							// request body with no data, or for endpoint path segments still of
							// the form $name$.
							List<String> msgArg = service.getMissingUtilityArgument();
							if (msgArg != null && msgArg.size() > 0) {
								String strArg = "";
								for (int i = 0; i < msgArg.size(); i++) {
									strArg = strArg + msgArg.get(i) + " ";
								}
								// Names are joined with trailing spaces; the file name is shown up
								// to ".yml", or whole when it has no such suffix.
								String cfgName = context.getConfigFileName();
								int ymlIndex = cfgName.indexOf(".yml");
								String cfgBase = ymlIndex < 0 ? cfgName : cfgName.substring(0, ymlIndex);
								logger.error(Message.format(
										RB.getStringResource("BatchDriver.missing.utility.argument.error.fmt"), strArg,
										cfgBase));
								System.out.println(Message.format(
										RB.getStringResource("BatchDriver.missing.utility.argument.error.fmt"), strArg,
										cfgBase));
							} else {
								/*
								 * Execute the request
								 */
								response = cmd.executeURL(context, service);
								/*
								 * Decorate the response depending on the status code
								 */
								cmd.DecorateResponse(response, service, context, service.getDecorator());
							}
						} else {
							System.out.println(RB.getStringResource("BatchDriver.error.build.service.object.txt"));
							logger.error(RB.getStringResource("BatchDriver.error.build.service.object.txt"));
						}
					}

				} else {

					logger.error(Message.format(RB.getStringResource("BatchDriver.configuration.file.absent.fmt"),
							context.getCfgFileFullPath()));
					System.out.println(Message.format(RB.getStringResource("BatchDriver.configuration.file.absent.fmt"),
							context.getCfgFileFullPath()));
				}
			} else {
				String path = System.getProperty("configFile");
				if (path == null || path.length() == 0) {
					System.out.println(RB.getStringResource("BatchDriver.usage.txt"));
				} else {
					// Prints the usage section of the configuration file after the usage heading;
					// a null map means the file was absent and has already been reported.
					Map<String, String> map = cmd.getPrintObject(path);
					if (map != null) {
						cmd.printUsage(map);
					}
				}
			}
		}

		catch (FileNotFoundException e) {
			// Any failure ends the run with the null-response text plus the exception message, and
			// the exception is logged at info level.
			System.out.println(RB.getStringResource("BatchDriver.http.response.null.txt") + " : "+ e.getLocalizedMessage());
			logger.info(e);
		} catch (Exception e) {
			System.out.println(RB.getStringResource("BatchDriver.http.response.null.txt") + " : "+ e.getLocalizedMessage());
			logger.info(e);

		}

	}

	/**
	 * Checks host, port, user, password and config file name in that order, adding "-name " for
	 * each null or empty one; an empty result means all are present.
	 */
	public String LogMissingArgument(EnvironmentContext context) {
		String missingParam = "";
		if(context.getHost()==null || "".equals(context.getHost())) {
			missingParam = missingParam+"-" + "host"+" ";
		}
		if(context.getPort()==null || "".equals(context.getPort())) {
			missingParam = missingParam+"-" + "port"+" ";
		}
		if(context.getUser()==null || "".equals(context.getUser())) {
			missingParam = missingParam+"-" + "user"+" ";
		}
		if(context.getPassword()==null || "".equals(context.getPassword())) {
			missingParam = missingParam+"-" + "password"+" ";
		}
		if(context.getConfigFileName()==null || "".equals(context.getConfigFileName())) {
			missingParam = missingParam+"-" + "configFile"+" ";
		}
		return missingParam;
	}

	/**
	 * Loads the configuration only for its usage map; an absent or unreadable file is reported and
	 * null returned.
	 */
	public Map<String, String> getPrintObject(String path) throws FileNotFoundException {
		Map<String, String> map = null;
		File file = new File(path);
		if (RestUtil.presentAndAccessible(path)) {
			Constructor constructor = new Constructor(RestConfiguration.class);
			new Yaml(constructor);
			// RestUtil.getYamlObject does the actual load; its result is cast to
			// RestConfiguration.
			Object obj = RestUtil.getYamlObject(file.getAbsolutePath());
			RestConfiguration configurableObj = (RestConfiguration) obj;
			map = configurableObj.getUsage();
		} else {
			logger.error(Message.format(RB.getStringResource("BatchDriver.configuration.file.absent.fmt"),
					file.getName(), file.getAbsolutePath()));
			System.out.println(Message.format(RB.getStringResource("BatchDriver.configuration.file.absent.fmt"),
					file.getName(), file.getAbsolutePath()));
		}
		return map;
	}

	private void printUsage(Map<String, String> map) {
		System.out.println(RB.getStringResource("BatchDriver.usage.txt"));
		RestUtil.PrintIterativeHAshMap(map);
	}

	/**
	 * Returns null when the configuration cannot be loaded, no definition with an endpoint
	 * matches, or the method or endpoint is empty; a deprecated configuration prints its message
	 * and ends the process with status 0.
	 */
	public Service buildServiceObject(EnvironmentContext context) throws FileNotFoundException  {
		Service service = null;
		List<String> lstUtilityArgs = null;
		String fileName = context.getCfgFileFullPath();

		//
		// Load the configuration entity
		//
		Constructor constructor = new Constructor(RestConfiguration.class);
		new Yaml(constructor);
		Object obj = RestUtil.getYamlObject(fileName);
		RestConfiguration configurableObj = (RestConfiguration) obj;

		// A null configuration passes this test so that it is reported by the else branch below
		// rather than dereferenced.
		if (configurableObj == null || !(Boolean.valueOf(configurableObj.getIsDeprecated()))) {
			if (configurableObj != null) {
				/*
				 * Fetch service definition as per user command
				 */
				ServiceDefinition serviceDef = getServiceDefinition(configurableObj);

				// getServiceDefinition never returns null, so only a definition that has an
				// endpoint goes on.
				if (serviceDef != null && serviceDef.getServiceEndPoint() != null) {
					/*
					 * get the URL method type that will be used as REST method
					 */
					String method = serviceDef.getMethod();
					// A missing method is only logged here; the check before building the Service
					// then leaves the result null.
					if (method == null || "".equals(method)) {
						logger.error(Message.format(
								RB.getStringResource("BatchDriver.buildServiceObject.method.type.missing.fmt"),
								context.getConfigFileName()));
					}

					/*
					 * get the URL that will be used as request URL
					 */
					String serviceEndPoint = serviceDef.getServiceEndPoint();
					// Example: "/jobs/$profile$/run" with -profile p1 becomes "/jobs/p1/run";
					// placeholders with no matching option stay as written.
					serviceEndPoint = CheckForVariable(serviceEndPoint);
					if (serviceEndPoint == null || "".equals(serviceEndPoint)) {
						logger.error(Message.format(
								RB.getStringResource("BatchDriver.buildServiceObject.request.url.missing.fmt"),
								context.getConfigFileName()));
					}

					/*
					 * Collect all the optional query parameters
					 */
					boolean provided;
					List<String> optional = configurableObj.getOptionals();
					// The query string is added only when every optional entry resolves, e.g.
					// ["name=$name$", "force=$force$"] with -name a and -force y gives
					// "?name=a&force=y", while leaving out -force adds nothing.
					provided = isOptionalParamProvided(optional);
					if (optional != null && optional.size() > 0 && provided) {
						String queryParameter = getQueryParameter(optional);
						if (queryParameter != null && !queryParameter.isEmpty()) {
							serviceEndPoint = serviceEndPoint + "?" + queryParameter;
						}
					}
					if (method != null && method.length() > 0 && serviceEndPoint != null && serviceEndPoint.length() > 0) {
						/*
						 * Build service object
						 */
						service = new Service(method.toString(), serviceEndPoint.toString());
						//
						// Set Service header
						//
						Map<String, String> header = serviceDef.getHeader();
						if (header != null && header.size() > 0) {
							AddRequestHeader(service, header);
						}

						//
						// Set Service requestBody
						//

						String jsonStr = null;
						Map<String, Boolean> requestBody = serviceDef.getRequestBody();
						if (requestBody != null && requestBody.size() > 0) {
							// Every key reads the same -inputdata file, so the last key's outcome
							// sets the body; a required key with no data is recorded as a missing
							// argument, an optional one falls back to an empty comment body.
							for (String key : requestBody.keySet()) {
								String inputdataArg = key.toString().trim();
								Boolean isRequired = requestBody.get(key);

								if (isRequired) {
									jsonStr = getRequestBody();
									if (jsonStr != null && jsonStr.length() > 0) {
										service.setRequestBody(jsonStr);
									} else {
										service.setMissingUtilityArgument(inputdataArg);
									}
								} else {
									jsonStr = getRequestBody();
									if (jsonStr != null && jsonStr.length() > 0) {
										service.setRequestBody(jsonStr);
									} else {
										logger.warn(RB.getStringResource("BatchDriver.default.comment.used.txt"));
										jsonStr = "{\"comment\" : \"\"}";
										service.setRequestBody(jsonStr);
									}
								}
							}
						}

						//
						// Set Service formParam
						//
						FormParams fParam = null;
						Map<String, String> formparam = configurableObj.getParams();
						if (formparam != null && formparam.size() > 0) {
							FormParams.FormBuilder fb = FormParams.FormBuilder.getBuilder();
							for (String key : formparam.keySet()) {
								// Keys and values are trimmed, but form values get no placeholder
								// substitution.
								fb.add(key.trim(), formparam.get(key).toString().trim());
							}
							fParam = fb.buildForm();
						}
						if (fParam != null) {
							service.setForm(fParam);
						}

						/*
						 * Get the list of node to disregard from response
						 */
						List<String> skipnode = configurableObj.getFilterNode();
						if (skipnode != null) {
							service.setFilterNode(skipnode);
						}
						// This name is what main passes to DecorateResponse, so it overrides the
						// context's own choice.
						if ((configurableObj.getDecorator() != null) && !(configurableObj.getDecorator()).isEmpty())
							service.setDecorator(configurableObj.getDecorator());

						/*
						 * Check if missing Arguments is present in request url
						 */
						if (serviceEndPoint.contains("$")) {
							// Any path segment that is wholly "$name$" after substitution had no
							// matching option, e.g. "/jobs/$jobid$" with no -jobid records "jobid"
							// as missing.
							String[] words = serviceEndPoint.split("/");
							for (int i = 0; i < words.length; i++) {
								String str = words[i];
								if (str.startsWith("$") && str.endsWith("$")) {
									service.setMissingUtilityArgument(str.substring(1, str.length() - 1));
								}                    
							}
						}
					}

				} else {
					logger.error(RB.getStringResource("BatchDriver.buildServiceObject.service.definition.error.txt"));
				}
			} else {
				logger.error(Message.format(
						RB.getStringResource("BatchDriver.buildServiceObject.request.yaml.load.error.fmt"),
						context.getConfigFileName()));
			}
		} else {
			System.out.println(configurableObj.getMessage());
            System.exit(0);
		}
		return service;
	}

	private boolean isOptionalParamProvided(List<String> optional) {
		String replacedString;
		boolean provided = true;
		if (optional != null && optional.size() > 0) {
			for (String key : optional) {
				replacedString = CheckForVariable(key);
				if (replacedString.contains("$")) {
					logger.info(RB.getStringResource("BatchDriver.optional.param.not.found.txt"));                    
					provided = false;
					break;
				}
			}
		}
		return provided;
	}

	/**
	 * The lookup key is built from the url-manipulator keys present in prop, then "#" and the
	 * action, e.g. manipulator ["profile", "force"] with -profile x -sync gives "profile#sync".
	 * With no manipulator the action alone is used, and "baseService" when there is no action or
	 * when none of the manipulator keys was given. Names compare case-insensitively and the first
	 * match wins; with no match an empty definition is returned.
	 */
	private ServiceDefinition getServiceDefinition(RestConfiguration configurableObj) {
		ServiceDefinition def = new ServiceDefinition();
		String ServiceKey = null;
		String action = getActionProvided();       
		if (configurableObj.getServiceUrlManipulator() != null) {
			ServiceKey = generateKey(configurableObj.getServiceUrlManipulator());
			if (ServiceKey == null || ServiceKey.length() == 0) {
				ServiceKey = "baseService";
			} else {
				if (action != null) {
					ServiceKey = ServiceKey + "#" + action;
				}

			}            
		} else {
			if (action != null) {
				ServiceKey = action;
			} else {
				ServiceKey = "baseService";
			}
		}
		List<ServiceDefinition> services = configurableObj.getRestServices();
		for (ServiceDefinition serviceDef : services) {
			if (serviceDef.getName().equalsIgnoreCase(ServiceKey)) {
				def = serviceDef;
				break;
			}
		}

		return def;
	}

	private String getActionProvided() {
		String action = null;        
		if (prop.containsKey("action")) {
			action = prop.getProperty("action");
		}        
		return action;
	}

	/**
	 * Joins the names, not the values, of the listed keys found in prop with "#", in list order;
	 * since prop keys are lowercased, only lowercase names can match.
	 */
	private String generateKey(List<String> urlkeys) {
		String fianlKey = "";
		if (urlkeys != null && !urlkeys.isEmpty()) {
			for (int i = 0; i < urlkeys.size(); i++) {
				String key = null;
				if (prop.containsKey(urlkeys.get(i))) {
					key = urlkeys.get(i);
				}
				if (key != null && fianlKey.length() > 0) {
					fianlKey = fianlKey + "#" + key;
				}
				if (key != null && fianlKey.length() == 0) {
					fianlKey = fianlKey + key;
				}
			}
		}
		return fianlKey;
	}

	/**
	 * Builds a JSON object from a comment fragment and the comma list in -excludeFilter, e.g.
	 * "a,b" gives {<comment>,"excludeFilter" :[{"excludedSource": "a"},{"excludedSource": "b"}]};
	 * the key is lowercased because parse lowercases all keys.
	 */
	private String getFilterOptions(String strComment) {
		String filter = (String) prop.get("excludeFilter".toLowerCase());
		String[] array = filter.split(",");
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append(strComment);
		sb.append(",");
		sb.append("\"excludeFilter\" :");
		sb.append("[");
		for (int i = 0; i < array.length; i++) {
			sb.append("{");
			sb.append("\"excludedSource\": \"" + array[i].toString() + "\"");
			if (i != array.length - 1)
				sb.append("},");
			else
				sb.append("}");
		}
		sb.append("]");
		sb.append("}");

		return sb.toString();
	}

	/**
	 * Returns null when -comment was not given, otherwise a "comment" : "..." fragment meant to
	 * sit inside a JSON object.
	 */
	private String getUserComment() {
		String strComment = null;
		if (prop.containsKey("comment")) {
			strComment = generateCommentJson((String) prop.get("comment"));
		}
		return strComment;

	}

	private String generateCommentJson(String strComment) {
		String gStr = "\"comment\" : \"" + strComment + "\"";
		return gStr;
	}

	private Map<String, List<String>> getOutputParams(LinkedHashMap<String, ?> map) {

		Map<String, List<String>> op = null;
		if (map.containsKey("Params")) {
			// The cast is unchecked; a "Params" entry of another shape fails only when its
			// contents are used.
			op = (Map<String, List<String>>) map.get("Params");
		}

		return op;
	}

	/**
	 * Returns null when -inputdata is absent or the file cannot be located, the latter also being
	 * logged.
	 */
	private String getRequestBody() throws FileNotFoundException  {
		String requestBody = null;
		if (prop.containsKey("inputdata")) {
			String filename = (String) prop.get("inputdata");
			File file = RestUtil.LoadDataFile(filename);
			if (file != null) {
				requestBody = RestUtil.getContent(file);
			} else {
				logger.error(Message.format(RB.getStringResource("BatchDriver.incorrect.filepath.fmt"), filename));
			}
		}
		return requestBody;
	}

	private void AddRequestHeader(Service service, Map<String, String> map) {

		for (String key : map.keySet()) {
			// Header values get placeholder substitution, e.g. "Bearer $token$" with -token abc
			// becomes "Bearer abc".
			String MIMEString = CheckForVariable(map.get(key).toString().trim());
			service.addHeader(key.toString().trim(), MIMEString);
		}
	}

	private String getEndPointURL(LinkedHashMap<String, ?> map) {
		String endurl = "";
		// Missing keys give an empty string, and the result is trimmed.
		if (map.containsKey("ServiceEndPoint")) {
			endurl = CheckForVariable((String) map.get("ServiceEndPoint"));
		}
		return endurl.trim();
	}

	private String getMethod(LinkedHashMap<String, ?> map) {
		String method = "";
		if (map.containsKey("Method")) {
			method = (String) map.get("Method");
		}
		return method.trim();
	}

	/**
	 * Joins all optional entries with "&" and then substitutes placeholders once over the whole
	 * string.
	 */
	private String getQueryParameter(List<String> optional) {
		String fianlKey = "";
		if (optional != null && !optional.isEmpty()) {
			for (int i = 0; i < optional.size(); i++) {
				String key = optional.get(i);
				if (key != null && fianlKey.length() > 0) {
					fianlKey = fianlKey + "&" + key;
				}
				if (key != null && fianlKey.length() == 0) {
					fianlKey = fianlKey + key;
				}
			}
		}
		fianlKey = CheckForVariable(fianlKey);
		return fianlKey;
	}

	/**
	 * Replaces every $key$ for each key in prop with its value; placeholders with no matching key
	 * are left in place, which callers detect by a remaining "$". Example "$host$:$port$" with
	 * host h and port 8080 gives "h:8080". The result is trimmed.
	 */
	private String CheckForVariable(String input) {
		String out = "";
		for (Iterator<Object> keys = prop.keySet().iterator(); keys.hasNext();) {
			String key = (String) keys.next();
			if (input != null && input.contains("$" + key + "$")) {
				out = input.replace("$" + key + "$", (String) prop.get(key));
				input = out;
			}
		}

		return input.trim();
	}
}
