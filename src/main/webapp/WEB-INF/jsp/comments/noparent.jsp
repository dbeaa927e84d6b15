<%-- The content shown when the comment replied to was deleted meanwhile: the reply not saved. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<p>${sas_comment_subject}</p>
<pre>${sas_comment_text}</pre>
<form method="post" action="NoParent">
<button type="submit" name="command" value="ok">OK</button>
</form>
