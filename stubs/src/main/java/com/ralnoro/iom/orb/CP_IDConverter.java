/*
 * Stand-in for the IOM converter of an interface id to its connection point id: a GUID id
 * ("IDL:{guid}:1.0" or the bare GUID) is parsed; any other id gets the name-based GUID of its text.
 */
package com.ralnoro.iom.orb;

import com.ralnoro.iom.SASIOMDefs.CP_ID;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class CP_IDConverter
{
    private CP_IDConverter()
    {
    }

    public static CP_ID stringToCP_ID(String id)
    {
        String guid = id.replaceFirst("^IDL:", "").replaceFirst(":\\d+\\.\\d+$", "").replaceAll("[{}]", "");
        UUID uuid;
        try
        {
            uuid = UUID.fromString(guid);
        }
        catch (IllegalArgumentException e)
        {
            uuid = UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8));
        }
        ByteBuffer bytes = ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        bytes.flip();
        int data1 = bytes.getInt();
        short data2 = bytes.getShort();
        short data3 = bytes.getShort();
        byte[] data4 = new byte[8];
        bytes.get(data4);
        return new CP_ID(data1, data2, data3, data4);
    }
}
