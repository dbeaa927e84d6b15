<%-- The files waiting to be attached to a new comment or reply (sas_comment_attachment_model
     of the session), or the attachments of the comment being edited (of the request), each with a
     link that removes it through the given action. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<% javax.swing.table.TableModel table = (javax.swing.table.TableModel) pageContext.findAttribute("sas_comment_attachment_model");
   if (table != null) { %>
<ul>
<% for (int row = 0; row < table.getRowCount(); row++) {
       pageContext.setAttribute("row", row);
       pageContext.setAttribute("name", table.getValueAt(row, 1));
       pageContext.setAttribute("description", table.getValueAt(row, 2)); %>
<li><c:out value="${name}"/> <c:out value="${description}"/>
<a href="${param.action}?command=remove&amp;a_id=${row}">remove</a></li>
<% } %>
</ul>
<% } %>
