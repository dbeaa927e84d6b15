<%-- The messages of the request (VisualsHelper.getMessages) and the form's validation errors. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="html" uri="http://struts.apache.org/tags-html" %>
<c:if test="${not empty sas_messages.errors}">
<div class="errors"><strong><c:out value="${sas_messages.errorTitle}"/></strong>
<ul><c:forEach var="m" items="${sas_messages.errors}"><li><c:out value="${m}"/></li></c:forEach></ul></div>
</c:if>
<c:if test="${not empty sas_messages.infos}">
<div class="infos"><strong><c:out value="${sas_messages.infoTitle}"/></strong>
<ul><c:forEach var="m" items="${sas_messages.infos}"><li><c:out value="${m}"/></li></c:forEach></ul></div>
</c:if>
<html:messages id="error"><div class="errors"><c:out value="${error}"/></div></html:messages>
