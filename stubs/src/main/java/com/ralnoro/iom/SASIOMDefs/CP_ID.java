/*
 * Stand-in for the IOM connection point id: the GUID of an event interface.
 */
package com.ralnoro.iom.SASIOMDefs;

import java.util.Arrays;

public final class CP_ID
{
    public int Data1;
    public short Data2;
    public short Data3;
    public byte[] Data4;

    public CP_ID(int data1, short data2, short data3, byte[] data4)
    {
        Data1 = data1;
        Data2 = data2;
        Data3 = data3;
        Data4 = data4;
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof CP_ID))
        {
            return false;
        }
        CP_ID id = (CP_ID) other;
        return Data1 == id.Data1 && Data2 == id.Data2 && Data3 == id.Data3 && Arrays.equals(Data4, id.Data4);
    }

    @Override
    public int hashCode()
    {
        return Data1 ^ (Data2 << 16) ^ Data3 ^ Arrays.hashCode(Data4);
    }
}
