/*
 * Keeps backup and recovery history, the backup configuration, a weekly schedule, per-source
 * settings and a tier list in XML files under the application home path. A history write parses
 * the history file, or starts a new one. It builds an operation element through
 * createOperationElement and its helpers, puts it in place of any element with the same Name, and
 * rewrites the whole file with writeXML. History reads parse the file on every call and rebuild
 * each element with createBackupRecoveryDetails. That method also reads the configuration file
 * through getConfig and may consult the cached runtime environment's tiers. Configuration is
 * rewritten as a fresh document by setConfig, while setSchedule edits that same file in place;
 * per-source settings and tiers go through JaxbMarshallerHelper.
 */
package com.ralnoro.svcs.backup.dao;

import com.ralnoro.svcs.backup.analyze.BackupRequestContext;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupConfiguration;
import com.ralnoro.svcs.backup.client.BackupDetails;
import com.ralnoro.svcs.backup.client.BackupSchedule;
import com.ralnoro.svcs.backup.client.BackupServiceConstants;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.BackupSourceEntryDetails;
import com.ralnoro.svcs.backup.client.BackupSourceInstanceDetails;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.client.OperationDetails.OperationStatus;
import com.ralnoro.svcs.backup.client.RecoveryDetails;
import com.ralnoro.svcs.backup.client.SASTiers;
import com.ralnoro.svcs.backup.client.UserSourceConfiguration;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants.ErrorCodes;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.spi.BackupConfigurationService;
import com.ralnoro.svcs.backup.spi.BackupServiceHelper;
import com.ralnoro.svcs.backup.util.JaxbMarshallerHelper;
import com.ralnoro.svcs.deployment.data.SASTier;
import com.ralnoro.text.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Registered as a Spring repository under the bean name "XMLOperationDAO". Every file path below
 * is derived from the injected configuration, so the injected beans must be in place before any
 * public method runs.
 */
@Repository("XMLOperationDAO")
public class XMLOperationDAOImpl implements XMLOperationDAO {

	private static final Logger logger = Logger
			.getLogger(XMLOperationDAOImpl.class);

	/**
	 * Source of the application home path that every file name in this class is built from;
	 * getAppHomePath can throw BackupException, which the path getters pass on to their callers.
	 */
	@Autowired
	@Qualifier("DeploymentBackupConfiguration")
	private DeploymentBackupConfiguration configData;

	@Autowired
	BackupConfigurationService configurationService;

	/**
	 * Used only when a history Source matches no configured source; it turns the tier found in the
	 * runtime environment into a BackupSourceNode.
	 */
	@Autowired
	ConfigBeanConverter configBeanConverter;

	@Autowired
	BackupServiceHelper helper;

	/**
	 * Supplies the cached runtime environment whose available tiers are searched when a history
	 * Source has no match in the loaded configuration.
	 */
	@Autowired
	BackupRequestContext backupRequestContext;

	/**
	 * Both paths stay null until their getter first builds them or a setter assigns them. After
	 * that the cached value is kept for the bean's lifetime, so a later change of the home path is
	 * not picked up.
	 */
	private String historyFile = null;
	private String configFile = null;

	/**
	 * Builds the history file name lazily from the home path; for example, a home path of
	 * "/opt/app" with a "/" separator gives "/opt/app/BackupHistory.xml".
	 */
	public String getHistoryFile() throws BackupException {
		if (historyFile == null) {
			historyFile = configData.getAppHomePath() + File.separator
					+ "BackupHistory.xml";
		}

		return historyFile;
	}

	/**
	 * @param historyFile
	 *            the historyFile to set
	 */
	public void setHistoryFile(String historyFile) {
		// Overrides the cached path; setting it back to null makes the next getHistoryFile call
		// rebuild the default name.
		this.historyFile = historyFile;
	}

	/**
	 * @return the configFile
	 */
	public String getBackupConfigurationFile() throws BackupException {
		// Names "NewBackupConfiguration.xml", a different file from the one getConfigFile returns.
		// It is rebuilt on each call rather than cached.
		return configData.getAppHomePath() + File.separator
				+ "NewBackupConfiguration.xml";
	}

	/**
	 * @return the configFile
	 */
	public String getConfigFile() throws BackupException {
		// Same lazy caching as getHistoryFile; the configuration file and the schedule stored
		// inside it share this one path.
		if (configFile == null) {
			configFile = configData.getAppHomePath() + File.separator
					+ "BackupConfiguration.xml";
		}

		return configFile;
	}

	/**
	 * @param configFile
	 *            the configFile to set
	 */
	public void setConfigFile(String configFile) {
		// Replaces the cached configuration path used by getConfig, setConfig and setSchedule;
		// null makes the next getConfigFile call rebuild the default.
		this.configFile = configFile;
	}

	/**
	 * Inserts or updates one operation in the history file. The file is read in full, changed in
	 * memory and then written back in full, so two concurrent callers would each write their own
	 * copy of the document.
	 */
	@Override
	public void addOperationToHistory(OperationDetails details)
			throws BackupException {
		String fileName = getHistoryFile();
		// A null details argument returns quietly; the file is neither created nor touched.
		if (fileName != null && details != null) {
			// SASKnowledge Check if Operation already exists in History file by
			// name.

			File file = new File(fileName);
			Document mainDoc = null;

			// get an instance of factory
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

			// get an instance of builder
			DocumentBuilder db = null;
			boolean result = false;
			try {
				// do not resolve external entities
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				db = dbf.newDocumentBuilder();
				logger.info(Message.format(RB
						.getStringResource("XMLOperationDAOImpl.writing.history.fmt"),
						file.getCanonicalPath()));
				// With no file yet, the root element "Backups" must be appended before
				// createOperationElement runs, because getRootNode then returns that root and the
				// name search in createOperationBaseElement starts from it.
				if (file.exists() == false) // History file didn't exists
				{
					mainDoc = db.newDocument();
					// create the root element <Backups>
					Element root1 = mainDoc.createElement("Backups");

					mainDoc.appendChild(root1);
					// Now check if details is instance of Backup or Recover and
					// append as child appropriately.

					mainDoc.getDocumentElement().appendChild(
							mainDoc.importNode(createOperationElement(mainDoc,
									details), true));

				} else // History file already exists.
				{
					// parse a xml file to get a DOM based document.
					mainDoc = db.parse(file);

					// Operations are matched by their Name attribute alone, whether they are
					// Backup or Recovery elements.
					Map<String, String> attribsToCompare = new HashMap<String, String>();

					attribsToCompare.put("Name", details.getName()); // SASKnowledge
																	// to check
																	// what is to
																	// be put
																	// as entity
																	// parameter
																	// or
																	// reference
																	// parameter

					Node existingChild = SearchForChildNode(
							getRootNode(mainDoc), attribsToCompare);

					// createOperationBaseElement has already updated the matched element in place.
					// The deep copy made by importNode then takes that element's place under the
					// root.
					if (existingChild != null) {
						mainDoc.getDocumentElement().replaceChild(
								mainDoc.importNode(createOperationElement(
										mainDoc, details), true), existingChild);
					} else {
						// No element with this Name was found, so a fresh element, not yet
						// attached, is copied and added as the last child of the root.
						mainDoc.getDocumentElement().appendChild(
								mainDoc.importNode(createOperationElement(
										mainDoc, details), true));
					}

				}
				// writeXML either returns true or throws BackupException with the update-history
				// code; it overwrites the file with the whole document.
				result = writeXML(
						mainDoc,
						fileName,
						ErrorCodes.ERROR_CODE_UPDATE_HISTORY_ERROR
								.getErrorCode());
				if (result == false) {
					logger.error(RB.getStringResource("XMLOperationDAOImpl.error.writing.historyfile.txt"));
					throw new BackupException(
							RB.getStringResource("XMLOperationDAOImpl.error.writing.historyfile.txt"),
							ErrorCodes.ERROR_CODE_UPDATE_HISTORY_ERROR
									.getErrorCode());
				}
			} catch (SAXException e1) {
				// Each checked failure is logged by its cause, which may be null, and then wrapped
				// in BackupException with the update-history error code.
				logger.error(e1.getCause());
				throw new BackupException(e1,
						ErrorCodes.ERROR_CODE_UPDATE_HISTORY_ERROR
								.getErrorCode());

			} catch (ParserConfigurationException e) {
				logger.error(e.getCause());
				throw new BackupException(e,
						ErrorCodes.ERROR_CODE_UPDATE_HISTORY_ERROR
								.getErrorCode());

			} catch (TransformerFactoryConfigurationError e) {
				logger.error(e.getCause());
				throw new BackupException(e,
						ErrorCodes.ERROR_CODE_UPDATE_HISTORY_ERROR
								.getErrorCode());

			} catch (IOException e) {
				logger.error(e.getCause());
				throw new BackupException(e,
						ErrorCodes.ERROR_CODE_UPDATE_HISTORY_ERROR
								.getErrorCode());

			}

			logger.debug(RB
					.getStringResource("XMLOperationDAOImpl.file.saved.txt"));
		}
	}

	/**
	 * Picks the element builder from the runtime type of the details object; any type other than
	 * BackupDetails or RecoveryDetails yields null.
	 */
	private Element createOperationElement(Document doc, OperationDetails operation) {
		if (operation instanceof BackupDetails) {
			return createBackupElement(doc, (BackupDetails) operation);
		} else if (operation instanceof RecoveryDetails) {
			return createRecoveryElement(doc, (RecoveryDetails) operation);
		}
		return null;

	}

