<%-- The content of the Reply action: the comment replied to, and the reply's form (replyForm). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<p><c:out value="${sas_comment_author}"/>, <c:out value="${sas_comment_created}"/>: ${sas_comment_subject}</p>
<pre>${sas_comment_text}</pre>
<form method="post" action="Reply">
<input type="hidden" name="parent" value="<c:out value="${replyForm.parent}"/>"/>
<label>Subject <input name="subject" value="<c:out value="${replyForm.subject}"/>"/></label><br/>
<textarea name="text" rows="8" cols="60"><c:out value="${replyForm.text}"/></textarea><br/>
<jsp:include page="attachments.jsp"><jsp:param name="action" value="Reply"/></jsp:include>
<button type="submit" name="command" value="ok">OK</button>
<button type="submit" name="command" value="attach">Attachments</button>
<button type="submit" name="command" value="cancel">Cancel</button>
</form>
