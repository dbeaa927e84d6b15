<%-- The home page of the web application infrastructure (its registered root, /webinfra),
     which the logon manager sends a user to after logon; the filters have set the user's
     session, locale and theme. It tells when the system is quiesced (003's tag). --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="webapp" uri="/WEB-INF/tld/webapp.tld" %>
<!DOCTYPE html>
<html>
<head><title>Web Application Infrastructure</title></head>
<body>
<webapp:systemQuiesced><p>The system is quiesced: it takes no new logons.</p></webapp:systemQuiesced>
<p>Logged on as <c:out value="${sessionScope['sas.framework.user.name']}"/>.</p>
<ul>
  <li><a href="Logging">Logging</a></li>
  <li><a href="Logoff">Log off</a></li>
</ul>
</body>
</html>
