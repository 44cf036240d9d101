/*
 * Holds one database connection's settings as eight strings, each stored by a one-argument method
 * and returned by the no-argument method of the same name. Nothing is checked or defaulted, so a
 * getter gives null until its setter has run.
 */
package a;

public final class DbConfig
{

   private String driverClassName;

   private String urlPrefix;

   private String host;

   private String port;

   private String password;

   private String database;

   private String username;

   private String databaseType;

   public final String driverClassName()
   {
      return driverClassName;
   }

   public final void driverClassName(String s)
   {
      this.driverClassName = s;
   }

   public final String urlPrefix()
   {
      return urlPrefix;
   }

   public final void urlPrefix(String s)
   {
      this.urlPrefix = s;
   }

   public final String host()
   {
      return host;
   }

   public final void host(String host)
   {
      this.host = host;

   }

   public final String port()
   {
      return port;
   }

   public final void port(String s)
   {
      this.port = s;
   }

   public final String password()
   {
      return password;
   }

   public final void password(String s)
   {
      this.password = s;
   }

   public final String database()
   {
      return database;
   }

   public final void database(String s)
   {
      this.database = s;
   }

   public final String username()
   {
      return username;
   }

   public final void username(String s)
   {
      this.username = s;
   }

   public final String databaseType()
   {
      return databaseType;
   }

   public final void databaseType(String databaseType)
   {
      this.databaseType = databaseType;
   }
}
