/*
 * Stand-in for the IOM holder of a type category sequence (an out parameter).
 */
package com.ralnoro.iom.SAS.IFileServicePackage;

public final class TypeCategorySeqHolder
{
    public TypeCategory[] value;
}
