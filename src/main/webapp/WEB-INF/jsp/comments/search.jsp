<%-- The content of the Search action: the search form (searchForm), the results and the
     selected one. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<form method="post" action="Search">
<c:forEach var="value" items="${searchForm.searchValues}" varStatus="s">
<label><input type="radio" name="option" value="${value}" ${value == searchForm.option ? 'checked' : ''}/>
<c:out value="${searchForm.searchLabels[s.index]}"/></label><br/>
</c:forEach>
<label>Author <input name="author" value="<c:out value="${searchForm.author}"/>"/></label><br/>
<label>From <input name="fromDate" value="<c:out value="${searchForm.fromDate}"/>"/></label>
<label>to <input name="toDate" value="<c:out value="${searchForm.toDate}"/>"/></label><br/>
<label>Text <input name="text" value="<c:out value="${searchForm.text}"/>"/></label>
<c:forEach var="value" items="${searchForm.textValues}" varStatus="s">
<label><input type="radio" name="textOption" value="${value}" ${value == searchForm.textOption ? 'checked' : ''}/>
<c:out value="${searchForm.textLabels[s.index]}"/></label>
</c:forEach><br/>
<button type="submit" name="command" value="search">Search</button>
</form>
<jsp:include page="tree.jsp"/>
<jsp:include page="comment.jsp"/>
