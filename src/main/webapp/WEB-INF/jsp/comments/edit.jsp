<%-- The content of editing a comment: its form (replyForm) and attachments, saved through the
     Edit action. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<p><c:out value="${sas_comment_author}"/>, <c:out value="${sas_comment_created}"/></p>
<form method="post" action="Edit">
<label>Subject <input name="subject" value="<c:out value="${replyForm.subject}"/>"/></label><br/>
<textarea name="text" rows="8" cols="60"><c:out value="${replyForm.text}"/></textarea><br/>
<jsp:include page="attachments.jsp"><jsp:param name="action" value="Edit"/></jsp:include>
<button type="submit" name="command" value="save">Save</button>
<button type="submit" name="command" value="cancel">Cancel</button>
</form>
