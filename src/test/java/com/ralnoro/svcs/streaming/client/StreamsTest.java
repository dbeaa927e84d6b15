/*
 * Checks this package's own InputStream and OutputStream adapters, not the java.io ones of the
 * same names. Each runs over an IOBinaryStreamService that is initialised with in-memory java.io
 * streams, one service for reading and another for writing.
 */
package com.ralnoro.svcs.streaming.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.svcs.streaming.impl.IOBinaryStreamService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

/**
 * The streaming client's java.io streams over a binary stream service, as the result package's
 * requester services hand them out: over java.io streams.
 */
class StreamsTest {

    @Test
    void bytesGoThroughTheServiceBothWays() throws Exception {
        // The 0xFF byte shows that single-byte reads return it unsigned, as 255 and not as -1,
        // which would be taken for the end of the stream.
        byte[] data = { 1, (byte) 0xFF, 3, 4, 5 };
        IOBinaryStreamService reading = new IOBinaryStreamService();
        reading.init(new ByteArrayInputStream(data), null);
        byte[] read = new byte[8];
        try (InputStream in = new InputStream(reading)) {
            assertEquals(1, in.read());
            assertEquals(0xFF, in.read());
            // Asks for six bytes at offset 2 when only three remain, so the count is 3, and slots
            // 5 to 7 of the buffer stay zero.
            assertEquals(3, in.read(read, 2, 6));
            assertEquals(-1, in.read());
        }
        assertArrayEquals(new byte[] { 0, 0, 3, 4, 5, 0, 0, 0 }, read);

        ByteArrayOutputStream written = new ByteArrayOutputStream();
        IOBinaryStreamService writing = new IOBinaryStreamService();
        writing.init(null, written);
        try (OutputStream out = new OutputStream(writing)) {
            out.write(9);
            out.write(data, 1, 3);
        }
        assertArrayEquals(new byte[] { 9, (byte) 0xFF, 3, 4 }, written.toByteArray());

        // The reading service was initialised with a null output stream, so a write through it
        // fails with this message.
        IOException readOnly = assertThrows(IOException.class, () -> new OutputStream(reading).write(1));
        assertEquals("The stream is not open for writing.", readOnly.getMessage());
    }
}
