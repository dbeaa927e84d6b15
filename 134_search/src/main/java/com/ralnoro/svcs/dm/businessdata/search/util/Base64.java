package com.ralnoro.svcs.dm.businessdata.search.util;

public class Base64 
{   
    private Base64() { 
    }
    
    /**
     * Perform Base64 encoding on the input string
     * @param stringToEncode string to be encoded
     * @return Base64 encoded text
     */
    public static String encodeString(String stringToEncode)
    {
        byte[] bytesToEncode = stringToEncode.getBytes();
        flex.messaging.util.Base64.Encoder enc = new flex.messaging.util.Base64.Encoder(bytesToEncode.length);
        enc.encode(bytesToEncode);
        return enc.drain();
    }
    
    /**
     * Perform Base64 decoding on the input string
     * @param stringToDecode Base64 encoded text
     * @return decoded text
     */
    public static String decodeString(String stringToDecode)
    {
        flex.messaging.util.Base64.Decoder dec = new flex.messaging.util.Base64.Decoder();
        dec.decode(stringToDecode);
        return new String(dec.drain());
    }
}
