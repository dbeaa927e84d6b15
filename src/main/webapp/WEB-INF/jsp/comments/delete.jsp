<%-- The content of deleting a comment: the comment, deleted through the Delete action. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<p><c:out value="${sas_comment_author}"/>, <c:out value="${sas_comment_created}"/>: ${sas_comment_subject}</p>
<pre>${sas_comment_text}</pre>
<form method="post" action="Delete">
<button type="submit" name="command" value="ok">Delete</button>
<button type="submit" name="command" value="cancel">Cancel</button>
</form>
