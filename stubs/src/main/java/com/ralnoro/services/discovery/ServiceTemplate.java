/*
 * Stand-in for the platform's ServiceTemplate: the interfaces a wanted service implements.
 */
package com.ralnoro.services.discovery;

public class ServiceTemplate
{
    private final Class<?>[] serviceTypes;

    public ServiceTemplate(Class<?>[] serviceTypes)
    {
        this.serviceTypes = serviceTypes.clone();
    }

    /** True when the service implements every interface of the template. */
    public boolean matches(Object service)
    {
        for (Class<?> type : serviceTypes)
        {
            if (!type.isInstance(service))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString()
    {
        return java.util.Arrays.toString(serviceTypes);
    }
}
