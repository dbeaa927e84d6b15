package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backup server's journal of sessions and commands: one line per event in BackupJournal.txt
 * of the backup server's workspace, kept across the server's runs (each command runs in a process
 * of its own). A purged session's lines move to BackupJournalArchive.txt.
 */
public class BackupJournal {

	/** The kind of command an entry records. */
	public static enum EntryType {
		BACKUP, RECOVER, PURGE, ADMIN, ARCHIVE, CONFIGURE, SESSION, UTIL
	}

	/** What happened. */
	public static enum Event {
		START, END, SESSION_END
	}

	/**
	 * A session without entries is new; one that its session command has ended is invalidated for
	 * further commands (an end that another command records, such as the archive's, leaves it open,
	 * so the service's session -end that follows runs).
	 */
	public static enum SessionStatus {
		NEW, ACTIVE, INVALIDATED
	}

	public static final String JOURNAL_FILE = "BackupJournal.txt";
	public static final String ARCHIVE_FILE = "BackupJournalArchive.txt";

	private static final String SEPARATOR = "|";

	private final File journalFile;
	private final File archiveFile;

	public BackupJournal(String configPath) {
		this.journalFile = new File(configPath, JOURNAL_FILE);
		this.archiveFile = new File(configPath, ARCHIVE_FILE);
	}

	/** One line of the journal. */
	public static class JournalEntry {
		private final Date date;
		private final String sessionId;
		private final EntryType entryType;
		private final Event event;
		private final String commandLine;

		JournalEntry(Date date, String sessionId, EntryType entryType, Event event, String commandLine) {
			this.date = date;
			this.sessionId = sessionId;
			this.entryType = entryType;
			this.event = event;
			this.commandLine = commandLine;
		}

		public Date getDate() {
			return date;
		}

		public String getSessionId() {
			return sessionId;
		}

		public EntryType getEntryType() {
			return entryType;
		}

		public Event getEvent() {
			return event;
		}

		public String getCommandLine() {
			return commandLine;
		}

		String toLine() {
			return date.getTime() + SEPARATOR + sessionId + SEPARATOR + entryType + SEPARATOR + event + SEPARATOR
					+ commandLine.replace('\n', ' ');
		}

		static JournalEntry fromLine(String line) {
			String[] parts = line.split("\\|", 5);
			return new JournalEntry(new Date(Long.parseLong(parts[0])), parts[1], EntryType.valueOf(parts[2]),
					Event.valueOf(parts[3]), parts.length > 4 ? parts[4] : "");
		}
	}

	public synchronized void addSessionCommandStart(BackupSession session) throws BackupException {
		append(entry(session, Event.START));
	}

	public synchronized void addSessionCommandEnd(BackupSession session) throws BackupException {
		append(entry(session, Event.END));
	}

	public synchronized void addSessionEnd(BackupSession session) throws BackupException {
		append(entry(session, Event.SESSION_END));
	}

	public synchronized SessionStatus getSessionStatus(String sessionId) throws BackupException {
		SessionStatus status = SessionStatus.NEW;
		for (JournalEntry entry : read(journalFile)) {
			if (entry.getSessionId().equals(sessionId)) {
				status = entry.getEvent() == Event.SESSION_END && entry.getEntryType() == EntryType.SESSION
						? SessionStatus.INVALIDATED : SessionStatus.ACTIVE;
			}
		}
		return status;
	}

	/** @return true when a command of the type has started and not ended, in any session */
	public synchronized boolean alreadyRunning(EntryType type) throws BackupException {
		return !running(read(journalFile), type, null).isEmpty();
	}

	/** @return true when a command of the session has started and not ended (the session command, which records no end, is not counted) */
	public synchronized boolean sessionCommandRunning(BackupSession session) throws BackupException {
		return !running(read(journalFile), null, session.getSessionId()).isEmpty();
	}

	public synchronized List<JournalEntry> getSessionCommands(BackupSession session) {
		List<JournalEntry> entries = new ArrayList<JournalEntry>();
		for (JournalEntry entry : read(journalFile)) {
			if (entry.getSessionId().equals(session.getSessionId()) && entry.getEvent() != Event.SESSION_END) {
				entries.add(entry);
			}
		}
		return entries;
	}

	/** The start entries of the commands of the type that started before the date. */
	public synchronized List<JournalEntry> getBeforeDate(Date date, EntryType type) {
		List<JournalEntry> entries = new ArrayList<JournalEntry>();
		for (JournalEntry entry : read(journalFile)) {
			if (entry.getEntryType() == type && entry.getEvent() == Event.START && entry.getDate().before(date)) {
				entries.add(entry);
			}
		}
		return entries;
	}

	/** Moves the lines of the sessions to the journal's archive. */
	public synchronized void archive(List<String> sessionIds) throws BackupException {
		List<String> kept = new ArrayList<String>();
		List<String> archived = new ArrayList<String>();
		for (JournalEntry entry : read(journalFile)) {
			(sessionIds.contains(entry.getSessionId()) ? archived : kept).add(entry.toLine());
		}
		try {
			Files.write(archiveFile.toPath(), archived, StandardCharsets.UTF_8, StandardOpenOption.CREATE,
					StandardOpenOption.APPEND);
			Files.write(journalFile.toPath(), kept, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new BackupException(e, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR.getErrorCode());
		}
	}

	private static List<JournalEntry> running(List<JournalEntry> entries, EntryType type, String sessionId) {
		Map<String, JournalEntry> started = new LinkedHashMap<String, JournalEntry>();
		for (JournalEntry entry : entries) {
			if (entry.getEntryType() == EntryType.SESSION || (type != null && entry.getEntryType() != type)
					|| (sessionId != null && !entry.getSessionId().equals(sessionId))) {
				continue;
			}
			String key = entry.getSessionId() + SEPARATOR + entry.getEntryType();
			if (entry.getEvent() == Event.START) {
				started.put(key, entry);
			} else if (entry.getEvent() == Event.END) {
				started.remove(key);
			}
		}
		return new ArrayList<JournalEntry>(started.values());
	}

	private static JournalEntry entry(BackupSession session, Event event) {
		Command command = session.getRequestContext().getCommand();
		return new JournalEntry(new Date(), session.getSessionId(), EntryType.valueOf(command.getCommandType().name()),
				event, command.getCommandLine(true));
	}

	private void append(JournalEntry entry) throws BackupException {
		try (BufferedWriter out = Files.newBufferedWriter(journalFile.toPath(), StandardCharsets.UTF_8,
				StandardOpenOption.CREATE, StandardOpenOption.APPEND)) {
			out.write(entry.toLine());
			out.newLine();
		} catch (IOException e) {
			throw new BackupException(e, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR.getErrorCode());
		}
	}

	private static List<JournalEntry> read(File file) {
		List<JournalEntry> entries = new ArrayList<JournalEntry>();
		if (file.exists()) {
			try {
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
					if (!line.trim().isEmpty()) {
						entries.add(JournalEntry.fromLine(line));
					}
				}
			} catch (IOException e) {
				throw new BackupException(e, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR.getErrorCode());
			}
		}
		return entries;
	}
}
