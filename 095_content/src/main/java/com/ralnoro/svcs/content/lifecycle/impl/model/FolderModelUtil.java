package com.ralnoro.svcs.content.lifecycle.impl.model;

import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The FolderModelUtil provides utility services related to content operations and the specific
 * use of the Folder components.
 *
 */

class FolderModelUtil
{
   /**
    * Each name is prefixed with "/": ["A","B"] gives "/A/B", and an empty list gives "".
    */
   public static String createContentPath (List<String> path)
   {
      StringBuilder sb = new StringBuilder();
      for (String folderName : path)
      {
         sb.append ("/").append (folderName);
      }

      return sb.toString();
   }
   
   public static List<String> parseContentPath (String path)
   {
      if (path == null || path.length() == 0)
      {
         return Collections.emptyList();
      }
      
      List<String> pathList = new ArrayList<> (6);
      
      // StringTokenizer skips empty tokens, so "/A//B/" parses to ["A","B"].
      StringTokenizer st = new StringTokenizer (path, "/");
      while (st.hasMoreTokens())
      {
         pathList.add (st.nextToken());
      }
      
      return pathList;
   }
   
   public static List<String> parseContentPath (NavigationNode navNode)
   {
      ContentComponent comp = navNode.getContentObject();
      if (comp instanceof ContentNode)
      {
         String path = ((ContentNode)comp).getPath();
         return parseContentPath (path);
      }
      else
      {
         // Non-ContentNode objects get an empty path, which isChildOf treats as a parent of every
         // path.
         return Collections.emptyList();
      }
   }
   
   /**
    * A case-sensitive prefix test: ["A","B"] is a child of ["A"], and every path is a child of
    * itself.
    */
   public static boolean isChildOf (List<String> childPath, List<String> parentPath)
   {
      // input cannot be null
      if (childPath == null || parentPath == null)
      {
         return false;
      }
      
      // if the parent path is empty, then all paths are children.
      int size = parentPath.size();
      if (size == 0)
      {
         return true;
      }
      
      // if the parent is bigger, then it cannot be a child path.
      if (size > childPath.size())
      {
         return false;
      }
      
      // compare each of the folder names.
      for (int index = 0; index < size; index++)
      {
         if (parentPath.get (index).equals (childPath.get (index)) == false)
         {
            return false;
         }
      }
      
      return true;
   }
}
