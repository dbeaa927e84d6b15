<?xml version="1.0" encoding="UTF-8"?>
<!-- The export log of an export package as a plain HTML page (the package's ExportLog.html):
     JcrExportPackageDAO.writeoutPackage applies it to the content log's XML (ContentLoggingSqlDAO:
     Log with Name and CreatedDate, its Classifier groups of LogItem with Date, Priority and the text)
     and then puts the messages of this package's Resources.properties in for the @@key@@ markers. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8" indent="yes"/>

  <xsl:template match="/Log">
    <html>
      <head>
        <title>@@plainLog.title.txt@@ <xsl:value-of select="@Name"/></title>
      </head>
      <body>
        <h1>@@plainLog.title.txt@@ <xsl:value-of select="@Name"/></h1>
        <p>@@plainLog.created.txt@@ <xsl:value-of select="@CreatedDate"/></p>
        <table border="1">
          <tr>
            <th>@@plainLog.date.txt@@</th>
            <th>@@plainLog.severity.txt@@</th>
            <th>@@plainLog.classifier.txt@@</th>
            <th>@@plainLog.message.txt@@</th>
          </tr>
          <xsl:for-each select="Classifier/LogItem">
            <tr>
              <td><xsl:value-of select="@Date"/></td>
              <td>
                <xsl:choose>
                  <xsl:when test="@Priority &lt; 100">@@plainLog.fatal.txt@@</xsl:when>
                  <xsl:when test="@Priority = 100">@@plainLog.error.txt@@</xsl:when>
                  <xsl:when test="@Priority = 200">@@plainLog.warning.txt@@</xsl:when>
                  <xsl:otherwise>@@plainLog.info.txt@@</xsl:otherwise>
                </xsl:choose>
              </td>
              <td><xsl:if test="../@Name != 'none'"><xsl:value-of select="../@Name"/></xsl:if></td>
              <td><xsl:value-of select="normalize-space(text())"/></td>
            </tr>
          </xsl:for-each>
        </table>
      </body>
    </html>
  </xsl:template>
</xsl:stylesheet>
