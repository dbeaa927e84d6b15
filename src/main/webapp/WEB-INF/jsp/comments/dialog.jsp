<%-- The dialog template of the comments UI: title, messages and the action's content page. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title><c:out value="${sas_page_title}"/></title></head>
<body>
<h1><c:out value="${sas_page_title}"/> <small><c:out value="${sas_title_addon}"/></small></h1>
<jsp:include page="messages.jsp"/>
<jsp:include page="${sas_content}"/>
</body>
</html>
