<%-- The search web client's extras (134's ExtrasController): the search as a browser's search
     engine (OpenSearch description, or the search URL with its query parameter). --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Search extras</title>
<link rel="search" type="application/opensearchdescription+xml" title="Search" href="<c:out value='${baseSearchURL}'/>search.xml"/></head>
<body>
<h1>Search extras</h1>
<p>Search description: <a href="<c:out value='${baseSearchURL}'/>search.xml"><c:out value="${baseSearchURL}"/>search.xml</a></p>
<p>Search URL: <c:out value="${chromeSearchString}"/></p>
<p>Search address: <c:out value="${baseSearchURL}"/>?<c:out value="${queryParameter}"/>=</p>
<p><a href="<c:out value='${redirectURL}'/>">Back</a></p>
</body>
</html>
