<%-- The content of the Attach action: the files of attachmentForm, and a file to add. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<form method="post" action="Attach" enctype="multipart/form-data">
<ul>
<c:forEach var="f" items="${attachmentForm.files}" varStatus="s">
<li><c:out value="${f.location}"/> <c:out value="${f.description}"/>
<a href="Attach?command=remove&amp;a_id=${s.index}">remove</a></li>
</c:forEach>
</ul>
<label>File <input type="file" name="file"/></label>
<label>Name <input name="location"/></label>
<label>Description <input name="description"/></label>
<button type="submit" name="command" value="attach">Add</button><br/>
<button type="submit" name="command" value="ok">OK</button>
<button type="submit" name="command" value="cancel">Cancel</button>
</form>
