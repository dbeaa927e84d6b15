<%-- The comment tree of the request (sas_comment_tree): comments as links that select them,
     groups by their labels. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="javax.swing.tree.DefaultMutableTreeNode, javax.swing.tree.TreeModel" %>
<%@ page import="com.ralnoro.svcs.comments.client.Comment, org.apache.commons.lang3.StringEscapeUtils" %>
<%!
    private void nodes(javax.servlet.jsp.JspWriter out, DefaultMutableTreeNode node, Object selected)
            throws java.io.IOException {
        out.print("<ul>");
        for (int i = 0; i < node.getChildCount(); i++) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
            Object o = child.getUserObject();
            out.print("<li>");
            if (o instanceof Comment) {
                Comment c = (Comment) o;
                String subject = StringEscapeUtils.escapeHtml4(c.getSubject());
                out.print("<a href=\"?c_id=" + StringEscapeUtils.escapeHtml4(c.getUuid()) + "\">"
                        + (c.getUuid().equals(selected) ? "<strong>" + subject + "</strong>" : subject) + "</a> "
                        + StringEscapeUtils.escapeHtml4(c.getAuthor()));
            } else {
                out.print(StringEscapeUtils.escapeHtml4(String.valueOf(o)));
            }
            if (child.getChildCount() > 0) {
                nodes(out, child, selected);
            }
            out.print("</li>");
        }
        out.print("</ul>");
    }
%>
<% TreeModel tree = (TreeModel) request.getAttribute("sas_comment_tree");
   if (tree != null) {
       nodes(out, (DefaultMutableTreeNode) tree.getRoot(), request.getAttribute("c_id"));
   } %>
