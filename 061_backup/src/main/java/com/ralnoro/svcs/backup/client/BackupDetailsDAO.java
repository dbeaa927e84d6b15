package com.ralnoro.svcs.backup.client;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * Keeps one file, DATA_FILE_NAME inside the data path, which both the JAXB XML form and the raw
 * checksum string are written to.
 */
public class BackupDetailsDAO {

	/** logger */
	private static Logger logger = Logger.getLogger(BackupDetailsDAO.class);

	/**
	 * file path of the source content details
	 */
	private File backupDetailsData;

	/**
	 * default name of the backup source details
	 */
	private static String DATA_FILE_NAME = "backupsourceDetails.checksum";
	/**
	 * singleton reference
	 */
	private static BackupDetailsDAO dao;

	/**
	 * private constructor and file initialization.
	 * 
	 * @param dataPath
	 */
	private BackupDetailsDAO(File dataPath) {
		// With a null path the file stays null.
		if (dataPath != null)
			backupDetailsData = new File(dataPath, DATA_FILE_NAME);
	}

	/**
	 * get singleton instance.
	 * 
	 * @return
	 */
	public static BackupDetailsDAO getInstance(File dataStorePath) {
		// Only the first call's path is used; the path passed on later calls is ignored.
		if (dao == null) {
			dao = new BackupDetailsDAO(dataStorePath);
		}
		return dao;
	}

	/**
	 * load {@link BackupContentDetails} from file.
	 * 
	 * @return
	 * @throws IOException
	 */
	public BackupContentDetails load() throws IOException {
		BackupContentDetails details = null;
		try {
			logger.info("Loading backupdetails from " + backupDetailsData);
			JAXBContext jaxbContext = JAXBContext
					.newInstance(BackupContentDetails.class);
			Unmarshaller jaxbMarshaller = jaxbContext.createUnmarshaller();
			// parse without DTDs or external entities
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			inputFactory.setProperty(
					XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader xmlReader = inputFactory
					.createXMLStreamReader(new StreamSource(backupDetailsData));
			try {
				details = (BackupContentDetails) jaxbMarshaller
						.unmarshal(xmlReader);
			} finally {
				// Closes the stream reader even when unmarshalling throws.
				xmlReader.close();
			}
		} catch (JAXBException exception) {
			exception.printStackTrace();
		} catch (XMLStreamException exception) {
			exception.printStackTrace();
		}
		// Returns null when binding or XML parsing fails, so callers must handle null.
		return details;
	}

	/**
	 * save {@link BackupContentDetails} to file.
	 */
	public void save(BackupContentDetails details) {
		try {
			logger.info("Saving backupdetails to " + backupDetailsData);
			JAXBContext jaxbContext = JAXBContext
					.newInstance(BackupContentDetails.class);
			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
			jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			// Replaces the whole file, including any checksum string stored there by save(String).
			jaxbMarshaller.marshal(details, backupDetailsData);
		} catch (JAXBException exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * save calcuated content checksum to backup details file.
	 * 
	 * @param allcheckSum
	 * @throws IOException
	 */
	public void save(String allcheckSum) throws IOException {
		// Writes the string unchanged in the platform default charset, replacing any XML details
		// kept in the same file.
		StringReader reader = new StringReader(allcheckSum);
		FileWriter writer = new FileWriter(backupDetailsData);
		try {
			IOUtils.copy(reader, writer);
		} finally {
			IOUtils.closeQuietly(writer);
			IOUtils.closeQuietly(reader);
		}

	}

	/**
	 * load the checksum of backup content from backup details file.
	 * 
	 * @return
	 * @throws IOException
	 */
	public String loadChecksum() throws IOException {
		StringWriter writer = new StringWriter();
		FileReader reader = new FileReader(backupDetailsData);
		try {
			IOUtils.copy(reader, writer);
		} finally {
			IOUtils.closeQuietly(writer);
			IOUtils.closeQuietly(reader);
		}
		// Returns the whole file as one string; a missing file raises FileNotFoundException, which
		// is an IOException.
		return writer.toString();
	}

}
