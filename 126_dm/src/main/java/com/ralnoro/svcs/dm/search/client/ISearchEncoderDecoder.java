package com.ralnoro.svcs.dm.search.client;

/**
 * Interface that is implemented to provide the ability to encode and
 * decode phrase data. Note that the order of calls to the encoder and
 * decoder may not be predictable, so implementations may need to rely
 * on a {@link ThreadLocal} variable to track state.
 */
public interface ISearchEncoderDecoder
{
    /**
     * Encode some data and return the encoded data
     * @param data Data to encode
     * @return Encoded data
     */
    public String encode(String data);

    /**
     * Decode some data and return the decoded (raw) data
     * @param data Data to decode
     * @return Decoded data
     */
    public String decode(String data);
}
