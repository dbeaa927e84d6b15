<%-- The search results (134's SearchController): per provider, its summary and its results;
     the providers whose search failed are named. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Search: <c:out value="${results.searchString}"/></title></head>
<body>
<form method="get" action="${pageContext.request.contextPath}/search/">
  <input type="text" name="q" maxlength="<c:out value='${maxQueryLength}'/>" value="<c:out value='${results.searchString}'/>"/>
  <input type="submit" value="Search"/>
</form>
<p class="count"><c:out value="${results.count}"/> results for <c:out value="${results.searchString}"/></p>
<c:forEach var="error" items="${results.errorMessages}">
  <p class="error">The search of <c:out value="${error.searchProvider.name}"/> failed.</p>
</c:forEach>
<c:forEach var="entry" items="${results.searchResults}">
  <c:set var="summary" value="${results.resultSummary[entry.key]}"/>
  <h2><c:out value="${summary.resultCount}"/> <c:out value="${summary.summaryDescription}"/>
    <c:if test="${summary.URL != null}"> (<a href="<c:out value='${summary.URL}'/>"><c:out value="${summary.linkTitle}"/></a>)</c:if></h2>
  <ul>
    <c:forEach var="result" items="${entry.value}">
      <li class="result"><a href="<c:out value='${result.subjectURL}'/>" title="<c:out value='${result.linkTitle}'/>"><c:out value="${result.subject}"/></a>
        <c:out value="${result.subjectType}"/>: <c:out value="${result.searchContext}"/></li>
    </c:forEach>
  </ul>
</c:forEach>
</body>
</html>
