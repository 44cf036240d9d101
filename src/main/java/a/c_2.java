package a;

/**
 * One column of a table, as DbMetadata reads it from show columns: injars is the database,
 * Autojava2 the package, dist the table, Administrator the column (Field), Documents its Key,
 * Files its Type, NetBeansProjects its Null, C its Default and Users its Extra. jar,
 * libraryjars and Program are the referenced table, the key column and the key's table.
 */
public final class c_2
{

   private String injars;

   private String Autojava2;

   private String dist;

   private String Administrator;

   private String Documents;

   private String Files;

   private String NetBeansProjects;

   private String C;

   private String Users;

   private String jar;

   private String libraryjars;

   private String Program;

   public final String injars()
   {
      return injars;
   }

   public final void injars(String s)
   {
      this.injars = s;
   }

   public final String Autojava2()
   {
      return Autojava2;
   }

   public final void Autojava2(String s)
   {
      this.Autojava2 = s;
   }

   public final String dist()
   {
      return dist;
   }

   public final void dist(String s)
   {
      this.dist = s;
   }

   public final String Administrator()
   {
      return Administrator;
   }

   public final void Administrator(String s)
   {
      this.Administrator = s;
   }

   public final String Documents()
   {
      return Documents;
   }

   public final void Documents(String s)
   {
      this.Documents = s;
   }

   public final String Files()
   {
      return Files;
   }

   public final void Files(String s)
   {
      this.Files = s;
   }

   public final String NetBeansProjects()
   {
      return NetBeansProjects;
   }

   public final void NetBeansProjects(String s)
   {
      this.NetBeansProjects = s;
   }

   public final String C()
   {
      return C;
   }

   public final void C(String s)
   {
      this.C = s;
   }

   public final String Users()
   {
      return Users;
   }

   public final void Users(String s)
   {
      this.Users = s;
   }

   public final String jar()
   {
      return jar;
   }

   public final void jar(String s)
   {
      this.jar = s;
   }

   public final String libraryjars()
   {
      return libraryjars;
   }

   public final void libraryjars(String s)
   {
      this.libraryjars = s;
   }

   public final String Program()
   {
      return Program;
   }

   public final void Program(String s)
   {
      this.Program = s;
   }
}
