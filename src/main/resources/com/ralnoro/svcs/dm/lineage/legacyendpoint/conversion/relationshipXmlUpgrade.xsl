<?xml version="1.0" encoding="UTF-8"?>
<!-- Upgrades the old relationship XML of the lineage upload (149) to the relationship models
     that the relationship REST service takes (PUT rest/relsvc/relationships). The old form, read
     here in its plainest shape:
       <relationships>
         <resource type="TABLE" identity="..." label="...">
           <relationship type="DependentUpon" direction="1">
             <resource type="DataJob" identity="..." label="..."/>
           </relationship>
         </resource>
       </relationships>
     The old type names and direction numbers become the object type ids and directions of the
     resolver (parameter "resolver", called through its static forms, which the JDK's XSLT compiler
     can call); each model carries the version of "defaultVersion". -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:resolver="http://xml.apache.org/xalan/java/com.ralnoro.svcs.dm.lineage.legacyendpoint.conversion.RelationshipSchemaValueResolver"
    exclude-result-prefixes="resolver">
  <xsl:output method="xml" encoding="UTF-8"/>
  <xsl:param name="resolver"/>
  <xsl:param name="defaultVersion" select="1"/>

  <xsl:template match="/">
    <relationshipModels>
      <xsl:for-each select="//resource[not(parent::relationship)]">
        <relationshipModel version="{$defaultVersion}">
          <xsl:apply-templates select="." mode="resource"/>
          <relationships>
            <xsl:for-each select="relationship">
              <relationship>
                <relationshipType><xsl:value-of select="resolver:resolveRelationshipType($resolver, string(@type))"/></relationshipType>
                <direction><xsl:value-of select="resolver:resolveRelationshipDirection($resolver, number(@direction))"/></direction>
                <xsl:apply-templates select="resource" mode="resource"/>
              </relationship>
            </xsl:for-each>
          </relationships>
        </relationshipModel>
      </xsl:for-each>
    </relationshipModels>
  </xsl:template>

  <xsl:template match="resource" mode="resource">
    <resource version="{$defaultVersion}">
      <label><xsl:value-of select="@label"/></label>
      <id><xsl:value-of select="@identity"/></id>
      <objectType><xsl:value-of select="resolver:resolveResourceType($resolver, string(@type), string(@identity))"/></objectType>
    </resource>
  </xsl:template>
</xsl:stylesheet>