	/**
	 * Starts from the base element, which is either the existing element with the same Name or a
	 * new Backup element. Any Sources child already on it is reused, so sources recorded earlier
	 * but missing from these details are kept.
	 */
	private Element createBackupElement(Document doc, BackupDetails backupDetails) {
		Element backOperDetailsElement = null;
		if (backupDetails != null && doc != null) {
			backOperDetailsElement = createOperationBaseElement(doc,
					backupDetails);

			Element nSources = null;

			// Checking if source tag already exists. If yes, then preserves
			// that. Else required creates it.
			NodeList children = backOperDetailsElement.getChildNodes();
			// Only direct children of the operation element are checked for an existing Sources
			// element.
			for (int i = 0; i < children.getLength(); i++) {
				Node child = children.item(i);
				if (child.getNodeName().equals("Sources")) {
					nSources = (Element) child;
					break;
				}
			}
			if (nSources == null)
				nSources = doc.createElement("Sources");

			List<BackupSourceDetails> bckSourceDetails = backupDetails
					.getSourceDetails();
			Iterator<BackupSourceDetails> bck = bckSourceDetails.iterator();
			while (bck.hasNext()) {
				BackupSourceDetails bckDetials = bck.next();
				BackupSourceConfig srcCnfg = bckDetials.getSourceConfig();

				String type = null;
				String hostName = null;
				String configDir = null;
				Node existingSrcNode = null;

				// Without a source config, type stays null; such an entry is never matched against
				// existing sources and is always appended.
				if (srcCnfg != null) {
					BackupSourceNode sourceNode = srcCnfg.getBackupSourceNode();

					type = srcCnfg.getSourceType().name();
					hostName = sourceNode.getHostName();
					configDir = sourceNode.getConfigDirPath();

				}

				if (type != null && hostName != null) {
					Map<String, String> attribsToCompare = new HashMap<String, String>();
					attribsToCompare.put("Type", type);
					attribsToCompare.put("HostName", hostName);
					// A source is identified by Type, HostName and ConfigDir. A null ConfigDir
					// never equals a stored attribute value in SearchForChildNode, so that source
					// is appended rather than replaced.
					attribsToCompare.put("ConfigDir", configDir);
					existingSrcNode = SearchForChildNode(nSources,
							attribsToCompare);
				}

				if (existingSrcNode != null) {
					// A Source already recorded for the same type, host and configuration
					// directory is replaced whole, instances and included paths included.
					nSources.replaceChild(
							createSourceElement(doc, bckDetials),
							existingSrcNode);
				} else {
					nSources.appendChild(createSourceElement(doc, bckDetials));
				}
			}
			// If nSources was already a child, appendChild moves it to the end instead of adding
			// it twice.
			backOperDetailsElement.appendChild(nSources);
		}
		return backOperDetailsElement;
	}

	/**
	 * Same merge as createBackupElement, except that sources are matched on Type and HostName
	 * only. A later source on the same host and type therefore replaces an earlier one even when
	 * their configuration directories differ.
	 */
	private Element createRecoveryElement(Document doc, RecoveryDetails recoveryDetails) {
		Element recoveryElement = null;
		if (recoveryDetails != null && doc != null) {
			recoveryElement = createOperationBaseElement(doc, recoveryDetails);

			Element sourcesNode = null;

			NodeList children = recoveryElement.getChildNodes();
			for (int i = 0; i < children.getLength(); i++) {
				Node child = children.item(i);
				if (child.getNodeName().equals("Sources")) {
					sourcesNode = (Element) child;
					break;
				}
			}
			if (sourcesNode == null)
				sourcesNode = doc.createElement("Sources");

			List<BackupSourceDetails> sourceDetails = recoveryDetails
					.getSourceDetails();
			Iterator<BackupSourceDetails> sourceRecoveries = sourceDetails
					.iterator();

			while (sourceRecoveries.hasNext()) {
				BackupSourceDetails sourceRecovery = sourceRecoveries.next();
				BackupSourceConfig srcCnfg = sourceRecovery.getSourceConfig();

				String type = null;
				String hostName = null;
				Node existingSrcNode = null;

				if (srcCnfg != null) {

					type = srcCnfg.getSourceType().name();
					// The source node must be present whenever a source config is, because its
					// host name is read without a null check.
					hostName = srcCnfg.getBackupSourceNode().getHostName();
				}
				if (type != null && hostName != null) {
					Map<String, String> attribsToCompare = new HashMap<String, String>();
					attribsToCompare.put("Type", type);
					attribsToCompare.put("HostName", hostName);
					existingSrcNode = SearchForChildNode(sourcesNode,
							attribsToCompare);
				}

				if (existingSrcNode != null) {
					sourcesNode.replaceChild(
							createSourceElement(doc, sourceRecovery),
							existingSrcNode);
				} else {
					sourcesNode.appendChild(createSourceElement(doc,
							sourceRecovery));
				}
			}
			recoveryElement.appendChild(sourcesNode);
		}

		return recoveryElement;
	}

	/**
	 * Writes one SourceEntry with Name, Status and Size. Null name and status become empty strings
	 * and a null size becomes "0", so the reader's Long.parseLong always gets a number from
	 * elements written here.
	 */
	private Element createBackupSourceEntryDetails(Document doc,
			BackupSourceEntryDetails backupSourceEntryDetails) {
		Element bckSourceEntryDetails = null;
		if (backupSourceEntryDetails != null && doc != null) {
			bckSourceEntryDetails = doc.createElement("SourceEntry");
			Attr attr = doc.createAttribute("Name");
			if (backupSourceEntryDetails.getName() != null)
				attr.setValue(backupSourceEntryDetails.getName());
			else
				attr.setValue("");

			bckSourceEntryDetails.setAttributeNode(attr);

			attr = doc.createAttribute("Status");
			if (backupSourceEntryDetails.getStatus() != null)
				attr.setValue(backupSourceEntryDetails.getStatus().toString());
			else
				attr.setValue("");

			bckSourceEntryDetails.setAttributeNode(attr);

			attr = doc.createAttribute("Size");
			Long size = backupSourceEntryDetails.getSize();
			// Size can be null if source is failed.
			if (size != null)
				attr.setValue(size.toString());
			else
				attr.setValue(Long.toString(0));

			bckSourceEntryDetails.setAttributeNode(attr);
		}
		return bckSourceEntryDetails;
	}

	/**
	 * Builds one Source element. Type, LogFilePath, Size, HostName and ConfigDir are always
	 * written, with "" or "0" standing in for null. SourceBackupName, BackupLocation and Status
	 * appear only when set, and ServerSideReturnCode only when it is nonzero. The source config
	 * and its BackupSourceNode must both be non-null, because they are dereferenced without
	 * checks.
	 */
	private Element createSourceElement(Document doc, BackupSourceDetails backSourceDetails) {
		Element bckSourceDetials = null;
		Element bckSubSources = null;
		if (backSourceDetails != null && doc != null) {
			bckSourceDetials = doc.createElement("Source");
			Attr attr = doc.createAttribute("Type");
			if (backSourceDetails.getSourceConfig().getSourceType() != null)
				attr.setValue(backSourceDetails.getSourceConfig()
						.getSourceType().name());
			else
				attr.setValue("");

			bckSourceDetials.setAttributeNode(attr);

			attr = doc.createAttribute("LogFilePath");
			if (backSourceDetails.getLogFilePath() != null)
				attr.setValue(backSourceDetails.getLogFilePath().toString());
			else
				attr.setValue("");

			bckSourceDetials.setAttributeNode(attr);

			// A zero code is left out; the reader sets the code only when the attribute is
			// present.
			if (backSourceDetails.getServerSideErrorCode() != 0) {
				attr = doc.createAttribute("ServerSideReturnCode");
				attr.setValue(String.valueOf(backSourceDetails.getServerSideErrorCode()));
				bckSourceDetials.setAttributeNode(attr);
			}

			attr = doc.createAttribute("Size");
			Long size = backSourceDetails.getSize();
			// Size can be null if source is failed.
			if (size != null)
				attr.setValue(size.toString());
			else
				attr.setValue(Long.toString(0));

			bckSourceDetials.setAttributeNode(attr);

			BackupSourceNode sourceNode = backSourceDetails.getSourceConfig()
					.getBackupSourceNode();

			attr = doc.createAttribute("HostName");
			String hostName = sourceNode.getHostName();
			if (hostName != null)
				attr.setValue(hostName);
			else
				attr.setValue("");

			bckSourceDetials.setAttributeNode(attr);

			attr = doc.createAttribute("ConfigDir");
			String configDir = sourceNode.getConfigDirPath();
			if (configDir != null)
				attr.setValue(configDir);
			else
				attr.setValue("");

			bckSourceDetials.setAttributeNode(attr);

			// To get backupName of each source
			if (backSourceDetails.getSourceBackupName() != null) {
				String backupName = backSourceDetails.getSourceBackupName();
				attr = doc.createAttribute("SourceBackupName");
				attr.setValue(backupName);
				bckSourceDetials.setAttributeNode(attr);
			}

			// To get backupLocation of each source
			if (backSourceDetails.getBackupLocation() != null) {
				String backupLocation = backSourceDetails.getBackupLocation();
				attr = doc.createAttribute("BackupLocation");
				attr.setValue(backupLocation);
				bckSourceDetials.setAttributeNode(attr);
			}

			// To get status of each source
			if (backSourceDetails.getStatus() != null) {
				String status = backSourceDetails.getStatus().toString();
				attr = doc.createAttribute("Status");
				attr.setValue(status);
				bckSourceDetials.setAttributeNode(attr);
			}

			Map<String, BackupSourceInstanceDetails> instanceDetails = backSourceDetails
					.getSourceInstances();

			// A non-null but empty map still produces an empty SourceInstances element. The child
			// order follows the map's key iteration order.
			if (instanceDetails != null) {
				Set<String> instanceKeys = instanceDetails.keySet();
				bckSubSources = doc.createElement("SourceInstances");

				for (String key : instanceKeys) {
					BackupSourceInstanceDetails instanceDetail = instanceDetails
							.get(key);
					bckSubSources.appendChild(createBackupSourceInstanceDetialsElement(
							doc, instanceDetail));
				}
				bckSourceDetials.appendChild(bckSubSources);
			}

			setIncludedPaths(doc, backSourceDetails, bckSourceDetials);
		}
		return bckSourceDetials;
	}

