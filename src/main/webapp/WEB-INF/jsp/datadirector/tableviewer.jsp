<%-- The data director's table viewer (002's TableViewerRestController): the page from which a
     table's rows (data?path=...&filter=...) and metadata (tablemetadata?path=...) are asked for. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title><c:out value="${displayName}"/>: table viewer</title></head>
<body>
<h1><c:out value="${displayName}"/>: table viewer</h1>
<c:if test="${not empty errorMessage}"><p class="error"><c:out value="${errorMessage}"/></p></c:if>
<form method="get" action="data">
  <label>Table <input type="text" name="path"/></label>
  <label>Filter <input type="text" name="filter"/></label>
  <label>Rows <input type="text" name="limit" value="100"/></label>
  <input type="submit" value="Show"/>
</form>
</body>
</html>
