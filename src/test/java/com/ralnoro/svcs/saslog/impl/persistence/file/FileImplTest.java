/*
 * Tests the file store of the log service on one task's listing and log lines. Each insert
 * serializes a line into a file in the given directory, named after the task, and each get reads
 * the lines of one task back for a segment of line numbers. A file placed under the name that task
 * 43's listing would use, but holding an object of another class, must yield no lines and must
 * never be deserialized; NotALine records whether its readObject ran.
 */
package com.ralnoro.svcs.saslog.impl.persistence.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ralnoro.svcs.saslog.client.types.CarriageControlEnum;
import com.ralnoro.svcs.saslog.client.types.LineItem;
import com.ralnoro.svcs.saslog.client.types.LineTypeEnum;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogMessageTypeEnum;
import com.ralnoro.svcs.saslog.client.types.TaskLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItem;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The log library's file store: a task's log and listing lines, written as serialized objects to
 * files named after the task in the file directory, and read back from them.
 */
class FileImplTest {

    /** A serializable object of a class that is no line of a log or listing. */
    static class NotALine implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Static, so it survives the read and tells the test whether any NotALine was deserialized
         * at all.
         */
        static boolean read;

        /**
         * Runs only when an instance is deserialized; it completes the default read and then sets
         * the flag.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            read = true;
        }
    }

    @TempDir
    Path dir;

    @Test
    void readsBackTheLinesAndNoObjectOfAnotherClass() throws Exception {
        FileImpl store = new FileImpl();
        // Every file the store writes or reads lies in the temporary directory of this test.
        store.setFileDir(dir.toFile());
        TaskLineItem written = new TaskLineItem();
        written.setTaskID("42");
        written.setLine("proc print data=sales; run;");
        written.setLineNumber(1);
        written.setLineType(LineTypeEnum.SOURCE);
        written.setCarriageControl(CarriageControlEnum.NORMAL);
        store.insertTaskListEntry(written);

        // The segment asks for up to ten lines of task 42, starting at line one.
        List<LineItem> lines = store.getListLineItems(segment("42"));
        assertEquals(1, lines.size());
        assertEquals("proc print data=sales; run;", lines.get(0).getLine());
        assertEquals(LineTypeEnum.SOURCE, lines.get(0).getLineType());

        TaskLogLineItem logged = new TaskLogLineItem();
        logged.setTaskID("42");
        logged.setLine("ERROR: File WORK.SALES.DATA does not exist.");
        logged.setLineNumber(2);
        logged.setLineType(LineTypeEnum.ERROR);
        logged.setCarriageControl(CarriageControlEnum.NORMAL);
        logged.setApplicationName("Reports");
        logged.setMessageType(LogMessageTypeEnum.SAS_ERROR);
        store.insertTaskLogEntry(logged);
        assertEquals(1, store.getTaskLogEntries(segment("42")).getItems().size());
        // The item was written with SAS_ERROR, yet it is expected back as SAS_LOG.
        assertEquals(LogMessageTypeEnum.SAS_LOG, store.getTaskLogEntries(segment("42")).getItems().get(0).getMessageType());

        // A file of the name that task 43's listing takes, found in the directory, holding
        // another object.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(dir.resolve("sas_43_sasListing.ser").toFile()))) {
            // The file holds one serialized NotALine and no line item.
            out.writeObject(new NotALine());
        }
        // The store must find no listing lines for task 43, and readObject must not have run while
        // it looked.
        assertEquals(0, store.getListLineItems(segment("43")).size());
        assertFalse(NotALine.read, "an object of another class was read from the file");
    }

    private static LogListSegment segment(String taskID) {
        LogListSegment segment = new LogListSegment();
        segment.setTaskID(taskID);
        segment.setStartLine(1);
        segment.setLineCount(10);
        return segment;
    }
}
