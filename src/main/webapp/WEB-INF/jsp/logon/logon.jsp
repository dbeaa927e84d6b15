<%-- The logon manager's page (202): the messages of the action, and the logon form (unless
     the action suppressed it), which carries the request's parameters on to Logon.do. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title><c:out value="${logonPageTitle}"/></title></head>
<body>
<h1><c:out value="${logonPageTitle}"/></h1>
<c:forEach var="group" items="${sasMessageGroups.messageGroups}">
  <div class="messages <c:out value='${group.level}'/>">
    <h2><c:out value="${group.title}"/></h2>
    <c:forEach var="message" items="${group.messages}"><p><c:out value="${message}"/></p></c:forEach>
  </div>
</c:forEach>
<c:if test="${suppressLogonForm != 'true'}">
  <form method="post" action="${pageContext.request.contextPath}/SASLogon/Logon.do" autocomplete="<c:out value='${sasAutoComplete}'/>">
    <c:forEach var="p" items="${paramValues}">
      <c:if test="${p.key != 'ux' && p.key != 'px' && p.key != 'dx'}">
        <c:forEach var="v" items="${p.value}"><input type="hidden" name="<c:out value='${p.key}'/>" value="<c:out value='${v}'/>"/></c:forEach>
      </c:if>
    </c:forEach>
    <label>User ID <input type="text" name="ux" value="<c:out value='${param.ux}'/>"/></label>
    <label>Password <input type="password" name="px"/></label>
    <input type="submit" value="Log On"/>
  </form>
</c:if>
</body>
</html>
