/*
 * Exposes a StAX view of an XML stream limited by a slash-separated element path. The constructor
 * opens one base reader with external entity support turned off. filter turns the path into a
 * queue of element names and wraps that same base reader in a stateful filter that consumes the
 * queue as matching start tags arrive. Every filtered reader returned shares the one base reader.
 */
package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.Queue;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;
import javax.xml.stream.Location;
import javax.xml.stream.StreamFilter;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XMLFilteredStreamReader {

	private XMLStreamReader baseReader;
	private XMLInputFactory inputFactory = XMLInputFactory.newInstance();

	public XMLFilteredStreamReader(InputStream xmlFile) throws BackupException {

		try {
			// external entities are never resolved
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			this.baseReader = inputFactory.createXMLStreamReader(xmlFile);
		} catch (Exception e) {

			// Any failure while configuring the factory or opening the stream, such as an
			// unsupported property, is reported with the command-definitions error code.
			throw new BackupException(e,
					BackupServer.ReturnCode.ERROR_FORMING_COMMAND_DEFINITIONS
							.getErrorCode());
		}

	}

	private Queue<QName> convert(String xPath) {

		// Each segment becomes an unqualified QName, so a namespaced element never matches. A
		// leading slash yields an empty first segment that no element name equals.
		String[] splitted = xPath.split(Pattern.quote("/"));

		Queue<QName> queue = new LinkedList<QName>();
		for (String split : splitted)
			queue.add(new QName(split));

		return queue;
	}

	public XMLStreamReader filter(final String xPath) throws XMLStreamException {

		final Queue<QName> nameQueue = convert(xPath);

        return inputFactory.createFilteredReader(baseReader, new StreamFilter() {
           private boolean process = false;
           // Holds the last character offset seen. A repeated offset means accept is being asked
           // again about the same event, and the previous value of process is returned unchanged.
           private int currentPos = -1;
           private QName leafQname = null;

           @Override
           public boolean accept(XMLStreamReader reader) {

                Location location = reader.getLocation();
                int position = location.getCharacterOffset();

                QName qName = null;

                if(position != currentPos)
                {
                  currentPos = position;
                  switch(reader.getEventType())
                  {
                   case XMLStreamConstants.START_ELEMENT:
                     // Trace for backupserver/commands/global: the backupserver start tag leaves
                     // [commands, global]. The commands start tag leaves [global], so acceptance
                     // switches on at the commands start tag itself and global becomes the leaf.
                     if(reader.getName().equals(nameQueue.peek()))
                     {
                        qName = nameQueue.poll();
                        if(nameQueue.size() == 1){
                            process = true;
                            leafQname = nameQueue.peek();
                        }
                     }
                   break;
                   case XMLStreamConstants.END_ELEMENT:

                        // Acceptance ends at the leaf's first end tag. That end event is itself
                        // rejected, because process is already false when it is returned.
                        if(reader.getName().equals(leafQname))
                            process = false;

                     break;
                     default:
                  }
                }

                return process;
            }
             }
        );
	}

	/**
	 * Reads the bundled command context resource and drains the events of its global commands
	 * section.
	 */
	public static void main(String[] args) throws BackupException,
			XMLStreamException {

		XMLFilteredStreamReader stReader = new XMLFilteredStreamReader(
				XMLFilteredStreamReader.class
						.getResourceAsStream("/com/ralnoro/svcs/backup/client/commandContext.xml"));

		XMLStreamReader xmlPortion = stReader
				.filter("backupserver/commands/global");

        int eventType = -1;

        stReader.inputFactory
                .getEventAllocator();



		while(xmlPortion.hasNext()){
            eventType = xmlPortion.next();

		}


	}

}
