<%-- The search web client's home page (134's SearchController): the search form over the
     registered search providers, and the links to sign in and to the extras. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Search</title></head>
<body>
<h1>Search</h1>
<form method="get" action="${pageContext.request.contextPath}/search/">
  <input type="text" name="q" maxlength="<c:out value='${maxQueryLength}'/>" value="<c:out value='${param.q}'/>"/>
  <c:forEach var="provider" items="${registeredSearchProviders}">
    <label><input type="checkbox" name="providers" value="<c:out value='${provider.ID}'/>" checked="checked"/><c:out value="${provider.name}"/></label>
  </c:forEach>
  <input type="submit" value="Search"/>
</form>
<p>
  <c:choose>
    <c:when test="${isLoggedIn}">Signed in.</c:when>
    <c:otherwise><a href="<c:out value='${loginLinkURL}?${loginLinkParam.key}='/><c:out value='${loginLinkParam.value}'/>">Sign in</a></c:otherwise>
  </c:choose>
  <c:if test="${showLinks}"> | <a href="<c:out value='${extrasURL}?${extrasParam.key}='/><c:out value='${extrasParam.value}'/>">Extras</a></c:if>
</p>
</body>
</html>
