/*
 * Sets log4j levels from a Hadoop configuration and writes byte ranges as hex-dump log lines. Each
 * line covers 16 bytes and shows an eight-digit hex offset, the byte values and a printable-ASCII
 * column. dumpBytes logs at debug level and dumpBytesError at error level; each checks its level
 * first, so nothing is formatted when that level is off.
 */
package com.ralnoro.datamanagement.mapreduce.util;

import org.apache.hadoop.conf.Configuration;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class LoggerUtil {
	public static void checkLogLevel(Configuration conf, String name) {
		String logLevel = conf.get(name);
		if (null != logLevel) {
			// An unrecognised level string falls back to INFO; an absent key leaves the level
			// unchanged.
			Level level = Level.toLevel(logLevel, Level.INFO);
			Logger logger = LogManager.getLogger(name);
			logger.setLevel(level);
		}		
	}

	public static void dumpBytes(org.slf4j.Logger logger, byte[] bytes) {
		if (logger.isDebugEnabled()) {
			dumpBytes(logger, bytes, bytes.length);
		}
	}

	/**
	 * Hex digits indexed by a nibble value from 0 to 15.
	 */
	final private static char[] hexArray = "0123456789ABCDEF".toCharArray();

	/**
	 * total is the number of bytes to dump from index 0 and must not exceed bytes.length.
	 */
	public static void dumpBytes(org.slf4j.Logger logger, byte[] bytes, final int total) {
		if (logger.isDebugEnabled()) {
			for (int position = 0; position < total;) {
				StringBuilder line = new StringBuilder("0x");
				StringBuilder ascii = new StringBuilder(" | ");
				
				// The offset is printed high nibble first as eight digits; position 32 prints as
				// 0x00000020.
				line.append(hexArray[(position >>> 28) & 0xF]);
				line.append(hexArray[(position >>> 24) & 0xF]);
				line.append(hexArray[(position >>> 20) & 0xF]);
				line.append(hexArray[(position >>> 16) & 0xF]);
				line.append(hexArray[(position >>> 12) & 0xF]);
				line.append(hexArray[(position >>> 8) & 0xF]);
				line.append(hexArray[(position >>> 4) & 0xF]);
				line.append(hexArray[(position) & 0xF]);
				
				line.append(" |");
				for (int i = 0; i < 16; ++i) {
					if (position < total) {
						// Masking with 0xFF makes the byte unsigned, so both nibble indexes stay
						// in the range 0 to 15.
						int value = bytes[position++] & 0xFF;
						line.append(' ');
						
						line.append(hexArray[value >>> 4]);
						line.append(hexArray[value & 0x0F]);
						
						// Only ASCII characters that are not control codes are shown; every other
						// byte is shown as '.'.
						if (128 > value && !Character.isISOControl(value)) {
							ascii.append((char)value);
						} else {
							ascii.append('.');
						}
					} else {
						// A short last line is padded with blanks so its ASCII column lines up
						// with the lines above.
						line.append("   ");
						ascii.append(' ');
					}
				}
			    line.append(ascii.toString());
			    line.append(" |");
			    logger.debug("{}", line);
			}
		}
	}

	/**
	 * Same layout as dumpBytes, but logged at error level; ProtobufPipeWritable calls it when a
	 * merge fails.
	 */
	public static void dumpBytesError(org.slf4j.Logger logger, byte[] bytes, final int total) {
		if (logger.isErrorEnabled()) {
			for (int position = 0; position < total;) {
				StringBuilder line = new StringBuilder("0x");
				StringBuilder ascii = new StringBuilder(" | ");
				
				line.append(hexArray[(position >>> 28) & 0xF]);
				line.append(hexArray[(position >>> 24) & 0xF]);
				line.append(hexArray[(position >>> 20) & 0xF]);
				line.append(hexArray[(position >>> 16) & 0xF]);
				line.append(hexArray[(position >>> 12) & 0xF]);
				line.append(hexArray[(position >>> 8) & 0xF]);
				line.append(hexArray[(position >>> 4) & 0xF]);
				line.append(hexArray[(position) & 0xF]);
				
				line.append(" |");
				for (int i = 0; i < 16; ++i) {
					if (position < total) {
						int value = bytes[position++] & 0xFF;
						line.append(' ');
						
						line.append(hexArray[value >>> 4]);
						line.append(hexArray[value & 0x0F]);
						
						if (128 > value && !Character.isISOControl(value)) {
							ascii.append((char)value);
						} else {
							ascii.append('.');
						}
					} else {
						line.append("   ");
						ascii.append(' ');
					}
				}
			    line.append(ascii.toString());
			    line.append(" |");
			    logger.error("{}", line);
			}
		}
	}
}
