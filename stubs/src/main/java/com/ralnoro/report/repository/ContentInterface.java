/*
 * Stand-in for the report repository library's ContentInterface: the supporting content files of
 * one project, kept in the project's directory.
 */
package com.ralnoro.report.repository;

import java.io.InputStream;
import java.io.OutputStream;

public interface ContentInterface
{
    InputStream get(String name) throws ContentException;

    /** Replaces (or creates) the file when the stream is closed. */
    OutputStream write(String name) throws ContentException;

    void delete(String name) throws ContentException;

    boolean exists(String name) throws ContentException;

    void renameTo(String name, String newName) throws ContentException;
}
