/*
 * Stores twelve strings and has no logic of its own: each one-argument method replaces the stored
 * value, and the no-argument method of the same name returns it unchanged. Nothing is validated,
 * trimmed or defaulted, so every getter returns null until its setter has been called.
 */
package a;

/**
 * Output and source folder locations for a generated project. Each setter and getter pair shares
 * one field.
 */
public final class ProjectSettings
{

   /**
    * The fields are plain and unsynchronised, so an instance changed on one thread and read on
    * another needs outside coordination, as with any ordinary Java bean.
    */
   private String projectName;

   private String daoPath;

   private String distPath;

   private String srcPath;

   private String packagePath;

   private String voPath;

   private String servicePath;

   private String documentsPath;

   private String outputPath;

   private String libraryPath;

   private String programPath;

   private String filesPath;

   public final String projectName()
   {
      return projectName;
   }

   public final void projectName(String projectName)
   {
      this.projectName = projectName;
   }

   public final void outputPath(String outputPath)
   {
      this.outputPath = outputPath;
   }

   public final void distPath(String distPath)
   {
      this.distPath = distPath;
   }

   public final void srcPath(String s)
   {
      this.srcPath = s;
   }

   public final void packagePath(String s)
   {
      this.packagePath = s;
   }

   public final void voPath(String s)
   {
      this.voPath = s;
   }

   public final void daoPath(String s)
   {
      this.daoPath = s;
   }

   public final void servicePath(String s)
   {
      this.servicePath = s;
   }

   public final void libraryPath(String libraryPath)
   {
      this.libraryPath = libraryPath;
   }

   public final void programPath(String s)
   {
      this.programPath = s;
   }

   public final void filesPath(String s)
   {
      this.filesPath = s;
   }

   public final void documentsPath(String s)
   {
      this.documentsPath = s;
   }

   public final String outputPath()
   {
      return outputPath;
   }

   public final String distPath()
   {
      return distPath;
   }

   public final String srcPath()
   {
      return srcPath;
   }

   public final String packagePath()
   {
      return packagePath;
   }

   public final String voPath()
   {
      return voPath;
   }

   public final String daoPath()
   {
      return daoPath;
   }

   public final String servicePath()
   {
      return servicePath;
   }

   public final String libraryPath()
   {
      return libraryPath;
   }

   public final String programPath()
   {
      return programPath;
   }

   public final String filesPath()
   {
      return filesPath;
   }

   public final String documentsPath()
   {
      return documentsPath;
   }
}
