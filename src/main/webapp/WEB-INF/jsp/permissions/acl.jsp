<%-- 207's permissions page (AclController's "acl" view) under /webinfra/permissions/: the
     content's folders that have access control lists (treeModel, as JSON; a folder's link opens its
     list), and the list of the opened node (acl) as the form that POST / saves: its owner, whether
     the node's contents inherit it, and its entries, each a principal (principals: the users or
     groups of the owner's kind) with its read, write, administration, delete and create permissions;
     "Add entry" adds a row. --%>
<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="kinds" value="readPermission,writePermission,administrationPermission,deletePermission,createPermission"/>
<!DOCTYPE html>
<html>
<head><title>Permissions</title></head>
<body>
<h1>Permissions</h1>
<p><a href="./">Folders</a></p>
<div id="tree"></div>
<script>
  function show(nodes, parent) {
    var list = parent.appendChild(document.createElement('ul'));
    for (var key in nodes) {
      var node = nodes[key], item = list.appendChild(document.createElement('li'));
      var link = item.appendChild(document.createElement('a'));
      link.href = '?path=' + encodeURIComponent(node.path) + '&type=' + node.objectType;
      link.textContent = node.name;
      node.children.forEach(function (child) { show(child, item); });
    }
  }
  show(${empty treeModel ? '{}' : treeModel}, document.getElementById('tree'));
</script>
<c:if test="${acl.node != null}">
<h2><c:out value="${acl.node.navigationPath}"/></h2>
<c:choose>
<c:when test="${acl.acl == null}"><p>It has no access control list.</p></c:when>
<c:otherwise>
<datalist id="principals"><c:forEach var="p" items="${principals}"><option value="<c:out value='${p}'/>"></c:forEach></datalist>
<form method="post" action="./">
  <input type="hidden" name="node.navigationPath" value="<c:out value='${acl.node.navigationPath}'/>"/>
  <input type="hidden" name="node.contentObject.id" value="<c:out value='${acl.node.id}'/>"/>
  <input type="hidden" name="node.contentObject.objectType" value="${acl.node.objectType}"/>
  <p>Owner <input name="acl.owner.name" required list="principals" value="<c:out value='${acl.acl.owner.name}'/>"/>
    <select name="acl.owner.type"><c:forEach var="t" items="${principalTypes}"><option ${t == acl.acl.owner.type ? 'selected' : ''}>${t}</option></c:forEach></select></p>
  <p><label><input type="checkbox" name="acl.inheritable" value="true" ${acl.acl.inheritable ? 'checked' : ''}/> Inherited by the contents</label>
    <input type="hidden" name="_acl.inheritable" value="on"/></p>
  <table id="aces">
    <tr><th>Principal</th><th>Type</th><th>Read</th><th>Write</th><th>Administration</th><th>Delete</th><th>Create</th></tr>
    <c:forEach var="ace" items="${acl.acl.aces}" varStatus="row">
    <tr><td><input name="acl.aces[${row.index}].principal.name" required list="principals" value="<c:out value='${ace.principal.name}'/>"/></td>
      <td><select name="acl.aces[${row.index}].principal.type"><c:forEach var="t" items="${principalTypes}"><option ${t == ace.principal.type ? 'selected' : ''}>${t}</option></c:forEach></select></td>
      <c:forEach var="kind" items="${kinds}"><td><select name="acl.aces[${row.index}].${kind}"><c:forEach var="p" items="${permissions}"><option ${p == ace[kind] ? 'selected' : ''}>${p}</option></c:forEach></select></td></c:forEach></tr>
    </c:forEach>
  </table>
  <template id="entry"><tr><td><input name="acl.aces[#].principal.name" required list="principals"/></td>
      <td><select name="acl.aces[#].principal.type"><c:forEach var="t" items="${principalTypes}"><option>${t}</option></c:forEach></select></td>
      <c:forEach var="kind" items="${kinds}"><td><select name="acl.aces[#].${kind}"><c:forEach var="p" items="${permissions}"><option ${p == unset ? 'selected' : ''}>${p}</option></c:forEach></select></td></c:forEach></tr></template>
  <input type="hidden" id="rowIndex" name="rowIndex" value="${acl.acl.aces.size()}"/>
  <button type="button" onclick="addEntry()">Add entry</button> <button type="submit">Save</button>
</form>
<script>
  function addEntry() {
    var index = document.getElementById('rowIndex');
    var row = document.getElementById('entry').innerHTML.replace(/\[#\]/g, '[' + index.value + ']');
    document.getElementById('aces').insertAdjacentHTML('beforeend', row);
    index.value = Number(index.value) + 1;
  }
</script>
</c:otherwise>
</c:choose>
</c:if>
</body>
</html>
