/*
 * Stores a base path and a package name as plain strings, set and read through same-named methods
 * without any checks.
 */
package a;

public final class PathInfo
{

   private String basePath;

   private String packageName;

   public final String basePath()
   {
      return basePath;
   }

   public final void basePath(String s)
   {
      this.basePath = s;
   }

   public final String packageName()
   {
      return packageName;
   }

   public final void packageName(String s)
   {
      this.packageName = s;
   }
}
