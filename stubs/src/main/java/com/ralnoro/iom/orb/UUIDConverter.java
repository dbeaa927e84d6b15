/*
 * Stand-in for the IOM converter between UUIDs and their text form (8-4-4-4-12 hexadecimal digits).
 */
package com.ralnoro.iom.orb;

import com.ralnoro.iom.SASIOMDefs.UUID;
import java.nio.ByteBuffer;

public final class UUIDConverter
{
    private UUIDConverter()
    {
    }

    public static UUID stringToUUID(String text)
    {
        java.util.UUID uuid = java.util.UUID.fromString(text.trim());
        return new UUID(ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits())
                .putLong(uuid.getLeastSignificantBits()).array());
    }

    public static String uuidToString(UUID uuid)
    {
        ByteBuffer bytes = ByteBuffer.wrap(uuid.value);
        return new java.util.UUID(bytes.getLong(), bytes.getLong()).toString();
    }
}
