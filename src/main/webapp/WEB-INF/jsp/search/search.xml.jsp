<%-- The search web client's OpenSearch description (134's SearchController). --%><%@ page contentType="text/xml;charset=UTF-8" %><%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %><?xml version="1.0" encoding="UTF-8"?>
<OpenSearchDescription xmlns="http://a9.com/-/spec/opensearch/1.1/">
  <ShortName>Search</ShortName>
  <Description>Search the registered search providers</Description>
  <Url type="text/html" template="<c:out value='${searchURL}'/>"/>
</OpenSearchDescription>
