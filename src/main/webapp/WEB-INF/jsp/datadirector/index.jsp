<%-- The data director's home page (002's TopLevelController): the application, its user and
     whether a Hadoop server is defined, or the error that kept the page from them. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title><c:out value="${displayName}"/></title></head>
<body>
<h1><c:out value="${displayName}"/></h1>
<c:if test="${not empty errorMessage}"><p class="error"><c:out value="${errorMessage}"/></p></c:if>
<dl>
  <dt>Application</dt><dd><c:out value="${applicationName}"/></dd>
  <dt>User</dt><dd><c:out value="${username}"/> (<c:out value="${userid}"/>)</dd>
  <dt>Build date</dt><dd><c:out value="${buildDate}"/></dd>
  <dt>Hadoop server defined</dt><dd id="hadoopServerDefined"><c:out value="${hadoopServerDefined}"/></dd>
  <dt>Capabilities</dt><dd><c:out value="${capabilities}"/></dd>
</dl>
</body>
</html>
