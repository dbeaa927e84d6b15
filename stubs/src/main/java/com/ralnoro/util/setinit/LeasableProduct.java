/*
 * Stand-in for the platform's LeasableProduct: a product, named by its product number, whose
 * licence can be asked for.
 */
package com.ralnoro.util.setinit;

public class LeasableProduct
{
    private final String productNumber;

    public LeasableProduct(String productNumber)
    {
        this.productNumber = productNumber;
    }

    /** The stand-in holds no product table: a product is named by its number. */
    public String getProductName()
    {
        return productNumber;
    }
}
