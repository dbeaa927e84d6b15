package com.ralnoro.svcs.content.datareplacement.spi;

/**
 * The support service that localizes the properties of the objects of its types. The content
 * services of those types name it in their aliases; its members are those of the localization
 * support services (095's datareplacement implementations), which the program does not build.
 */
public interface DataLocalizationSupportService
{
}
