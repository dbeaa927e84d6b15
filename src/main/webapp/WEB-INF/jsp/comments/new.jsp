<%-- The content of the New action: the new comment's form (newForm). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<form method="post" action="New">
<label>Subject <input name="subject" value="<c:out value="${newForm.subject}"/>"/></label><br/>
<textarea name="text" rows="8" cols="60"><c:out value="${newForm.text}"/></textarea><br/>
<jsp:include page="attachments.jsp"><jsp:param name="action" value="New"/></jsp:include>
<button type="submit" name="command" value="ok">OK</button>
<button type="submit" name="command" value="attach">Attachments</button>
<button type="submit" name="command" value="cancel">Cancel</button>
</form>