	/**
	 * Adds IncludedPaths only when the helper finds the list non-empty. Entries the helper reports
	 * as empty are skipped, so a list made up only of such entries still leaves an empty
	 * IncludedPaths element.
	 */
	private void setIncludedPaths(Document doc, BackupSourceDetails backSourceDetails,
			Element bckSourceDetials) {
		List<String> includedPaths = backSourceDetails.getConfigurablePaths();
		if(!BackupServiceUtils.isEmpty(includedPaths)){
			Element includedPathsElement = doc.createElement("IncludedPaths");
			for(String includedPath : includedPaths){
				if(!BackupServiceUtils.isEmpty(includedPath)){
					Element includedPathElement = doc.createElement("IncludedPath");
					includedPathElement.setAttribute("PathValue", includedPath);
					includedPathsElement.appendChild(includedPathElement);
				}
			}
			
			bckSourceDetials.appendChild(includedPathsElement);
		}
		
	}

	/**
	 * Writes one SourceInstance, putting "" for any null attribute. SourceEntries is added only
	 * when there is at least one entry. The reader rebuilds the map key from InstanceName, Host
	 * and Port, so these three values decide identity when the file is read back.
	 */
	private Element createBackupSourceInstanceDetialsElement(Document doc,
			BackupSourceInstanceDetails instanceDetail) {
		Element bckSourceInstanceDetails = null;
		if (instanceDetail != null && doc != null) {
			bckSourceInstanceDetails = doc.createElement("SourceInstance");
			Attr attr = doc.createAttribute("InstanceName");
			if (instanceDetail.getInstanceName() != null)
				attr.setValue(instanceDetail.getInstanceName());
			else
				attr.setValue("");

			bckSourceInstanceDetails.setAttributeNode(attr);

			attr = doc.createAttribute("Host");
			if (instanceDetail.getHost() != null)
				attr.setValue(instanceDetail.getHost());
			else
				attr.setValue("");
			bckSourceInstanceDetails.setAttributeNode(attr);

			attr = doc.createAttribute("Port");
			if (instanceDetail.getPort() != null)
				attr.setValue(instanceDetail.getPort());
			else
				attr.setValue("");
			bckSourceInstanceDetails.setAttributeNode(attr);

			attr = doc.createAttribute("BkupHoldingHost");
			if (instanceDetail.getBackupHoldingNode() != null)
				attr.setValue(instanceDetail.getBackupHoldingNode());
			else
				attr.setValue("");
			bckSourceInstanceDetails.setAttributeNode(attr);

			List<BackupSourceEntryDetails> subSources = instanceDetail
					.getSourceEntries();
			Element bckSourceEntries = null;
			if (subSources != null && !subSources.isEmpty()) {
				bckSourceEntries = doc.createElement("SourceEntries");
				for (BackupSourceEntryDetails subSource : subSources) {
					bckSourceEntries.appendChild(createBackupSourceEntryDetails(
							doc, subSource));
				}
				bckSourceInstanceDetails.appendChild(bckSourceEntries);
			}

		}
		return bckSourceInstanceDetails;
	}

	/**
	 * Returns the document's first child. In files written here that child is the root element,
	 * but a leading comment or processing instruction would be returned in its place.
	 */
	private Node getRootNode(Document doc) {
		if (doc != null)
			return doc.getFirstChild();

		return null;
	}

	/**
	 * Search for child node which has all the specified attribute value from
	 * respective attributes
	 * 
	 * @param rootNode
	 * @param attribsToCompare
	 * @return
	 */
	private Node SearchForChildNode(Node rootNode,
			Map<String, String> attribsToCompare) {

		// Depth-first search. Each child must match every map entry; the first match in document
		// order is returned, and otherwise that child's subtree is searched before its next
		// sibling. For example, with {Type=X, HostName=h1}, a Source with Type="X" and
		// HostName="h1" matches, while a Sources wrapper without those attributes fails and its
		// children are searched next. An empty map matches the very first child, even a text node.
		NodeList childs = rootNode.getChildNodes();
		for (int i = 0; i < childs.getLength(); i++) {
			Node child = childs.item(i);
			boolean found = true;
			for (Map.Entry<String, String> entry : attribsToCompare.entrySet()) {
				String attributeName = entry.getKey();
				String attributeValue = entry.getValue();
				String id = getAttribValue(child, attributeName);
				// HostName values are compared through the helper's host comparison rather than by
				// plain equality. A missing HostName attribute falls through to the else branch
				// and fails the match.
				if (id != null && "HostName".equalsIgnoreCase(attributeName)) {
					if ((!BackupServiceUtils.isHostsEqual(attributeValue, id))) {
						found = false;
						break;
					}
				}
				else if (id == null || (!id.equals(attributeValue))) {
					// Any other attribute must be present and exactly equal, case included.
					found = false;
					break;
				}
			}
			if (found == true)
				return child;

			if (child.hasChildNodes()) {
				Node nestedChild = SearchForChildNode(child, attribsToCompare);
				if (nestedChild != null)
					return nestedChild;
			}
		}
		return null;
	}

	/**
	 * 
	 * @param node
	 * @param attribName
	 * @return
	 */
	private String getAttribValue(Node node, String attribName) {
		// Scans the attributes for an exact name match. Text and other non-element nodes have no
		// attribute map, so the result for them is null.
		if (node == null)
			return null;

		NamedNodeMap attribs = node.getAttributes();
		if (attribs != null) {
			for (int i = 0; i < attribs.getLength(); i++) {
				Node attrib = attribs.item(i);
				if (attrib.getNodeName().equals(attribName)) {
					return attrib.getNodeValue();
				}
			}

		}
		return null;
	}

	/**
	 * Finds the operation element by Name anywhere under the root, or creates a detached Backup or
	 * Recovery element. It then overwrites the attributes from the details. The search ignores the
	 * tag name, so any existing element with that Name is reused and keeps its own tag. The
	 * document must already have a root, because doc is used without a null check.
	 */
	private Element createOperationBaseElement(
			Document doc,
			OperationDetails backOperDetails) {
		Element opertionDetails = null;
		Node rootNode = getRootNode(doc);

		if (backOperDetails != null) {
			// Different handling for backup and recovery.

			if (backOperDetails instanceof BackupDetails) {

				Map<String, String> attribsToCompare = new HashMap<String, String>();
				attribsToCompare.put("Name", backOperDetails.getName());

				opertionDetails = (Element) SearchForChildNode(rootNode,
						attribsToCompare);

				if (opertionDetails == null) {
					opertionDetails = doc.createElement("Backup");
				}

				Attr attr = opertionDetails.getAttributeNode("Restored");
				if (attr == null)
					attr = doc.createAttribute("Restored");

				// Restored and Offline are always rewritten as "true" or "false" from the current
				// details.
				attr.setValue(Boolean
						.toString(((BackupDetails) backOperDetails)
								.isRecovered()));
				opertionDetails.setAttributeNode(attr);

				attr = opertionDetails.getAttributeNode("Offline");
				if (attr == null)
					attr = doc.createAttribute("Offline");

				attr.setValue(Boolean.toString(((BackupDetails) backOperDetails)
						.isOffline()));
				opertionDetails.setAttributeNode(attr);

				// When no expiry date is set, an Expired attribute already on a reused element is
				// left unchanged. VerifiedDate below works the same way.
				if (((BackupDetails) backOperDetails).getExpiredDate() != null) {
					attr = opertionDetails.getAttributeNode("Expired");
					if (attr == null)
						attr = doc.createAttribute("Expired");
					attr.setValue(BackupServiceConstants.iso8601format
							.format(((BackupDetails) backOperDetails)
									.getExpiredDate()));

					opertionDetails.setAttributeNode(attr);
				}

				if (((BackupDetails) backOperDetails).getVerifiedDate() != null) {
					attr = opertionDetails.getAttributeNode("VerifiedDate");
					if (attr == null)
						attr = doc.createAttribute("VerifiedDate");
					attr.setValue(BackupServiceConstants.iso8601format
							.format(((BackupDetails) backOperDetails)
									.getVerifiedDate()));

					opertionDetails.setAttributeNode(attr);
				}

			} else if (backOperDetails instanceof RecoveryDetails) {

				Map<String, String> attribsToCompare = new HashMap<String, String>();
				attribsToCompare.put("Name", backOperDetails.getName());

				opertionDetails = (Element) SearchForChildNode(rootNode,
						attribsToCompare);

				if (opertionDetails == null) {
					opertionDetails = doc.createElement("Recovery");
				}

				Attr attr = opertionDetails.getAttributeNode("BackupName");
				if (attr == null)
					attr = doc.createAttribute("BackupName");

				// A recovery must carry its backup details, because the backup's Name becomes
				// BackupName; getBackup uses that value on read to rebuild the backup.
				attr.setValue(((RecoveryDetails) backOperDetails)
						.getBackupDetails().getName());
				opertionDetails.setAttributeNode(attr);
				
				attr = opertionDetails.getAttributeNode("PauseComment");
				if (attr == null)
					attr = doc.createAttribute("PauseComment");

				attr.setValue(((RecoveryDetails) backOperDetails)
						.getPauseComments());
				opertionDetails.setAttributeNode(attr);
			}

			// The common attributes follow. Type, RunBy, Name, Status and StartDateTime are
			// dereferenced without null checks, so those values are required for every operation.
			Attr attr = opertionDetails.getAttributeNode("Type");
			if (attr == null)
				attr = doc.createAttribute("Type");

			attr.setValue(backOperDetails.getType().toString());
			opertionDetails.setAttributeNode(attr);

			attr = opertionDetails.getAttributeNode("RunBy");
			if (attr == null)
				attr = doc.createAttribute("RunBy");

			attr.setValue(backOperDetails.getRunBy().toString());
			opertionDetails.setAttributeNode(attr);

			attr = opertionDetails.getAttributeNode("Scheduled");
			if (attr == null)
				attr = doc.createAttribute("Scheduled");

			attr.setValue(Boolean.toString(backOperDetails.isScheduled()));
			opertionDetails.setAttributeNode(attr);

			attr = opertionDetails.getAttributeNode("StartDateTime");
			if (attr == null)
				attr = doc.createAttribute("StartDateTime");

			attr.setValue(BackupServiceConstants.iso8601format
					.format(backOperDetails.getStartTime()));
			opertionDetails.setAttributeNode(attr);

			Date endTime = backOperDetails.getEndTime();
			// With no end time yet, as for a running operation, EndDateTime is not written, and a
			// value left on a reused element stays.
			if (endTime != null) {
				attr = opertionDetails.getAttributeNode("EndDateTime");
				if (attr == null)
					attr = doc.createAttribute("EndDateTime");

				attr.setValue(BackupServiceConstants.iso8601format
						.format(endTime));
				opertionDetails.setAttributeNode(attr);
			}

			attr = opertionDetails.getAttributeNode("Comment");
			if (attr == null)
				attr = doc.createAttribute("Comment");

			attr.setValue(backOperDetails.getComment()); // SASKnowledge might
															// be null. Take
															// care here.
			opertionDetails.setAttributeNode(attr);

			attr = opertionDetails.getAttributeNode("Size");
			if (attr == null)
				attr = doc.createAttribute("Size");

			// A null size is written as "0" because createBackupRecoveryDetails parses the Size
			// attribute of backups with Long.parseLong.
			Long size = backOperDetails.getSize();
			// Size can be null if source is failed.
			if (size != null)
				attr.setValue(size.toString());
			else
				attr.setValue("0");

			opertionDetails.setAttributeNode(attr);

			attr = opertionDetails.getAttributeNode("Name");
			if (attr == null)
				attr = doc.createAttribute("Name");

			attr.setValue(backOperDetails.getName().toString());
			opertionDetails.setAttributeNode(attr);

			// A null or empty slug leaves any earlier Slug attribute on a reused element in place,
			// so slug lookups still find it.
			if (backOperDetails.getSlug() != null
					&& !backOperDetails.getSlug().equals("")) {
				attr = opertionDetails.getAttributeNode("Slug");
				if (attr == null)
					attr = doc.createAttribute("Slug");

				attr.setValue(backOperDetails.getSlug());
				opertionDetails.setAttributeNode(attr);
			}

			attr = opertionDetails.getAttributeNode("Status");
			if (attr == null)
				attr = doc.createAttribute("Status");

			attr.setValue(backOperDetails.getStatus().toString());
			opertionDetails.setAttributeNode(attr);

		}
		return opertionDetails;
	}

