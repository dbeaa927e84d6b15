<%-- The search web client's sign-in (134's LoginController): the user's credentials for the
     search providers, posted to the client's sign-in filter. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Sign in</title></head>
<body>
<h1>Sign in to <c:out value="${loginModel.providerNames}"/></h1>
<c:forEach var="message" items="${loginModel.errorMessages}"><p class="error"><c:out value="${message}"/></p></c:forEach>
<form method="post" action="${pageContext.request.contextPath}/search/j_spring_security_check">
  <input type="hidden" name="successDest" value="<c:out value='${loginModel.redirectURL}'/>"/>
  <label>User ID <input type="text" name="j_username" value="<c:out value='${loginModel.credentialSet.masterCredentials.key}'/>"/></label>
  <label>Password <input type="password" name="j_password"/></label>
  <input type="submit" value="Sign In"/>
</form>
<p><a href="<c:out value='${loginModel.backToSearchURL}'/>">Back to search</a></p>
</body>
</html>
