/*
 * Stand-in for the platform's table of products: the product number of a product id. The
 * stand-in holds no product table, so the number is the id itself.
 */
package com.ralnoro.util.setinit;

public final class SetinitProducts
{
    private SetinitProducts()
    {
    }

    public static String getProduct(Integer id)
    {
        if (id == null || id.intValue() < 0)
        {
            throw new IllegalArgumentException("No product " + id);
        }
        return String.valueOf(id);
    }
}
