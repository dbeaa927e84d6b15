<%-- The data director's first-run configuration (002's ConfigurationController): the status of
     each component that the application's providers initialize. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title><c:out value="${displayName}"/>: configuration</title></head>
<body>
<h1><c:out value="${displayName}"/>: configuration</h1>
<c:if test="${not empty errorMessage}"><p class="error"><c:out value="${errorMessage}"/></p></c:if>
<p>Application <c:out value="${applicationName}"/>, user <c:out value="${userid}"/></p>
<pre id="componentStatuses"><c:out value="${componentStatuses}"/></pre>
</body>
</html>
