<%-- The content of the Browse action: the object's comments and the selected one. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:include page="tree.jsp"/>
<jsp:include page="comment.jsp"/>
