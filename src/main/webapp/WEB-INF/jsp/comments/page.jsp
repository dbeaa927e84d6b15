<%-- The page template of the comments UI: title, menu, messages and the action's content page. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title><c:out value="${sas_page_title}"/></title></head>
<body>
<h1><c:out value="${sas_page_title}"/> <small><c:out value="${sas_title_addon}"/></small></h1>
<c:if test="${empty sas_menu_disabled}">
<p><a href="Browse">Browse</a> (<a href="Browse?ts=Thread">threads</a>, <a href="Browse?ts=Date">dates</a>,
<a href="Browse?ts=Author">authors</a>) | <a href="Search?command=display">Search</a> |
<a href="New?command=display">New comment</a></p>
</c:if>
<jsp:include page="messages.jsp"/>
<jsp:include page="${sas_content}"/>
</body>
</html>
