package a;

import java.util.List;

/**
 * Holds one project: its name, its database and the tables chosen from it. The CodeGenerator constructor casts the frame's list entries to this type.
 */
public final class NamedItem
{

   private String name;

   private String database;

   private List tables;

   public final String name()
   {
      return name;
   }

   public final void name(String name)
   {
      this.name = name;
   }

   public final String database()
   {
      return database;
   }

   public final void database(String database)
   {
      this.database = database;
   }

   public final List tables()
   {
      return tables;
   }

   public final void tables(List tables)
   {
      this.tables = tables;
   }
}