	/**
	 * Writes the configuration document with indentation; the indent-amount key is an output
	 * property of the Apache-style XSLT transformer. The file is overwritten, failures carry the
	 * set-config error code, and the writer is closed quietly.
	 */
	private void writeToXML(String fileName, Document doc) throws BackupException {

		TransformerFactory transformerFactory = TransformerFactory.newInstance();

		Transformer transformer;
		OutputStreamWriter fileWriter = null;
		try {
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(
					"{http://xml.apache.org/xslt}indent-amount", "5");

			DOMSource source = new DOMSource(doc);
			fileWriter = new OutputStreamWriter(new FileOutputStream(new File(
					fileName)), "UTF-8");
			StreamResult result = new StreamResult(fileWriter);
			transformer.transform(source, result);

		} catch (IOException exception) {

			logger.error(exception.getCause());
			throw new BackupException(exception,
					ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
		} catch (TransformerException e) {

			logger.error(e.getCause());
			throw new BackupException(e,
					ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
		} finally {
			if (fileWriter != null) {
				IOUtils.closeQuietly(fileWriter);
			}
		}

	}

	/**
	 * Returns every operation newest first. A missing file gives an empty list, while a null from
	 * the parser, which happens only if the file vanishes after the existence check, gives null.
	 */
	@Override
	public List<OperationDetails> getHistory() throws BackupException {
		String file = getHistoryFile();
		List<OperationDetails> operDetails = new ArrayList<OperationDetails>();

		if (file == null)
			return operDetails;

		if (new File(file).exists() == false) {
			return operDetails;
		}

		OperationDetails details = null;
		Document doc = null;
		File fXmlFile = new File(file);
		doc = parseXmlFile(fXmlFile,
				ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
		if (doc == null) {
			logger.error(RB
					.getStringResource("XMLOperationDAOImpl.history.file.does.not.exists.txt"));
			return null;
		}
		// Normalizing merges adjacent text nodes, but whitespace between elements stays as text
		// nodes, which is why the loop below keeps only element nodes.
		doc.getDocumentElement().normalize();
		Node rotNode = getRootNode(doc);

		NodeList nList = null;
		if (rotNode != null)
			nList = rotNode.getChildNodes();

		if (nList != null && nList.getLength() > 0) {
			for (int temp = 0; temp < nList.getLength(); temp++) {
				Node nNode = nList.item(temp);
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					details = createBackupRecoveryDetails(nNode);
					operDetails.add(details);
				}
			}
		}

		if (operDetails != null) {
			// Sorts by start time in descending order; for example, operations started at 10:00
			// and 12:00 come back with 12:00 first. Every start time must be non-null for the
			// comparison.
			Collections.sort(operDetails, new Comparator<OperationDetails>() {

				@Override
				public int compare(OperationDetails o1, OperationDetails o2) {
					return o2.getStartTime().compareTo(o1.getStartTime());
				}
			});
		}
		return operDetails;

	}

	/**
	 * Create a BackupDetails or RecoveryDetails object from XML node.
	 * 
	 * @param backupNode
	 * @throws BackupException 
	 */
	private OperationDetails createBackupRecoveryDetails(Node backupNode) throws BackupException {
		// Rebuilds one operation. A Type of "Backup" in any case gives a BackupDetails; any other
		// value gives a RecoveryDetails whose backup is loaded by BackupName. That lookup parses
		// the history file again. When the element has no ConfigId, configID is null, and
		// getConfig then accepts every BackupConfiguration and returns the last one.
		OperationDetails backupRecoveryDetails = null;
		String type = getAttributeValue(backupNode, "Type");
		String configID = getAttributeValue(backupNode, "ConfigId");
		BackupConfiguration config = getConfig(configID);
		try {
			// Type must be present, because equalsIgnoreCase is called on it directly.
			if (type.equalsIgnoreCase("Backup")) {
				backupRecoveryDetails = new BackupDetails(config);
				((BackupDetails) backupRecoveryDetails)
						.setSize(Long.parseLong(getAttributeValue(backupNode,
								"Size")));
				((BackupDetails) backupRecoveryDetails)
						.setRecovered(new Boolean(getAttributeValue(backupNode,
								"Restored")));
				((BackupDetails) backupRecoveryDetails)
						.setExpiredDate(BackupServiceUtils
								.parseISO8601DateTime(getAttributeValue(
										backupNode, "Expired")));
				((BackupDetails) backupRecoveryDetails)
						.setVerifiedDate(BackupServiceUtils
								.parseISO8601DateTime(getAttributeValue(
										backupNode, "VerifiedDate")));
			} else {
				// getBackup goes through getDetails, which parses the history file again and
				// rebuilds the named backup, configuration lookup included.
				BackupDetails backup;
				backup = getBackup(getAttributeValue(backupNode, "BackupName"));
				backupRecoveryDetails = new RecoveryDetails(backup);

			}
			backupRecoveryDetails.setType(type);
			// Status must be an exact constant name; otherwise valueOf throws
			// IllegalArgumentException, which is not caught here.
			backupRecoveryDetails.setStatus(OperationStatus
					.valueOf(getAttributeValue(backupNode, "Status")));
			backupRecoveryDetails.setRunBy(getAttributeValue(backupNode,
					"RunBy"));
			backupRecoveryDetails.setName(getAttributeValue(backupNode, "Name"));
			
			backupRecoveryDetails.setSlug((getAttributeValue(backupNode, "Slug")));
			backupRecoveryDetails.setComment(getAttributeValue(backupNode,
					"Comment"));// SASKnowledge make sure whatever operation
								// details already has doesn't get over-written.

			backupRecoveryDetails.setScheduled(new Boolean(
					getAttributeValue(backupNode, "Scheduled")));

			// Source details are matched against the configuration chosen above, and that
			// configuration's source list may grow in getSourceDetails.
			backupRecoveryDetails.setSourceDetails(getSourceDetails(backupNode, config));

			// The dates are parsed last, so a ParseException is logged and the details are still
			// returned, with every field set before the failing date already filled.
			backupRecoveryDetails.setStartTime(BackupServiceUtils
					.parseISO8601DateTime(getAttributeValue(backupNode,
							"StartDateTime")));
			backupRecoveryDetails.setEndTime(BackupServiceUtils
					.parseISO8601DateTime(getAttributeValue(backupNode,
							"EndDateTime")));

		} catch (ParseException e) {
			logger.warn(e.getMessage(), e);
		}

		return backupRecoveryDetails;
	}

	/**
	 * 
	 * @param backupNode
	 * @param config
	 * @return
	 */
	private List<BackupSourceDetails> getSourceDetails(Node backupNode, BackupConfiguration config) {
		// Turns each Source element found anywhere under the operation into a BackupSourceDetails
		// tied to a source config. It prefers a configured source of the same type, and otherwise
		// falls back to a tier from the runtime environment. Sources that match neither are
		// dropped from the result.
		List<BackupSourceConfig> sourceConfigs = config.getSources();
		List<BackupSourceDetails> bkSrcList = new ArrayList<BackupSourceDetails>();
		if (backupNode instanceof Element) {
			NodeList srcNodeList = ((Element) backupNode)
					.getElementsByTagName("Source");

			for (int temp = 0; temp < srcNodeList.getLength(); temp++) {
				BackupSourceDetails backSourceDetails = null;
				Node nNode = srcNodeList.item(temp);

				if (nNode.getNodeType() == Node.ELEMENT_NODE) {
					String type = getAttributeValue(nNode, "Type");
					String hostName = getAttributeValue(nNode, "HostName");
					String configDir = getAttributeValue(nNode, "ConfigDir");
					BackupSourceNode sourceNode = new BackupSourceNode(hostName,
							configDir);

					if (type != null && hostName != null) {
						for (BackupSourceConfig sourceConfig : sourceConfigs) {
							BackupSourceNode sourceNodeInQuestion = sourceConfig
									.getBackupSourceNode();

							// The loop does not stop at a match, so when several configured
							// sources qualify, the last one wins.
							if (type.equalsIgnoreCase(sourceConfig
									.getSourceType().name())) {
								// The type comparison above ignores case, but these two metadata
								// and content checks compare type names exactly.
								if (sourceNode.equals(sourceNodeInQuestion)
										|| BackupSource.METADATASERVER.name()
												.equals(type)
										|| BackupSource.CONTENTSERVER.name()
												.equals(type)) { // Metadata and
																	// content
																	// are
																	// configured
																	// once. So
																	// these can
																	// be
																	// configured
																	// for other
																	// hosts than
																	// what has
																	// been used
																	// for
																	// backup.
																	// This
																	// affects
																	// recovery
																	// cases.

									backSourceDetails = new BackupSourceDetails(
											sourceConfig);
								}
							}
						}

						if (backSourceDetails == null) {
							BackupSourceConfig sourceConfig = new BackupSourceConfig();
							// Unknown type names make valueOf throw IllegalArgumentException.
							sourceConfig.setSourceType(BackupSourceConfig.BackupSource.valueOf(type.toUpperCase()));
							// The lookup key joins host and configuration directory with "|"; for
							// example, host "h1" and directory "/cfg" give "h1|/cfg", and a null
							// directory gives "h1|null".
							SASTier tier = BackupServiceUtils
									.createSASTierInstance(hostName + "|"
											+ configDir);
							// This fallback needs the request context to already hold a cached
							// runtime environment.
							RuntimeSASEnvironment runtimeSASEnvironment = backupRequestContext
									.getCachedRuntimeSASEnvironment();
							List<SASTier> availableTiers = runtimeSASEnvironment
									.getAvailableTiers();
							SASTier actualTier = BackupServiceUtils
									.retrieveObject(availableTiers, tier);

							if (actualTier != null) {
								sourceNode = configBeanConverter
										.sasTierToBackupSourceNode(actualTier);
								sourceConfig.setBackupSourceNode(sourceNode);
								backSourceDetails = new BackupSourceDetails(
										sourceConfig);
								// The new source config is added to the list obtained from the
								// configuration, so a later Source of the same type and node in
								// this loop can match it directly.
								sourceConfigs.add(sourceConfig);
							}
						}
					}

					// Every attribute below is optional; an absent one leaves the details object's
					// own default.
					if (backSourceDetails != null) {
						String logFilePath = getAttributeValue(nNode,
								"LogFilePath");

						if (logFilePath != null) {
							backSourceDetails.setLogFilePath(logFilePath);
						}
						
						String serverSideErrorCode = getAttributeValue(
								nNode, "ServerSideReturnCode");
						if(serverSideErrorCode != null){
							// A non-numeric ServerSideReturnCode makes parseInt throw
							// NumberFormatException.
							backSourceDetails.setServerSideErrorCode(Integer
									.parseInt(serverSideErrorCode));
						}

						String size = getAttributeValue(nNode, "Size");

						if (size != null) {
							backSourceDetails.setSize(Long.parseLong(size));
						}

						String backupName = getAttributeValue(nNode,
								"SourceBackupName");

						if (backupName != null) {
							backSourceDetails.setSourceBackupName(backupName);
						}

						String bkLocation = getAttributeValue(nNode,
								"BackupLocation");

						if (bkLocation != null) {
							backSourceDetails.setBackupLocation(bkLocation);
						}

						String status = getAttributeValue(nNode, "Status");

						if (status != null) {
							backSourceDetails.setStatus(OperationStatus
									.valueOf(status));
						}

						// Create instance details

						backSourceDetails
								.setSourceInstances(getSourceInstanceDetails(nNode));
								
						backSourceDetails.setConfigurablePaths(getIncludedPaths(nNode));

						bkSrcList.add(backSourceDetails);
					}
				}

			}
		}
		return bkSrcList;

	}

	/**
	 * Returns null, not an empty list, when no IncludedPath elements exist. A missing PathValue
	 * adds a null entry.
	 */
	private List<String> getIncludedPaths(Node backupSourceNode) {
		List<String> includedPaths = null;
		if (backupSourceNode instanceof Element) {
			NodeList includedPathNodes = ((Element) backupSourceNode)
					.getElementsByTagName("IncludedPath");

			if(!BackupServiceUtils.isEmpty(includedPathNodes)){
				for (int temp = 0; temp < includedPathNodes.getLength(); temp++) {
					Node nNode = includedPathNodes.item(temp);
					String pathValue = getAttributeValue(nNode, "PathValue");
					if(includedPaths == null){
						includedPaths = new ArrayList<String>();
					}
					includedPaths.add(pathValue);
				}
			}
			
		}
		return includedPaths;
	}

	/**
	 * 
	 * @param backupSourceNode
	 * @return
	 */
	private Map<String, BackupSourceInstanceDetails> getSourceInstanceDetails(
			Node backupSourceNode) {
		// Keys each instance as name#host#port; for example, instance "i1" on host "h1" with port
		// "8561" becomes "i1#h1#8561", and any null part appears as "null". Duplicate keys keep
		// the last instance, and the result is null when there are no instances.
		Map<String, BackupSourceInstanceDetails> instanceDetails = null;
		if (backupSourceNode instanceof Element) {
			NodeList srcInstanceNodeList = ((Element) backupSourceNode)
					.getElementsByTagName("SourceInstance");

			for (int temp = 0; temp < srcInstanceNodeList.getLength(); temp++) {
				Node nNode = srcInstanceNodeList.item(temp);
				String instanceName = getAttributeValue(nNode, "InstanceName");
				String host = getAttributeValue(nNode, "Host");
				String port = getAttributeValue(nNode, "Port");
				String bkup_holding_host = getAttributeValue(nNode,
						"BkupHoldingHost");

				BackupSourceInstanceDetails instanceDetail = new BackupSourceInstanceDetails(
						instanceName, host, port);
				instanceDetail.setBackupHoldingNode(bkup_holding_host);
				instanceDetail
						.setSourceEntries(getSourceEntryDetails(nNode));

				String instanceId = instanceName + "#" + host + "#" + port;
				if (instanceDetails == null) {
					instanceDetails = new HashMap<String, BackupSourceInstanceDetails>();
				}
				instanceDetails.put(instanceId, instanceDetail);
			}
		}
		return instanceDetails;
	}

	/**
	 * Collects every SourceEntry under the instance element. The result is always a list, empty
	 * when there are no entries.
	 */
	private List<BackupSourceEntryDetails> getSourceEntryDetails(
			Node backupSourceInstanceNode) {
		List<BackupSourceEntryDetails> bkSrcList = new ArrayList<BackupSourceEntryDetails>();
		if (backupSourceInstanceNode instanceof Element) {
			NodeList srcNodeList = ((Element) backupSourceInstanceNode)
					.getElementsByTagName("SourceEntry");

			for (int temp = 0; temp < srcNodeList.getLength(); temp++) {
				BackupSourceEntryDetails backSourceEntryDetails = new BackupSourceEntryDetails();
				Node nNode = srcNodeList.item(temp);

				String status = getAttributeValue(nNode, "Status");

				if (status != null) {
					backSourceEntryDetails.setStatus(OperationStatus
							.valueOf(status));
				}

				String name = getAttributeValue(nNode, "Name");

				if (name != null) {
					backSourceEntryDetails.setName(name);
				}

				String size = getAttributeValue(nNode, "Size");
				if (size != null) {
					// The writer always stores a number here, but a hand-edited non-numeric Size
					// would make Long.parseLong throw.
					backSourceEntryDetails.setSize(Long.parseLong(size));
				}

				bkSrcList.add(backSourceEntryDetails);
			}
		}
		return bkSrcList;
	}

	private Document parseXmlFile(File file, int errorCode) throws BackupException {
		Document doc = null;
		FileInputStream fis = null;
		try {
			// A missing file gives null without an exception; callers treat that null as "no
			// file".
			if (file.exists()) {
				fis = new FileInputStream(file);
				DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
						.newInstance();
				// do not resolve external entities
				documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				DocumentBuilder documentBuilder = documentBuilderFactory
						.newDocumentBuilder();
				doc = documentBuilder.parse(fis, "UTF-8");
			}
		} catch (ParserConfigurationException e) {
			logger.error(e.getCause());
			throw new BackupException(e, errorCode);
		} catch (SAXException e) {
			logger.error(e.getCause());
			throw new BackupException(e, errorCode);
		} catch (IOException e) {
			logger.error(e.getCause());
			throw new BackupException(e, errorCode);
		} finally {
			// Closing the stream in finally releases the file handle on both paths; errors from
			// close are ignored.
			if (fis != null) {
				try {
					fis.close();
				} catch (Throwable t) {
					// intentionally blank
				}
			}
		}
		return doc;
	}

	/**
	 * 
	 * @param node
	 * @param attrName
	 * @return
	 */
	private String getAttributeValue(Node node, String attrName) {
		// Returns null for an absent attribute or for a node without attributes, such as a text
		// node.
		String textVal = null;
		NamedNodeMap attrs = node.getAttributes();
		if (attrs != null && attrs.getNamedItem(attrName) != null) {
			textVal = attrs.getNamedItem(attrName).getNodeValue();
		}

		return textVal;
	}

	@Override
	public BackupConfiguration getConfig() throws BackupException {
		// "Default" is the ConfigId that CreateBackUpConfigrationDetails writes when a
		// configuration has no id.
		return getConfig("Default");
	}

	/**
	 * Reads a configuration by id, ignoring case. A missing file raises BackupException with the
	 * get-config code. A null id accepts every BackupConfiguration element, and because each match
	 * replaces the previous result, the last matching element wins. No match returns null.
	 */
	public BackupConfiguration getConfig(String configId) throws BackupException {
		String file = getConfigFile();

		BackupConfiguration config = null;
		Document doc = null;
		File fXmlFile = new File(file);
		try {
			logger.info(Message.format(RB
					.getStringResource("XMLOperationDAOImpl.reading.conf.file.fmt"),
					fXmlFile.getCanonicalPath()));
			doc = parseXmlFile(fXmlFile,
					ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
			if (doc == null) {// throw file not found exception.
				logger.error(Message.format(RB
						.getStringResource("XMLOperationDAOImpl.conf.file.not.found.fmt"),
						fXmlFile.getCanonicalPath()));
				throw new BackupException(Message.format(RB
						.getStringResource("XMLOperationDAOImpl.conf.file.not.found.fmt"),
						fXmlFile.getCanonicalPath()),
						ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
			}
		} catch (IOException e) {

			// The IOException here can only come from getCanonicalPath in the log and error
			// messages.
			throw new BackupException(e,
					ErrorCodes.ERROR_CODE_GET_CONFIG_ERROR.getErrorCode());
		}

		doc.getDocumentElement().normalize();
		Element docEle = doc.getDocumentElement();

		// getElementsByTagName searches all descendants, so configurations nested anywhere under
		// the root are found.
		NodeList nList = docEle.getElementsByTagName("BackupConfiguration");
		if (nList != null && nList.getLength() > 0) {
			for (int temp = 0; temp < nList.getLength(); temp++) {
				Node nNode = nList.item(temp);
				if (nNode.getNodeType() == Node.ELEMENT_NODE
						&& (configId == null || configId.equalsIgnoreCase(getAttributeValue(nNode,
								"ConfigId")))) {
					config = new BackupConfiguration();
					// DaysToRetainBackups must be present and numeric, or parseInt throws
					// NumberFormatException.
					config.setDaysToRetainBackups(Integer
							.parseInt(getAttributeValue(nNode,
									"DaysToRetainBackups")));

					// Only "Y", in any case, turns scheduling on; any other value leaves the
					// configuration's default.
					if (getAttributeValue(nNode, "RunScheduledBackups")
							.equalsIgnoreCase("Y")) {
						config.setScheduledBackupsAllowed(true);
					}
					config.setVaultLocation(getAttributeValue(nNode,
							"VaultLocation"));
					config.setId(getAttributeValue(nNode, "ConfigId"));

					// Source elements sit under Hosts/Host, as setConfig writes them; each one
					// takes its host details from its parent element.
					NodeList sourceNodes = ((Element) nNode)
							.getElementsByTagName("Source");
					if (sourceNodes != null && sourceNodes.getLength() > 0) {
						List<BackupSourceConfig> sourceConfigs = new ArrayList<BackupSourceConfig>();

						for (int i = 0; i < sourceNodes.getLength(); i++) {
							Node srcNode = sourceNodes.item(i);
							if (srcNode.getNodeType() == Node.ELEMENT_NODE) {
								sourceConfigs
										.add(createBackupSourceConfig(srcNode));
							}

						}
						config.setSources(sourceConfigs);
					}
				}
			}

		}
		return config;

	}

	/**
	 * Create BackupSourceConfig from the node
	 * 
	 * @param srcNode
	 * @return
	 */
	private BackupSourceConfig createBackupSourceConfig(Node srcNode) {
		// Builds a source config from a Source element and its parent Host element, which holds
		// the host name, tier nickname, configuration directory, home path, OS type and mid-tier
		// flag. IsMidTier is read with Boolean.valueOf, so an absent attribute gives false;
		// createNewHostNode does not write it.
		Node hostNode = srcNode.getParentNode();
		BackupSourceConfig srcConfig = new BackupSourceConfig();
		String type = getAttributeValue(srcNode, "Type");
		srcConfig.setSourceType(getSourceType(type));
		String hostName = getAttributeValue(hostNode, "HostName");
		String tierName = getAttributeValue(hostNode, "Tier");
		String configDir = getAttributeValue(hostNode, "ConfigDir");
		BackupSourceNode backupSourceNode = new BackupSourceNode(hostName,
				configDir);
		backupSourceNode.setNickName(tierName);
		backupSourceNode.setSasHome(getAttributeValue(hostNode, "SASHome"));
		backupSourceNode.setOsType(getAttributeValue(hostNode, "OsType"));
		backupSourceNode.setMidTier(Boolean.valueOf(getAttributeValue(hostNode,
				"IsMidTier")));

		srcConfig.setBackupSourceNode(backupSourceNode);
		// getSourceType above ignores case, but valueOf here needs the exact constant name and
		// throws for any other value.
		if (BackupSource.METADATASERVER.equals(BackupSource.valueOf(type))) {
			backupSourceNode.setMetadataTier(true);
		}
		return srcConfig;

	}

	/**
	 * Case-insensitive linear search over the enum constants; an unknown or null type returns
	 * null.
	 */
	private BackupSource getSourceType(String type) {
		BackupSource src = null;
		BackupSource[] srctypes = BackupSource.values();

		for (int i = 0; i < srctypes.length; i++) {
			src = srctypes[i];
			if (src.name().equalsIgnoreCase(type)) {
				return src;
			}
		}

		return null;

	}

	/**
	 * Writes a new configuration file holding only the given configuration. Earlier content,
	 * including any Schedules element from setSchedule, is not carried over, so setSchedule must
	 * run after setConfig for a schedule to persist. If the file is missing and cannot be created,
	 * nothing is written and no error is raised.
	 */
	@Override
	public void setConfig(BackupConfiguration config) throws BackupException {
		String file = getConfigFile();
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder documentBuilder = null;
		Document doc = null;
		String rootName = "BackupConfigurations";
		File fFile = new File(file);

		try {
			boolean flag = true; // indicates file already exists
			if (fFile.exists() == false) // config file doesn't exist
			{
				flag = fFile.createNewFile();
			}

			if (flag) // if file exists or created successfully
			{
				documentBuilder = documentBuilderFactory.newDocumentBuilder();
				doc = documentBuilder.newDocument();

				Element rootElement = doc.createElement(rootName);
				doc.appendChild(rootElement);

				List<BackupConfiguration> ConfigBackList = new ArrayList<BackupConfiguration>();
				// only the given configuration is written
				ConfigBackList.add(config);
				Iterator<BackupConfiguration> configlist = ConfigBackList
						.iterator();
				while (configlist.hasNext()) {

					BackupConfiguration backConfiguration = configlist
							.next();

					// A null configuration skips writeToXML, so a file created just above stays
					// empty.
					if (backConfiguration != null) {
						Element backConfNode = CreateBackUpConfigrationDetails(
								doc, backConfiguration);

						// The configuration's source list must be non-null, because size() is
						// called on it directly.
						if (backConfiguration.getSources().size() > 0) {
							// Create Hosts element
							Element hostsNode = doc.createElement("Hosts");
							List<BackupSourceConfig> bckSourceConfig = backConfiguration
									.getSources();
							Iterator<BackupSourceConfig> bck = bckSourceConfig
									.iterator();

							while (bck.hasNext()) {
								BackupSourceConfig bckDetials = bck
										.next();
								BackupSourceNode hostNode = bckDetials
										.getBackupSourceNode();
								String hostName = null;
								String configDir = null;

								if (hostNode != null) {
									hostName = hostNode.getHostName();
									configDir = hostNode.getConfigDirPath();

								}

								// A null host name or directory never equals a stored attribute,
								// so such a source always gets its own Host element.
								Map<String, String> attribsToCompare = new HashMap<String, String>();
								attribsToCompare.put("HostName", hostName);
								attribsToCompare.put("ConfigDir", configDir);
								Node host = SearchForChildNode(hostsNode,
										attribsToCompare);

								Node newHost = null;
								if (host == null) {
									newHost = createNewHostNode(doc, hostNode);
									newHost.appendChild(createBackConfigDetails(
											doc, bckDetials));
									hostsNode.appendChild(newHost);
								} else {
									// The matched Host is deep-cloned, given the new Source, and
									// then swapped in for the original, so its earlier Source
									// children are kept.
									Node updatedHost = host.cloneNode(true);
									updatedHost
											.appendChild(createBackConfigDetails(
													doc, bckDetials));
									hostsNode.replaceChild(updatedHost, host);
								}

							}

							backConfNode.appendChild(hostsNode);
						}

						rootElement.appendChild(backConfNode);
						writeToXML(file, doc);
					}

				}

			}

		} catch (ParserConfigurationException e) {

			logger.error(e.getCause());
			throw new BackupException(e,
					ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
		} catch (IOException e) {

			logger.error(e.getCause());
			throw new BackupException(e,
					ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
		}

	}

	/**
	 * Writes only the host attributes that are non-null; the mid-tier flag is not written.
	 */
	private Element createNewHostNode(Document docNode, BackupSourceNode hostNode) {

		Element hostXMLNode = docNode.createElement("Host");

		Attr attr = null;
		String tierName = hostNode.getNickName();
		if (tierName != null) {
			attr = docNode.createAttribute("Tier");
			attr.setValue(tierName);
			hostXMLNode.setAttributeNode(attr);
		}

		String hostName = hostNode.getHostName();
		if (hostName != null) {
			attr = docNode.createAttribute("HostName");
			attr.setValue(hostName);
			hostXMLNode.setAttributeNode(attr);
		}

		String configDir = hostNode.getConfigDirPath();
		if (configDir != null) {
			attr = docNode.createAttribute("ConfigDir");
			attr.setValue(configDir);
			hostXMLNode.setAttributeNode(attr);
		}

		String osType = hostNode.getOsType();
		if (osType != null) {
			attr = docNode.createAttribute("OsType");
			attr.setValue(osType);
			hostXMLNode.setAttributeNode(attr);
		}
		
		String sasHome = hostNode.getSasHome();
		if (sasHome != null) {
			attr = docNode.createAttribute("SASHome");
			attr.setValue(sasHome);
			hostXMLNode.setAttributeNode(attr);
		}

		return hostXMLNode;
	}

	/**
	 * A null source type is written as a single space.
	 */
	private static Element createBackConfigDetails(Document doc,
			BackupSourceConfig bckConfig) {
		Element bckSourceConfig = null;

		if (bckConfig != null) {
			bckSourceConfig = doc.createElement("Source");

			Attr attr = doc.createAttribute("Type");
			if (bckConfig.getSourceType() != null)
				attr.setValue(bckConfig.getSourceType().name());
			else
				attr.setValue(" ");

			bckSourceConfig.setAttributeNode(attr);

		}

		return bckSourceConfig;
	}

	/**
	 * Writes the configuration attributes. The scheduling flag becomes "Y" or "N", and a missing
	 * id becomes "Default", which is the id the no-argument getConfig reads. The vault location
	 * must be non-null.
	 */
	private Element CreateBackUpConfigrationDetails(Document doc,
			BackupConfiguration backConfiguration) {
		Element bckConfigDetails = null;
		if (backConfiguration != null) {
			bckConfigDetails = doc.createElement("BackupConfiguration");
			Attr attr = doc.createAttribute("DaysToRetainBackups");
			attr.setValue(Integer.toString(backConfiguration
					.getDaysToRetainBackups()));
			bckConfigDetails.setAttributeNode(attr);

			attr = doc.createAttribute("RunScheduledBackups");
			attr.setValue(backConfiguration.isScheduledBackupsAllowed() ? "Y"
					: "N");
			bckConfigDetails.setAttributeNode(attr);

			attr = doc.createAttribute("VaultLocation");
			attr.setValue(backConfiguration.getVaultLocation().toString());
			bckConfigDetails.setAttributeNode(attr);

			attr = doc.createAttribute("ConfigId");
			attr.setValue(backConfiguration.getId() == null ? "Default"
					: backConfiguration.getId());
			bckConfigDetails.setAttributeNode(attr);
		}

		return bckConfigDetails;
	}

	/**
	 * Looks up a Backup element by exact Name through getDetails and returns null when the result
	 * is not a backup.
	 */
	private BackupDetails getBackup(String backName) throws BackupException {
		OperationDetails oprDetails = getDetails(backName, "Backup", "Name"); // Name
																			// is
		// fixed
		// string
		if (oprDetails != null && oprDetails instanceof BackupDetails) {
			return (BackupDetails) oprDetails;
		}
		return null;
	}

	/**
	 * Counterpart of getBackup for Recovery elements by Name.
	 */
	private RecoveryDetails getRecovery(String recoveryName) throws BackupException {
		OperationDetails oprDetails = getDetails(recoveryName, "Recovery",
				"Name");
		if (oprDetails != null && oprDetails instanceof RecoveryDetails) {
			return (RecoveryDetails) oprDetails;
		}
		return null;
	}

	/**
	 * 
	 * @param nodeByName
	 *            . Either Backup name, recovery name or slug name
	 * @param type
	 *            Backup or recovery
	 * @param identifier
	 *            . Name of the identifier like Name, Slug
	 * @return
	 * @throws BackupException
	 */
	@Override
	public OperationDetails getDetails(String nodeByName, String type,
			String identifier) throws BackupException {
		// Scans every element with the given tag anywhere in the history file and compares the
		// identifier attribute exactly, case included. There is no break, so each match is rebuilt
		// and the last one in document order is returned. A missing file or a null nodeByName
		// returns null.
		String xmlFileName = getHistoryFile();

		OperationDetails operDetails = null;

		File fXmlFile = new File(xmlFileName);

		Document doc = parseXmlFile(fXmlFile,
				ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
		if (doc == null) {// no history file so nothing to return
			logger.error(RB
					.getStringResource("XMLOperationDAOImpl.history.file.does.not.exists.txt"));
			return null;
		}
		doc.getDocumentElement().normalize();
		Element docEle = doc.getDocumentElement();

		try {
			boolean found = false;
			NodeList nList = docEle.getElementsByTagName(type);
			if (nList != null && nList.getLength() > 0) {
				for (int temp = 0; temp < nList.getLength(); temp++) {

					Node nNode = nList.item(temp);
					// Elements from getElementsByTagName always have an attribute map, so
					// getAttributes is not null here.
					Node tempAttrNode = nNode.getAttributes().getNamedItem(
							identifier);
					if (tempAttrNode != null
							&& tempAttrNode.getNodeValue().equals(nodeByName)) {
						found = true;
						operDetails = createBackupRecoveryDetails(nNode);
					}

				}
			}

		} catch (DOMException e) {
			logger.error(e.getCause());
			throw new BackupException(e,
					ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
		}

		return operDetails;
	}

	/**
	 * "Most recent" means the last Backup element in document order, not the latest start time.
	 * New operations are appended and updated ones are replaced in place, so the order follows
	 * when each name was first written.
	 */
	@Override
	public BackupDetails getMostRecentBackup() throws BackupException {
		String historyFilePath = getHistoryFile();
		if (historyFilePath != null && new File(historyFilePath).exists()) {
			BackupDetails operDetails = null;
			File fXmlFile = new File(historyFilePath);

			Document doc = parseXmlFile(fXmlFile,
					ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
			if (doc == null) {
				logger.error(RB
						.getStringResource("XMLOperationDAOImpl.history.file.does.not.exists.txt"));
				return null;
			}
			doc.getDocumentElement().normalize();
			Element docEle = doc.getDocumentElement();
			NodeList nList = docEle.getElementsByTagName("Backup");
			if (nList != null && nList.getLength() > 0) {
				Node nNode = nList.item(nList.getLength() - 1);
				operDetails = (BackupDetails) createBackupRecoveryDetails(nNode);
			}
			return operDetails;
		} else {
			return null;
		}

	}

	/**
	 * Same as getMostRecentBackup for Recovery elements. A missing file needs no separate check,
	 * because parseXmlFile then returns null.
	 */
	@Override
	public RecoveryDetails getMostRecentRecovery() throws BackupException {
		String historyFilePath = getHistoryFile();
		RecoveryDetails operDetails = null;
		File fXmlFile = new File(historyFilePath);

		Document doc = parseXmlFile(fXmlFile,
				ErrorCodes.ERROR_CODE_GET_HISTORY_ERROR.getErrorCode());
		if (doc == null) {
			logger.error(RB
					.getStringResource("XMLOperationDAOImpl.history.file.does.not.exists.txt"));
			return null;
		}
		doc.getDocumentElement().normalize();
		Element docEle = doc.getDocumentElement();
		NodeList nList = docEle.getElementsByTagName("Recovery");
		if (nList != null && nList.getLength() > 0) {
			Node nNode = nList.item(nList.getLength() - 1);
			operDetails = (RecoveryDetails) createBackupRecoveryDetails(nNode);
		}
		return operDetails;
	}

	@Override
	public BackupDetails getBackupBySlugName(String slug) throws BackupException {
		// Lookup by the Slug attribute, which createOperationBaseElement writes only for non-empty
		// slugs.
		OperationDetails oprDetails = getDetails(slug, "Backup", "Slug");
		if (oprDetails != null && oprDetails instanceof BackupDetails) {
			return (BackupDetails) oprDetails;
		}
		return null;
	}

	@Override
	public RecoveryDetails getRecoveryBySlugName(String slug) throws BackupException {
		OperationDetails oprDetails = getDetails(slug, "Recovery", "Slug");
		if (oprDetails != null && oprDetails instanceof RecoveryDetails) {
			return (RecoveryDetails) oprDetails;
		}
		return null;
	}

	@Override
	public BackupDetails getBackupByName(String name) throws BackupException {
		return getBackup(name);
	}

	@Override
	public RecoveryDetails getRecoveryByName(String name) {
		return null;
	}

	/**
	 * Packs the events into seven attributes, Weekday1 to Weekday7, one for each day-of-week
	 * ordinal. Each time is written as zero-padded HHMM, and times on the same day are joined with
	 * ";" in input order. For example, events on ordinal 1 at 2:05 and 14:30 give
	 * Weekday2="0205;1430". Days without events, or every day when the list is null, get "". The
	 * day enum must have ordinals 0 to 6.
	 */
	private Element updateScheduleElement(Element scheduleElement,
			List<BackupSchedule> backupSchedule) {
		String[] schedule = new String[7];
		if (backupSchedule != null) {
			for (BackupSchedule event : backupSchedule) {
				int day = event.getDayOfweek().ordinal();
				StringBuffer value = new StringBuffer();
				if (schedule[day] != null) {
					value.append(schedule[day]);
					value.append(";");
				}
				if (event.getHour() < 10)
					value.append("0");
				value.append(Integer.toString(event.getHour()));
				if (event.getMinute() < 10)
					value.append("0");
				value.append(Integer.toString(event.getMinute()));
				schedule[day] = value.toString();
			}
		}
		for (int day = 0; day < 7; day++) {
			String attrName = "Weekday" + Integer.toString(day + 1);
			if (schedule[day] != null) {
				scheduleElement.setAttribute(attrName, schedule[day]);
			} else {
				scheduleElement.setAttribute(attrName, "");
			}
		}
		return scheduleElement;
	}

	/**
	 * Writes the schedule into the existing configuration file and does nothing when that file is
	 * missing. Exactly one existing Schedules element, and exactly one Schedule inside it, are
	 * reused; any other count causes a new element to be appended.
	 */
	@Override
	public void setSchedule(List<BackupSchedule> backupSchedule)
			throws BackupException {
		String file = getConfigFile();

		Element scheduleElement = null;
		File fXmlFile = new File(file);
		if (fXmlFile.exists()) {
			Document doc = null;
			try {
				logger.info(Message.format(RB
						.getStringResource("XMLOperationDAOImpl.reading.schedule.fmt"),
						fXmlFile.getCanonicalPath()));
			} catch (IOException e) {
				// A failed getCanonicalPath affects only the log message; the schedule is still
				// written.
				e.printStackTrace();
			}
			// The file was just checked to exist, so the document is expected to be non-null here.
			doc = parseXmlFile(fXmlFile,
					ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());

			doc.getDocumentElement().normalize();
			Element docEle = doc.getDocumentElement();
			Element schedules = null;
			NodeList SchedulesList = docEle.getElementsByTagName("Schedules");
			if (SchedulesList != null && SchedulesList.getLength() == 1) {
				schedules = (Element) SchedulesList.item(0);
			} else {
				schedules = doc.createElement("Schedules");
				docEle.appendChild(schedules);
			}
			NodeList nList = schedules.getElementsByTagName("Schedule");

			if (nList != null && nList.getLength() == 1) { // Schedule is found.
															// Modify the Weekday
															// attributes
				scheduleElement = (Element) nList.item(0);
				// updateScheduleElement rewrites all seven Weekday attributes in place, so days
				// left out of the new schedule are cleared to "".
				updateScheduleElement(scheduleElement, backupSchedule);
				schedules.replaceChild(
						doc.importNode(scheduleElement, true),
						scheduleElement);

			} else {
				scheduleElement = doc.createElement("Schedule");
				updateScheduleElement(scheduleElement, backupSchedule);
				schedules.appendChild(scheduleElement);
			}

			writeXML(
					doc,
					file,
					ErrorCodes.ERROR_CODE_SET_CONFIG_ERROR.getErrorCode());
		}

	}

	/**
	 * Serializes without indentation and declares UTF-8 encoding, overwriting the file. It returns
	 * true on success and otherwise throws BackupException with the caller's error code. Failures
	 * while closing are ignored.
	 */
	private boolean writeXML(Document doc, String file, int errorCode) throws BackupException {

		Transformer transformer;
		OutputStreamWriter fileWriter = null;
		try {
			transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "no");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

			StreamResult result = null;

			fileWriter = new OutputStreamWriter(new FileOutputStream(file),
					"UTF-8");
			result = new StreamResult(fileWriter);
			DOMSource source = new DOMSource(doc);
			transformer.transform(source, result);
			return true;

		} catch (IOException e) {
			logger.error(e.getCause());
			throw new BackupException(e, errorCode);

		} catch (TransformerException e) {
			logger.error(e.getCause());
			throw new BackupException(e, errorCode);
		} finally {
			if (fileWriter != null) {
				try {
					fileWriter.close();
				} catch (Throwable t) {
					// intentionally blank.
				}
			}
		}

	}

	/**
	 * This method removes inprogress nodes, if any, from history file.
	 * 
	 * @throws BackupException
	 */
	@Override
	public void clearInprogressNodes() throws BackupException {
		// Removes every direct child of the root whose Status is INPROGRESS, ignoring case, and
		// then rewrites the file. A missing file is logged at info level and the method returns.
		// Nested elements are not checked.
		String historyFilePath = getHistoryFile();
		File fXmlFile = new File(historyFilePath);

		Document doc = parseXmlFile(fXmlFile, ErrorCodes.ERROR_CODE_UPDATE_HISTORY_ERROR.getErrorCode());
		if (doc == null) {
			logger.info(RB
					.getStringResource("XMLOperationDAOImpl.history.file.not.found.txt"));
			return;
		}

		doc.getDocumentElement().normalize();

		Node rootNode = getRootNode(doc);
		if (rootNode != null) {
			NodeList nList = rootNode.getChildNodes();
			if (nList != null && nList.getLength() > 0) {
				for (int temp = 0; temp < nList.getLength(); temp++) {
					Node nNode = nList.item(temp);
					if (inProgressNode(nNode)) {
						int removeNode = temp;
						if (removeNode != -1) { // Inprogress node found
							rootNode.removeChild(nNode);
							// The child list is live, so after a removal the index steps back to
							// examine the node that moved into this slot. For example, with
							// [A(INPROGRESS), B], A is removed at index 0, the index goes to -1
							// and then 0, and B is checked next.
							temp--;

						}
					}

				}
				// The file is rewritten whenever the root has children, even if none were removed.
				// It uses a transformer with default output settings rather than those of
				// writeXML.
				TransformerFactory tFactory = TransformerFactory.newInstance();
				Transformer tFormer = null;
				try {
					tFormer = tFactory.newTransformer();
					DOMSource source = new DOMSource(doc);
					doc.replaceChild(doc.importNode(rootNode, true), rootNode);
					doc.normalizeDocument();
					Result dest = new StreamResult(fXmlFile);

					tFormer.transform(source, dest);
				} catch (TransformerConfigurationException e) {
					logger.error(e.getCause());
					throw new BackupException(e, ErrorCodes.ERROR_CODE_UPDATE_HISTORY_ERROR.getErrorCode());
				} catch (TransformerException e) {
					logger.error(e.getCause());
					throw new BackupException(e, ErrorCodes.ERROR_CODE_UPDATE_HISTORY_ERROR.getErrorCode());
				}
			}
		}
	}

	/**
	 * True only for a node whose Status attribute equals "INPROGRESS", ignoring case; null nodes
	 * and nodes without a Status give false.
	 */
	private boolean inProgressNode(Node nNode) {
		if (nNode != null) {
			String id = getAttribValue(nNode, "Status");
			if (id != null && id.equalsIgnoreCase("INPROGRESS"))
				return true;
		}
		return false;
	}

	/****
	 * 
	 * @param sourceType
	 * @return
	 * @throws BackupException 
	 */
	@Override
	public UserSourceConfiguration getBackupSourceConfiguration(BackupSource sourceType)
			throws BackupException {

		// Reads one source's settings from its own file through JAXB; when the file does not
		// exist, null is returned.
		UserSourceConfiguration sourceConfig = null;
		logger.info("reading backup source configuration for the source :"
				+ sourceType);

		File sourceConfigFile = new File(
				getBackupSourceConfigFile(sourceType));
		if (sourceConfigFile.exists()) {
			logger.info("reading source configuration from file :"
					+ sourceConfigFile.getAbsolutePath());

			JaxbMarshallerHelper<UserSourceConfiguration> jaxbHelper = new JaxbMarshallerHelper<UserSourceConfiguration>();
			sourceConfig = jaxbHelper
					.unMarshallXMLToObject(new UserSourceConfiguration(),
							sourceConfigFile);

			logger.info("Backup Source Configuration for source "
					+ sourceType + " has been read succesfully !");
		}

		return sourceConfig;

	}

	/**
	 * 
	 * @param sourceConfig
	 * @param sourceType
	 * @throws BackupException
	 */
	@Override
	public void setBackupSourceConfiguration(
			UserSourceConfiguration sourceConfig,
			BackupSource sourceType) throws BackupException {
		// A null configuration is ignored; otherwise the source's file is created or overwritten.
		if (sourceConfig != null) {
			logger.info("setting backup source configuration for the source "
					+ sourceType);
			File sourceConfigFile = new File(
					getBackupSourceConfigFile(sourceType));

			logger.info("Writing source configuration to file :"
					+ sourceConfigFile.getAbsolutePath());

			JaxbMarshallerHelper<UserSourceConfiguration> jaxbHelper = new JaxbMarshallerHelper<UserSourceConfiguration>();

			jaxbHelper.marshallObjectToXML(sourceConfig, sourceConfigFile);

			logger.info("Backup Source Configuration for source "
					+ sourceType + " has been written succesfully !");
		}
	}

	/**
	 * 
	 * @param sourceType
	 * @return
	 */
	private String getBackupSourceConfigFile(BackupSource sourceType)
			throws BackupException {
		// The file name is the string form of the source type enum followed by ".xml", in the
		// application home directory.
		return configData.getAppHomePath() + File.separator + sourceType
				+ ".xml";
	}

	/**
	 * 
	 * @return
	 * @throws BackupException 
	 */
	private String getSASTierConfigFile()
			throws BackupException {
		// Fixed name of the tiers file in the application home directory.
		return configData.getAppHomePath() + File.separator
				+ "SASTiers.xml";
	}

	@Override
	public void setSASTiers(SASTiers sasTiers) throws BackupException {

		// A null tiers object is ignored; otherwise the tiers file is created or overwritten
		// through JAXB.
		if (sasTiers != null) {
			logger.info("setting sasTiers...");

			File sasTiersFile = new File(
					getSASTierConfigFile());

			logger.info("Writing sasTiers to file :"
					+ sasTiersFile.getAbsolutePath());

			JaxbMarshallerHelper<SASTiers> jaxbHelper = new JaxbMarshallerHelper<SASTiers>();

			jaxbHelper.marshallObjectToXML(sasTiers, sasTiersFile);

			logger.info("SASTiers are written to file successfully !!");

		}

	}

	@Override
	public SASTiers getSASTiers() throws BackupException {
		// Returns null when the tiers file does not exist; otherwise the file is unmarshalled into
		// a new tiers object.
		logger.info("reading sasTiers...");

		File sasTiersFile = new File(getSASTierConfigFile());
		SASTiers sasTiers = null;

		if (sasTiersFile.exists()) {
			logger.info("reading sasTiers from file :"
					+ sasTiersFile.getAbsolutePath());

			JaxbMarshallerHelper<SASTiers> jaxbHelper = new JaxbMarshallerHelper<SASTiers>();
			sasTiers = jaxbHelper.unMarshallXMLToObject(
					new SASTiers(), sasTiersFile);

			logger.info("SASTiers have been read from file successfully !!");

		}

		return sasTiers;

	}
}
