<%-- The selected comment (request attributes of the Browse and Search actions; subject and
     text come escaped), its attachments, and what can be done with it. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:if test="${c_id != '-1'}">
<div class="comment">
<h2>${sas_comment_subject}</h2>
<p><c:out value="${sas_comment_author}"/>, <c:out value="${sas_comment_created}"/></p>
<pre>${sas_comment_text}</pre>
<c:if test="${not empty sas_comment_attachment_model}">
<ul>
<% javax.swing.table.TableModel table = (javax.swing.table.TableModel) request.getAttribute("sas_comment_attachment_model");
   for (int row = 0; row < table.getRowCount(); row++) {
       pageContext.setAttribute("image", table.getValueAt(row, 0));
       pageContext.setAttribute("name", table.getValueAt(row, 1));
       pageContext.setAttribute("description", table.getValueAt(row, 2));
       pageContext.setAttribute("uuid", table.getValueAt(row, 3)); %>
<li>[<c:out value="${image}"/>] <a href="ViewAttachment?command=existing&amp;a_id=<c:out value="${uuid}"/>"><c:out value="${name}"/></a>
<c:out value="${description}"/></li>
<% } %>
</ul>
</c:if>
<p><a href="Reply?command=display&amp;c_id=<c:out value="${c_id}"/>">Reply</a>
| <a href="Reply?command=edit&amp;c_id=<c:out value="${c_id}"/>">Edit</a>
| <a href="Reply?command=delete&amp;c_id=<c:out value="${c_id}"/>">Delete</a></p>
</div>
</c:if>
