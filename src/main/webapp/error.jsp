<%-- The error page of the administrators' gate (031's AdministratorsFilter), at the registered
     URL of the application of the refused request. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<% response.setStatus(HttpServletResponse.SC_FORBIDDEN); %>
<!DOCTYPE html>
<html>
<head><title>Error</title></head>
<body>
<p>This page is for administrators only (the group SASAdministrators).</p>
</body>
</html>
